/*
 * Presents a Point2D through the Coordinates interface. It reads x and y from the wrapped point on
 * each call, so later moves of the point show through.
 */
package app.util;

import java.awt.geom.Point2D;

public final class PointAdapter implements Coordinates
{
    public PointAdapter(Point2D point)
    {
        this.point = point;
    }
    private final Point2D point;
    public double getX()
    {
        return point.getX();
    }
    public double getY()
    {
        return point.getY();
    }
}
