package N.S.R;

import N.S.JP;
import N.S.PortRegistry;
import N.S.VX;
import N.S.ij;
import N.S.pa;
import N.geom.Spacing;
import app.magnifier.PortRealizer;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints a box inside its margin, with the outline colour around the margin, and tests points
 * against it; configuring a PaddedBox marks it for a layout.
 */
public class ListenerEntry implements pa, VX, ij, JP
{
    public ListenerEntry(PortRegistry registry)
    {
    }

    public void configure(PortRealizer realizer)
    {
        if (realizer instanceof PaddedBox)
        {
            ((PaddedBox) realizer).setNeedsRefresh(true);
        }
    }

    public void paint(PortRealizer realizer, Graphics2D g)
    {
        Rectangle2D r = box(realizer);
        if (realizer.getFillColor() != null)
        {
            g.setColor(realizer.getFillColor());
            g.fill(r);
        }
        if (realizer.getLineColor() != null)
        {
            g.setColor(realizer.getLineColor());
            g.setStroke(realizer.getStyle().getStroke());
            g.draw(r);
        }
        if (realizer.getOutlineColor() != null)
        {
            g.setColor(realizer.getOutlineColor());
            g.draw(realizer.getBounds());
        }
    }

    public boolean contains(PortRealizer realizer, double x, double y)
    {
        return box(realizer).contains(x, y);
    }

    /** The bounds less the margin of a PaddedBox. */
    private static Rectangle2D box(PortRealizer realizer)
    {
        Rectangle2D.Double r = realizer.getBounds();
        if (realizer instanceof PaddedBox)
        {
            Spacing m = ((PaddedBox) realizer).getMargin();
            r.setRect(r.x + m.left, r.y + m.top, r.width - m.left - m.right, r.height - m.top - m.bottom);
        }
        return r;
    }
}
