package app.magnifier;

import app.geom.Position;

/** An end point of an Outline: its tail or its head. */
public class OutlinePoint extends Position {
    public OutlinePoint(double x, double y) {
        super(x, y);
    }
}
