package app.magnifier;

import app.graph.Endpoint;

/** A node of the view graph (Graph), which creates it. */
public class Node extends Endpoint {
    Node(Graph graph, int index) {
        super(graph, index);
    }
}
