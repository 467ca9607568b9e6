/*
 * Checks an iterator over a graph's node cursor, including its end and removal failures, and an
 * edge iterable that reads the graph each time it is looped, so edges added later appear.
 */
package app.util;

import static org.junit.Assert.*;

import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import java.util.*;
import org.junit.Test;

public class IterationTest {
    @Test
    public void iteratesNodesAndEdges() {
        Graph g = new Graph();
        Endpoint a = g.createNode(), b = g.createNode();
        Iterator it = new CursorIterator(g.nodes());
        assertSame(a, it.next());
        assertTrue(it.hasNext());
        assertSame(b, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // The iterator does not support removal.
        assertThrows(UnsupportedOperationException.class, it::remove);

        List<Element> seen = new ArrayList<>();
        GraphIterable edges = new GraphIterable(g);
        for (Element e : edges) {
            seen.add(e);
        }
        assertEquals(List.of(), seen);
        Element ab = g.createEdge(a, b), ba = g.createEdge(b, a);
        for (Element e : edges) {
            seen.add(e);
        }
        // The first loop over the empty graph added nothing; the second yields edges in creation
        // order.
        assertEquals(List.of(ab, ba), seen);
    }
}
