package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** Helpers for affine transforms. */
public final class Transforms {
    private Transforms() {
    }

    /** Sets result to the smallest rectangle covering the given rectangle transformed by at. */
    public static void transformBounds(double x, double y, double width, double height, AffineTransform at, Rectangle result) {
        result.setBounds(at.createTransformedShape(new Rectangle2D.Double(x, y, width, height)).getBounds());
    }
}
