/*
 * Checks PortConfigAdapter, which draws and hit-tests a port through the realizer set up by a
 * configuration map. With the map from PaddedBox.createRegistry, drawing, line colour and dash
 * style show in the pixels, and strict mode makes drawing fail. With a bare map from createMap,
 * each capability throws.
 */
package app.magnifier;

import static org.junit.Assert.*;

import N.S.R.PaddedBox;
import N.S.iS;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;
import org.junit.Test;

public class PortConfigAdapterTest {
    private final DefaultPortRealizer owner = new DefaultPortRealizer();
    /**
     * The port sits at x 5, y 0 and is 10 by 10, on its owner.
     */
    private final Port port = new Port(owner, 5, 0, 10, 10);

    @Test
    public void drawsAndTestsThroughConfiguredRealizer() {
        Map map = PaddedBox.createRegistry();
        PortConfigAdapter adapter = new PortConfigAdapter(map);
        assertTrue(map.get(iS.class) instanceof DefaultLookup);
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        adapter.drawWith(port, g);
        // The fill shows at (22, 15) but not at (12, 15), and contains agrees with the drawing at
        // both points.
        assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(22, 15));
        assertEquals(0, image.getRGB(12, 15));
        assertTrue(adapter.contains(port, 22, 15));
        assertFalse(adapter.contains(port, 12, 15));

        // the drawn realizer gets the line colour and the dashed style
        adapter.setLineColor(Color.RED);
        adapter.setStyle(new PortStyle(2, true));
        adapter.drawWith(port, g);
        assertEquals(Color.RED.getRGB(), image.getRGB(17, 9));
        // The line at (17, 9) takes the red colour, while (24, 9) falls in a gap of the dash.
        assertEquals(0, image.getRGB(24, 9));

        // strictMode is static, so finally resets it whether or not the call throws, keeping it
        // out of other tests.
        PortRealizer.strictMode = true;
        try {
            adapter.drawWith(port, g);
            fail();
        } catch (IllegalStateException expected) {
        } finally {
            PortRealizer.strictMode = false;
        }
    }

    @Test
    public void unboundCapabilitiesThrow() {
        // createMap gives a map without the entries the adapter needs, so contains, drawWith and
        // intersects each throw IllegalStateException.
        PortConfigAdapter adapter = new PortConfigAdapter(DefaultPortRealizer.getFactory().createMap());
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        Runnable[] calls = {() -> adapter.contains(port, 0, 0), () -> adapter.drawWith(port, g),
                () -> adapter.intersects(port, 0, 0, 1, 1, null)};
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }
}
