/*
 * Checks that a PointAdapter reads the wrapped point on each call, so later moves show through.
 */
package app.util;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import org.junit.Test;

public class PointAdapterTest {
    @Test
    public void showsLaterMoves() {
        Point2D p = new Point2D.Double(1, 2);
        Coordinates c = new PointAdapter(p);
        p.setLocation(3, 4);
        assertEquals(3, c.getX(), 0);
        assertEquals(4, c.getY(), 0);
    }
}
