/*
 * Adds a fixed line width and dash flag, which PortRealizer serializes, and builds the matching
 * stroke.
 */
package app.magnifier;

import java.awt.BasicStroke;
import java.awt.Stroke;

/** The line style of a realizer: its width, solid or dashed. */
public final class PortStyle {
    public static final PortStyle PLAIN = new PortStyle(1f, false);

    private final float width;
    private final boolean dashed;

    public PortStyle(float width, boolean dashed) {
        this.width = width;
        this.dashed = dashed;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDashed() {
        return dashed;
    }

    public Stroke getStroke() {
        // Dashes and gaps each scale to four widths: width 2 gives 8 on, 8 off.
        return dashed ? new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] {4 * width, 4 * width}, 0f)
                : new BasicStroke(width);
    }
}
