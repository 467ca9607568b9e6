/*
 * Checks that a transformed painter wrapping an overlay draws its delegate about the delegate's
 * centre, and that editing the parameter array returned by getParams in place changes the reported
 * bounds and the painted pixels.
 */
package app.magnifier;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class TransformedPainterTest {
    @Test
    public void drawsDelegateTransformedAboutItsCentre() {
        TransformedPainter painter = new TransformedPainter(OverlayPaintable.of(new Paintable() {
            public void paint(Graphics2D g) {
                g.setColor(Color.BLACK);
                g.fill(getBounds());
            }

            public Rectangle getBounds() {
                return new Rectangle(10, 10, 20, 10);
            }
        }));
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        painter.paint(image.createGraphics());
        // With the parameters as first set, the pixel inside the delegate's rectangle stays fully
        // transparent.
        assertEquals(0, image.getRGB(20, 15));

        double[] params = TransformedPainter.getParams(painter);
        params[TransformedPainter.ALPHA_INDEX] = 0.5;
        params[TransformedPainter.ROTATE_INDEX] = Math.PI / 2;
        params[TransformedPainter.SCALE_X_INDEX] = params[TransformedPainter.SCALE_Y_INDEX] = 2;
        // The delegate's centre is (20,15); a quarter turn makes 20x10 into 10x20, and doubling
        // gives 20x40, so the box spans x 10 to 30 and y -5 to 35.
        assertEquals(new Rectangle(10, -5, 20, 40), painter.getBounds());
        painter.paint(image.createGraphics());
        // Alpha 0.5 gives a top byte near 128, within a tolerance of 1.
        assertEquals(128, image.getRGB(20, 30) >>> 24, 1);
        assertEquals(0, image.getRGB(5, 15));
    }
}
