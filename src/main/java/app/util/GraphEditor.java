package app.util;

import java.util.Map;

import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;

/**
 * Copies and merges graphs: nodes through the node map, edges through the edge map.
 */
public interface GraphEditor {
    /** The node if the graph holds it, or null. */
    Endpoint findValue(Graph graph, Endpoint point);

    /** An edge of the graph from left to right, or null. */
    Element findCondition(Graph graph, Endpoint left, Endpoint right, Element element);

    /** A new graph to copy into. */
    Graph getGraph();

    /** Copies the left graph into the right one. */
    void mergeInto(Graph left, Graph right);

    /** Copies the source graph into the target, mapping each source node and edge to its copy. */
    void mergeWithMaps(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
