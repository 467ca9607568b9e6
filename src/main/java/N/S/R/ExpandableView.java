/*
 * Keeps an expanded flag for a PaddedBox and passes bounds and padding through to the box.
 * Changing the flag marks the box for refresh and repaints it, so PainterEntry's next layout
 * includes or drops the port layout.
 */
package N.S.R;

import N.geom.Spacing;

import java.awt.geom.Rectangle2D;

/**
 * The Expandable of a PaddedBox: while collapsed, the box is laid out without its port layout.
 */
public class ExpandableView implements Expandable
{
    private final PaddedBox box;
    private boolean expanded = true;

    public ExpandableView(PaddedBox box)
    {
        this.box = box;
    }

    public void setExpanded(boolean b)
    {
        // Setting the same value again does nothing and triggers no refresh.
        if (this.expanded != b)
        {
            this.expanded = b;
            this.box.setNeedsRefresh(true);
            this.box.repaint();
        }
    }

    public boolean isExpanded()
    {
        return this.expanded;
    }

    public Rectangle2D getBounds2D()
    {
        return this.box.getBounds();
    }

    public void setPadding(Spacing padding)
    {
        this.box.setPadding(padding);
    }

    public Spacing getPadding()
    {
        return this.box.getPadding();
    }
}
