package app.magnifier;

import java.awt.event.MouseEvent;

/**
 * Puts a MagnifierView on its view, over a lens view of it, and centres the lens on the mouse.
 */
public class MagnifierMode extends MouseViewMode {
    private MagnifierView magnifier;
    /** Keeps the lens out of its own render. */
    private final PaintableFilter filter = p -> p != magnifier;

    public void setView(GraphView view) {
        super.setView(view);
        magnifier = new MagnifierView(this, new GraphView(view));
        view.addPaintable(magnifier);
    }

    public void mouseMoved(MouseEvent e) {
        magnifier.setCenter(view.toWorld(e.getX(), e.getY()));
        view.updateView();
    }

    PaintableFilter getPaintableFilter() {
        return filter;
    }

    static MagnifierView getMagnifier(MagnifierMode mode) {
        return mode.magnifier;
    }
}
