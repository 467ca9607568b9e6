/*
 * Contract for shapes that expand or collapse and expose their bounds and padding.
 */
package N.S.R;

import N.geom.Spacing;

import java.awt.geom.Rectangle2D;

public interface Expandable
{
    public void setExpanded(boolean b);
    public boolean isExpanded();

    public Rectangle2D getBounds2D();

    public void setPadding(Spacing padding);
    public Spacing getPadding();
}
