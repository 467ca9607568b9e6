package app.magnifier;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** Marks points of a drawing. */
final class Markers {
    /** Draws a circle of diameter 6 around the point. */
    static void paintMarker(Graphics2D g, double x, double y) {
        g.draw(new Ellipse2D.Double(x - 3, y - 3, 6, 6));
    }
}
