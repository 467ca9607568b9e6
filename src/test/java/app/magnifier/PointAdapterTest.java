/*
 * Checks that PointAdapter, used as a CoordinateSink, writes each coordinate into a
 * DefaultPortRealizer's location and keeps the other.
 */
package app.magnifier;

import static org.junit.Assert.*;

import app.util.CoordinateSink;
import java.awt.geom.Point2D;
import org.junit.Test;

public class PointAdapterTest {
    @Test
    public void writesOneCoordinateKeepingTheOther() {
        DefaultPortRealizer realizer = new DefaultPortRealizer();
        realizer.setLocation(1, 2);
        CoordinateSink sink = new PointAdapter(realizer);
        sink.setX(5);
        // Setting x to 5 keeps the y of 2 set by setLocation.
        assertEquals(new Point2D.Double(5, 2), realizer.getLocation());
        sink.setY(7);
        assertEquals(new Point2D.Double(5, 7), realizer.getLocation());
    }
}
