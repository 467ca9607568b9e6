/*
 * Describes a stroke by index, origin x, non-negative magnitude, fill flag, kind code and weight,
 * all fixed at construction. It also holds a segment that package code sets later and that is null
 * until then.
 */
package app.magnifier;

import app.geom.Position;
import app.geom.Segment;

public class StrokeStyle {

    /**
     * Kind codes; the constructor stores any byte as given and does not check it against these
     * three.
     */
    public static final byte KIND_NONE = 0;
    public static final byte KIND_SQUARE = 1;
    public static final byte KIND_ROUND = 2;
    private final double originX;
    // always stored as an absolute value
    private final double magnitude;
    private final boolean filled;
    private final byte kind;
    private final int index;
    private final double weight;
    private Segment segment;

    /**
     * Short form with index 0, origin x 0, not filled and KIND_NONE.
     */
    StrokeStyle(double magnitude, double weight) {
        this(0, 0, magnitude, false, KIND_NONE, weight);
    }

    public StrokeStyle(int index, double originX, double magnitude, boolean filled, byte kind, double weight) {
        this.index = index;
        this.originX = originX;
        // A magnitude of -3 is stored as 3.
        this.magnitude = Math.abs(magnitude);
        this.filled = filled;
        this.kind = kind;
        this.weight = weight;
    }

    public int getIndex() {
        return index;
    }

    public double getOriginX() {
        return originX;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public boolean isFilled() {
        return filled;
    }

    public byte getKind() {
        return kind;
    }

    public double getWeight() {
        return weight;
    }

    void setSegment(double x1, double y1, double x2, double y2) {
        this.segment = new Segment(new Position(x1, y1), new Position(x2, y2));
    }

    Segment getSegment() {
        return segment;
    }
}
