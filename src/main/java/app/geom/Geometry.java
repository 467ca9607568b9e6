package app.geom;

import java.awt.Shape;

/** The shape of a converted element. */
public final class Geometry {
    private final Shape shape;

    public Geometry(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }
}
