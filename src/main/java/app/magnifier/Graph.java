package app.magnifier;

import app.graph.Endpoint;
import app.graph.GraphEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph GraphViews show: a GraphModel of Nodes that updates and redraws its views.
 */
public class Graph extends GraphModel {
    /** The views showing this graph; a GraphView adds itself. */
    final List<GraphView> views = new ArrayList<>();

    protected Endpoint newNode(int index) {
        return new Node(this, index);
    }

    /** Starts a batch of changes: fires an UPDATE_STARTED event about this graph; endUpdate ends it. */
    public void beginUpdate() {
        fireGraphEvent(new GraphEvent(GraphEvent.UPDATE_STARTED, this));
    }

    /** Has every view of this graph update itself. */
    public void updateViews() {
        for (GraphView view : views) {
            view.updateView();
        }
    }

    protected void repaint(PortRealizer realizer) {
        for (GraphView view : views) {
            view.repaint();
        }
    }
}
