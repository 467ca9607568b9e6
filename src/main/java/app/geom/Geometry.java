package app.geom;

/** The geometry a Converter makes of a port. */
public final class Geometry {
}
