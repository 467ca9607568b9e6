/*
 * Checks a quadratic segment's coordinates, transforms and path appending, scaled and fixed
 * values, a stroke style's accessors, cubic evaluation, and the split-image animation. The
 * animation cuts the image into a grid of parts that scatter and fade as progress rises; in
 * reverse mode the parts fade in instead. Animation checks paint onto a 2000 by 800 canvas
 * translated by (1000,400). They read the private images and offsets fields by reflection.
 */
package app.magnifier.parts;

import static org.junit.Assert.*;

import app.magnifier.CubicPolynomial;
import app.magnifier.ImageSource;
import app.magnifier.QuadSegment;
import app.magnifier.ScalarValue;
import app.magnifier.ScaledValue;
import app.magnifier.SplitImageAnimation;
import app.magnifier.StrokeStyle;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class PartsTest {
    @Test
    public void quadSegment() {
        QuadSegment s = QuadSegment.create(1, 2, 3, 4);
        double[] c = new double[4];
        // The return value 2 counts the control point and the end point.
        assertEquals(2, s.getCoords(c));
        assertArrayEquals(new double[] {1, 2, 3, 4}, c, 0);
        float[] f = new float[4];
        assertEquals(2, s.getTransformedFloatCoords(f, AffineTransform.getTranslateInstance(10, 20)));
        assertArrayEquals(new float[] {11, 22, 13, 24}, f, 0);
        // The scale doubles each coordinate, and the same array is reused for the output.
        assertEquals(2, s.getTransformedCoords(c, AffineTransform.getScaleInstance(2, 2)));
        assertArrayEquals(new double[] {2, 4, 6, 8}, c, 0);
        GeneralPath p = new GeneralPath();
        p.moveTo(0, 0);
        s.appendTo(p);
        PathIterator it = p.getPathIterator(null);
        // Skips the moveTo to reach the appended segment.
        it.next();
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(c));
        assertArrayEquals(new double[] {1, 2, 3, 4}, c, 0);
    }

    @Test
    public void values() {
        ScaledValue v = new ScaledValue(0.5);
        // A factor of 0.5 turns the stored 4 into 2 when read.
        v.setValue(4);
        assertEquals(2, v.getValue(), 0);
        // ONE ignores the write and still reads 1.
        ScalarValue.ONE.setValue(7);
        assertEquals(1, ScalarValue.ONE.getValue(), 0);
    }

    @Test
    public void strokeStyle() {
        StrokeStyle s = new StrokeStyle(2, 1.5, -3.5, true, StrokeStyle.KIND_ROUND, 0.25);
        // The -3.5 passed in is reported as magnitude 3.5.
        assertEquals(3.5, s.getMagnitude(), 0);
        assertEquals(2, s.getIndex());
        assertEquals(1.5, s.getOriginX(), 0);
        assertTrue(s.isFilled());
        assertEquals(StrokeStyle.KIND_ROUND, s.getKind());
        assertEquals(0.25, s.getWeight(), 0);
    }

    @Test
    public void cubicPolynomial() {
        // Coefficients run from the constant up: 1 + 2*2 + 0*4 + 1*8 = 13.
        assertEquals(13, new CubicPolynomial(1, 2, 0, 1).evaluate(2), 0);
    }

    @Test
    public void splitImage() throws Exception {
        BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                // Green holds x and blue holds y, so any misplaced pixel compares unequal.
                image.setRGB(x, y, 0xff000000 | x << 8 | y);
            }
        }
        SplitImageAnimation a = SplitImageAnimation.create(new ImageSource(image), new Rectangle(0, 0, 100, 30), 64, false);
        Field f = SplitImageAnimation.class.getDeclaredField("images");
        f.setAccessible(true);
        // Parts are stored row by row, 16 to a row. The 100 columns split as 4 of width 7 and 12
        // of width 6. The 30 rows split as 14 of height 2 and 2 of height 1.
        BufferedImage[] parts = (BufferedImage[]) f.get(a);
        assertEquals(256, parts.length);
        for (int i = 0; i < 16; i++) {
            assertEquals(i < 4 ? 7 : 6, parts[i].getWidth());
            assertEquals(i < 14 ? 2 : 1, parts[i * 16].getHeight());
        }
        // At progress 0, every pixel lands exactly at its source position.
        BufferedImage canvas = draw(a, 0);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                assertEquals(image.getRGB(x, y), canvas.getRGB(x + 1000, y + 400));
            }
        }
        // At 0.3, parts have moved, so some drawn pixels fall outside the source rectangle.
        canvas = draw(a, 0.3);
        int outside = 0;
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                if (canvas.getRGB(x, y) != 0 && !new Rectangle(0, 0, 100, 30).contains(x - 1000, y - 400)) {
                    outside++;
                }
            }
        }
        assertTrue(outside > 0);
        // At 0.75, at least one pixel is partly transparent.
        canvas = draw(a, 0.75);
        boolean faded = false;
        for (int x = 0; x < canvas.getWidth() && !faded; x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                faded |= canvas.getRGB(x, y) >>> 24 > 0 && canvas.getRGB(x, y) >>> 24 < 255;
            }
        }
        assertTrue(faded);
        // At progress 1, nothing is drawn.
        canvas = draw(a, 1);
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                assertEquals(0, canvas.getRGB(x, y));
            }
        }
    }

    @Test
    public void splitImageReverseFadesInAndBoundsCoverLargeParts() throws Exception {
        BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_ARGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xff00ff00);
        SplitImageAnimation a = SplitImageAnimation.create(new ImageSource(image), new Rectangle(0, 0, 100, 30), 2, false);
        BufferedImage canvas = draw(a, 0.5);
        Rectangle bounds = a.getBounds();
        // At 0.5, every drawn pixel lies inside getBounds, so the bounds cover the moved parts.
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                assertTrue(x + " " + y + " " + bounds, canvas.getRGB(x, y) == 0 || bounds.contains(x - 1000, y - 400));
            }
        }

        // reverse: each part fades in from nothing to full at its threshold, then stays
        SplitImageAnimation r = SplitImageAnimation.create(new ImageSource(image), new Rectangle(0, 0, 100, 30), 2, true);
        assertTrue(Arrays.stream(pixels(draw(r, 0))).allMatch(c -> c == 0));
        Field f = SplitImageAnimation.class.getDeclaredField("offsets");
        f.setAccessible(true);
        // The earliest point is the smallest fifth entry of the per-part offsets. At half that
        // progress, something is drawn but no pixel is opaque.
        double first = Arrays.stream((double[][]) f.get(r)).mapToDouble(o -> o[4]).min().getAsDouble();
        int[] half = pixels(draw(r, first / 2));
        assertTrue(Arrays.stream(half).allMatch(c -> c >>> 24 < 255));
        assertTrue(Arrays.stream(half).anyMatch(c -> c != 0));
        // At the end, all 100 x 30 = 3000 pixels are back as opaque green.
        assertEquals(3000, Arrays.stream(pixels(draw(r, 1))).filter(c -> c == 0xff00ff00).count());
    }

    /**
     * Reads the whole canvas as packed ARGB ints, row by row.
     */
    private static int[] pixels(BufferedImage canvas) {
        return canvas.getRGB(0, 0, canvas.getWidth(), canvas.getHeight(), null, 0, canvas.getWidth());
    }

    private static BufferedImage draw(SplitImageAnimation a, double progress) {
        a.setProgress(progress);
        BufferedImage canvas = new BufferedImage(2000, 800, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = canvas.createGraphics();
        // The translation keeps parts that move left or up of the image on the canvas.
        g.translate(1000, 400);
        a.paint(g);
        g.dispose();
        return canvas;
    }
}
