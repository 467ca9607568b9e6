package app.magnifier;

import java.awt.geom.Point2D;

/** Something with a location that can be read and moved. */
public interface PointTarget {
    Point2D getLocation();

    void setLocation(double x, double y);
}
