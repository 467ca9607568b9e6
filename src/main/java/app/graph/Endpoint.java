package app.graph;

/**
 * A node of a graph; its index is its place among the graph's nodes, in creation order (a node
 * moved in comes last).
 */
public class Endpoint {
    /** The graph holding the node; a hierarchy moves it between graphs. */
    Graph graph;
    int index;

    protected Endpoint(Graph graph, int index) {
        this.graph = graph;
        this.index = index;
    }

    public Graph getGraph() {
        return graph;
    }

    public int index() {
        return index;
    }

    /** A cursor over the edges that leave this endpoint, in creation order. */
    public ElementCursor cursor() {
        java.util.List<Element> out = new java.util.ArrayList<>();
        for (Element e : graph.edges) {
            if (e.source == this) {
                out.add(e);
            }
        }
        return new ElementCursor(out);
    }
}
