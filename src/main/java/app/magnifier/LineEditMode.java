package app.magnifier;

import app.geom.Position;

import java.awt.event.MouseEvent;

/**
 * A press sets the anchor; while the mouse is dragged the view shows a horizontal guide line
 * through it, which the release takes away.
 */
public class LineEditMode extends MouseViewMode {
    private Position anchor = Position.ORIGIN;
    private GuideLinePainter guide;

    public Position getAnchor() {
        return anchor;
    }

    public void mousePressed(MouseEvent e) {
        anchor = view.toWorld(e.getX(), e.getY());
    }

    public void mouseDragged(MouseEvent e) {
        reset();
        guide = new GuideLinePainter(this, view.toWorld(e.getX(), e.getY()));
        view.addPaintable(guide);
        view.updateView();
    }

    public void mouseReleased(MouseEvent e) {
        reset();
        view.updateView();
    }

    /** Takes the guide line off the view. */
    public void reset() {
        view.removePaintable(guide);
        guide = null;
    }
}
