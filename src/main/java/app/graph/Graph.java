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
        Endpoint node = new Endpoint(this, nodes.size());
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
}
