package app.geom;

/** A straight line from one position to another. */
public class Segment {
    public final Position start;
    public final Position end;

    public Segment(Position start, Position end) {
        this.start = start;
        this.end = end;
    }
}
