package N.S;

import app.magnifier.PortRealizer;

import java.awt.geom.Point2D;

/** Tests whether a configured realizer intersects a rectangle. */
public interface J_ {
    boolean intersects(PortRealizer realizer, double x, double y, double width, double height, Point2D hotSpot);
}
