package app.magnifier;

import java.awt.geom.Point2D;

/** Tests whether a Port intersects a rectangle. */
public interface PortIntersectionTest {
    boolean intersects(Port port, double x, double y, double width, double height, Point2D hotSpot);
}
