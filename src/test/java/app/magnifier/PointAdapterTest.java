package app.magnifier;

import static org.junit.Assert.*;

import app.util.CoordinateSink;
import java.awt.geom.Point2D;
import org.junit.Test;

public class PointAdapterTest {
    @Test
    public void writesOneCoordinateKeepingTheOther() {
        Point2D p = new Point2D.Double(1, 2);
        CoordinateSink sink = new PointAdapter(new PointTarget() {
            public Point2D getLocation() {
                return p;
            }

            public void setLocation(double x, double y) {
                p.setLocation(x, y);
            }
        });
        sink.setX(5);
        assertEquals(new Point2D.Double(5, 2), p);
        sink.setY(7);
        assertEquals(new Point2D.Double(5, 7), p);
    }
}
