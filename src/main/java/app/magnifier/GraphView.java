package app.magnifier;

import app.geom.Position;
import app.graph.Cursor2;
import app.graph.Endpoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * The Swing view of a Graph: it paints each node's realizer, then its Paintables, at its zoom
 * around its centre (world coordinates shown in the middle of the view). A lens view, which
 * MagnifierMode makes, shares the Paintables of the view it magnifies.
 */
public class GraphView extends JComponent {
    private final Graph graph;
    private List<Paintable> paintables = new ArrayList<>();
    private final List<ViewMode> modes = new ArrayList<>();
    PaintableFilter filter;
    private double zoom = 1;
    private double centerX;
    private double centerY;

    public GraphView(Graph graph) {
        this.graph = graph;
        graph.views.add(this);
    }

    /** A lens view of the given view: its graph and Paintables, not one of the graph's views. */
    GraphView(GraphView main) {
        graph = main.graph;
        paintables = main.paintables;
    }

    public Graph getGraph() {
        return graph;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /** Sets the world point shown in the middle of the view. */
    public void setCenter(double x, double y) {
        centerX = x;
        centerY = y;
    }

    /** The world point at the given view pixel. */
    public Position toWorld(double px, double py) {
        return new Position(centerX + (px - getWidth() / 2.0) / zoom, centerY + (py - getHeight() / 2.0) / zoom);
    }

    /** Adds the Paintable and asks the view to paint again. */
    public void addPaintable(Paintable p) {
        paintables.add(p);
        repaint();
    }

    public void removePaintable(Paintable p) {
        paintables.remove(p);
    }

    /** A copy of the Paintables, in painting order. */
    public List<Paintable> getPaintables() {
        return new ArrayList<>(paintables);
    }

    /** Paints only the Paintables the filter accepts; null paints all. */
    public void setPaintableFilter(PaintableFilter filter) {
        this.filter = filter;
    }

    /** Adds the mode at the end of this view's chain of modes and puts it on this view. */
    public void addViewMode(ViewMode mode) {
        if (!modes.isEmpty()) {
            modes.get(modes.size() - 1).next = mode;
        }
        modes.add(mode);
        mode.setView(this);
    }

    public Iterator getViewModes() {
        return modes.iterator();
    }

    /** Draws the view again. */
    public void updateView() {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        render((Graphics2D) g);
    }

    /**
     * Fills the view white, then paints the realizers and the accepted Paintables, in black unless
     * they set a colour.
     */
    public void render(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.translate(getWidth() / 2.0, getHeight() / 2.0);
        g2.scale(zoom, zoom);
        g2.translate(-centerX, -centerY);
        for (Cursor2 c = graph.nodes(); c.hasMore(); c.advance()) {
            graph.getRealizer((Endpoint) c.current()).paint(g2);
        }
        g2.setColor(Color.BLACK);
        for (Paintable p : getPaintables()) {
            if (filter == null || filter.accept(p)) {
                p.paint(g2);
            }
        }
        g2.dispose();
    }
}
