package app.magnifier;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/** One segment of a path: its points, optionally transformed, and how it extends a path. */
public abstract class PathSegment {
    /** Writes the segment's points as x/y pairs and returns the number of points. */
    public abstract int getCoords(double[] coords);

    public abstract int getFloatCoords(float[] coords);

    public abstract int getPointCount();

    public abstract void appendTo(GeneralPath path);

    /** As getCoords, with the points transformed by {@code at}. */
    public abstract int getTransformedCoords(double[] coords, AffineTransform at);

    public abstract int getTransformedFloatCoords(float[] coords, AffineTransform at);
}
