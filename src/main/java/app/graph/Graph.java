package app.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A directed graph of endpoints (its nodes) and elements (its edges), kept in creation order.
 */
public class Graph {
    final List<Endpoint> nodes = new ArrayList<>();
    final List<Element> edges = new ArrayList<>();

    public Endpoint createNode() {
        Endpoint node = newNode(nodes.size());
        nodes.add(node);
        return node;
    }

    public Element createEdge(Endpoint source, Endpoint target) {
        Element edge = new Element(source, target);
        edges.add(edge);
        return edge;
    }

    /** The edges, in creation order. */
    public Iterator<Element> elements() {
        return edges.iterator();
    }

    /** A cursor over the nodes, in creation order. */
    public Cursor2 nodes() {
        return new ListCursor(nodes);
    }

    /** The nodes, in creation order, as the hierarchy walks them. */
    public Walker children() {
        return new ListCursor(nodes);
    }

    private final List<GraphListener> listeners = new ArrayList<>();

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    /** Hands the event to every graph listener, in registration order. */
    public void fireGraphEvent(GraphEvent event) {
        for (GraphListener listener : listeners) {
            listener.onGraphEvent(event);
        }
    }

    /** Ends a batch of changes: fires an UPDATE_ENDED event about this graph. */
    public void endUpdate() {
        fireGraphEvent(new GraphEvent(GraphEvent.UPDATE_ENDED, this));
    }

    /** Makes the node createNode adds; a graph of its own node type overrides it. */
    protected Endpoint newNode(int index) {
        return new Endpoint(this, index);
    }

    /** Removes the node and the edges of this graph at it; the node still names its last graph. */
    public void removeNode(Endpoint node) {
        nodes.remove(node);
        edges.removeIf(e -> e.source == node || e.target == node);
        renumber();
    }

    /** Takes the node from its graph into this one; its edges stay in the graphs that hold them. */
    public void moveNode(Endpoint node) {
        node.graph.nodes.remove(node);
        node.graph.renumber();
        node.index = nodes.size();
        nodes.add(node);
        node.graph = this;
    }

    private void renumber() {
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).index = i;
        }
    }

    /** Connects the edge to new ends. */
    public void changeEdge(Element edge, Endpoint source, Endpoint target) {
        edge.source = source;
        edge.target = target;
    }
}
