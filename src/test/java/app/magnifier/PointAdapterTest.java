package app.magnifier;

import static org.junit.Assert.*;

import app.util.CoordinateSink;
import org.junit.Test;

public class PointAdapterTest {
    @Test
    public void writesOneCoordinateKeepingTheOther() {
        DefaultPortRealizer realizer = new DefaultPortRealizer();
        realizer.setLocation(1, 2);
        CoordinateSink sink = new PointAdapter(realizer);
        sink.setX(5);
        assertEquals(5, realizer.getLocation().getX(), 0);
        assertEquals(2, realizer.getLocation().getY(), 0);
        sink.setY(7);
        assertEquals(5, realizer.getLocation().getX(), 0);
        assertEquals(7, realizer.getLocation().getY(), 0);
    }
}
