/*
 * Lets a graph drive a for-each loop. Each call to iterator delegates to the graph's elements
 * method.
 */
package app.util;

import java.util.Iterator;

public class GraphIterable implements Iterable<app.graph.Element> {

    final app.graph.Graph graph;

    public GraphIterable(app.graph.Graph graph) {
        this.graph = graph;
    }

    public Iterator<app.graph.Element> iterator() {
        return graph.elements();
    }
}
