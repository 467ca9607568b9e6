/*
 * Holds four final side widths as doubles, and can copy the int sides of an AWT Insets into them.
 */
package N.geom;

import java.awt.Insets;

/** Space on the four sides of a box. */
public class Spacing {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    /**
     * The argument order is top, left, bottom, right, as in Insets.
     */
    public Spacing(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Spacing(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }
}
