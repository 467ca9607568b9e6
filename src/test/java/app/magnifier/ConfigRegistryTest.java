/*
 * Checks ConfigRegistry: registering named configurations, looking up entries by class, and
 * applying a configuration to a Styled item. The first test swaps in a recording ShapePainter. It
 * then follows how the item's bounds, repaint area and painting change when that configuration is
 * applied and removed again. The second builds a registry over its own defaults and checks
 * fallback, the live name set and the errors for null and unknown names.
 */
package app.magnifier;

import static org.junit.Assert.*;

import app.geometry.Bounds;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.Test;

public class ConfigRegistryTest {
    /** Records the frames it is asked to paint; its bounds are twice the item's size. */
    static class Recorder implements ShapePainter {
        /**
         * Each paintFill and paintOutlined call appends its kind and the four edges of the frame
         * it received.
         */
        final List<String> calls = new ArrayList<>();
        public void paint(ShapeItem where, Graphics2D g) {}
        public void paintFill(ShapeItem w, Graphics2D g, double lx, double ty, double rx, double by) {
            calls.add("fill " + lx + " " + ty + " " + rx + " " + by);
        }
        public void paintOutlined(ShapeItem w, Graphics2D g, double lx, double ty, double rx, double by) {
            calls.add("outline " + lx + " " + ty + " " + rx + " " + by);
        }
        public Bounds getBounds(ShapeItem w) {
            // Right and bottom edges lie twice the width and height past x and y, so a 10 by 6
            // item at (2, 3) measures 20 by 12.
            return new Bounds(w.x, w.y, w.x + 2 * w.width, w.y + 2 * w.height);
        }
        public Bounds getOuterBounds(ShapeItem w) { return getBounds(w); }
    }

    @Test
    public void appliedConfigurationPaintsAndMeasures() {
        ConfigRegistry reg = Styled.getConfigRegistry();
        Recorder rec = new Recorder();
        // Starts from a copy of the defaults so that only the painter differs in the recorded
        // configuration.
        Map config = reg.copyDefaults();
        config.put(ShapePainter.class, rec);
        reg.register("recorded", config);
        Styled s = new Styled();
        s.x = 2; s.y = 3; s.width = 10; s.height = 6;
        // Before any configuration is applied, the bounds are the item's own 10 wide.
        assertEquals(10, s.getBounds().width, 0);
        List<String> repaints = new ArrayList<>();
        s.host = new java.awt.Component() {
            public void repaint(long tm, int x, int y, int w, int h) {
                repaints.add(x + " " + y + " " + w + " " + h);
            }
        };
        reg.apply(s, "recorded");
        // Applying repaints the host once; the new bounds span 20 by 12 from (2, 3), and the
        // expected area is one unit wider and taller at 21 by 13.
        assertEquals(List.of("2 3 21 13"), repaints);
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        s.paint(img.createGraphics());
        // Fill comes before outline, and both receive the item's frame, 2 to 12 across and 3 to 9
        // down, not the painter's larger bounds.
        assertEquals(List.of("fill 2.0 3.0 12.0 9.0", "outline 2.0 3.0 12.0 9.0"), rec.calls);
        assertEquals(20, s.getBounds().width, 0);
        assertEquals(12, s.getBounds().height, 0);

        // A null name brings back the default behaviour: own-size bounds and plain painting.
        reg.apply(s, null);
        assertEquals(10, s.getBounds().width, 0);
        s.paint(img.createGraphics());
        // The default painting fills the inside light gray, draws black at x 2 and leaves x 14,
        // past the right edge at 12, untouched.
        assertEquals(Color.LIGHT_GRAY.getRGB(), img.getRGB(6, 6));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(2, 6));
        assertEquals(0, img.getRGB(14, 6));
        // The recorder is not called again.
        assertEquals(2, rec.calls.size());
    }

    @Test
    public void registryRules() {
        Map defaults = new HashMap();
        StyleSheet sheet = new StyleSheet();
        ShapePainter painter = new Recorder();
        defaults.put(StyleSheet.class, sheet);
        defaults.put(ShapePainter.class, painter);
        defaults.put(ColorScheme.class, new ColorScheme());
        ConfigRegistry reg = new ConfigRegistry(defaults);
        // The name set is a live, read-only view: fetched once, it later reflects register and
        // unregister.
        Set names = reg.getNames();
        assertTrue(names.isEmpty());

        Map config = new HashMap();
        Layout layout = new Layout();
        config.put(Layout.class, layout);
        reg.register("a", config);
        assertEquals(Set.of("a"), names);
        // For classes the configuration lacks, StyleSheet and ShapePainter come from the defaults,
        // but the ColorScheme in the defaults is not returned, nor is anything for an unrelated
        // class or an unknown name.
        assertSame(sheet, reg.get("a", StyleSheet.class));
        assertSame(painter, reg.get("a", ShapePainter.class));
        assertSame(layout, reg.get("a", Layout.class));
        assertNull(reg.get("a", ColorScheme.class));
        assertNull(reg.get("a", Object.class));
        assertNull(reg.get("b", Layout.class));
        assertThrows(UnsupportedOperationException.class, () -> names.remove("a"));

        // A null name is refused at registration, and applying a name that was never registered,
        // or has been removed, throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> reg.register(null, config));
        assertThrows(IllegalArgumentException.class, () -> reg.apply(new Styled(), "b"));
        reg.unregister("a");
        assertTrue(names.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> reg.apply(new Styled(), "a"));
    }
}
