package N.S.R;

import N.S.PortLayout;
import N.S.RB;
import N.S.vM;
import N.geom.Spacing;

import java.awt.geom.Point2D;

/**
 * Lays out a PaddedBox: with auto size on it takes its preferred size, else it keeps its size;
 * while expanded it grows to fit its port layout inside padding and margin.
 */
public class PainterEntry implements x, vM, RB
{
    public void layout(PaddedBox box)
    {
        double w = box.isAutoSize() ? box.getPrefWidth() : box.getWidth();
        double h = box.isAutoSize() ? box.getPrefHeight() : box.getHeight();
        PortLayout ports = box.getPortLayout();
        if (ports != null && box.getView().isExpanded())
        {
            Spacing p = box.getPadding();
            Spacing m = box.getMargin();
            w = Math.max(w, ports.getSize().getWidth() + p.left + p.right + m.left + m.right);
            h = Math.max(h, ports.getSize().getHeight() + p.top + p.bottom + m.top + m.bottom);
        }
        Point2D location = box.getLocation();
        box.setFrame(location.getX(), location.getY(), w, h);
        box.setNeedsRefresh(false);
    }
}
