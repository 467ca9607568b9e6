/*
 * Checks a map-backed accessor's typed reads and a comparator that orders edges by values stored
 * per node, then that a default accessor drops every write.
 */
package app.util;

import static org.junit.Assert.*;

import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import java.util.*;
import org.junit.Test;

public class AccessorTest {
    @Test
    public void readsMapsAndOrdersElements() {
        Map<Object, Object> map = new HashMap<>();
        map.put("a", 2.9);
        map.put("b", "true");
        map.put("c", Boolean.TRUE);
        MapAccessor acc = new MapAccessor(map);
        // The double 2.9 reads as int 2, and a missing key reads 0.
        assertEquals(2, acc.getInt("a"));
        assertEquals(0, acc.getInt("x"));
        // The string "true" reads false; only the Boolean TRUE reads true.
        assertFalse(acc.getBool("b"));
        assertTrue(acc.getBool("c"));

        Graph g = new Graph();
        Endpoint a = g.createNode(), b = g.createNode(), c = g.createNode();
        map.put(a, 3);
        map.put(b, 1);
        map.put(c, 2);
        Element toA = g.createEdge(b, a), toB = g.createEdge(c, b), toC = g.createEdge(a, c);
        List<Element> edges = new ArrayList<>(List.of(toA, toB, toC));
        Collections.sort(edges, new NodeComparator(acc));
        // The order matches each edge's target value ascending: b 1, c 2, a 3.
        assertEquals(List.of(toB, toC, toA), edges);
    }

    @Test
    public void defaultsIgnoreWrites() {
        DefaultAccessor d = new DefaultAccessor() {};
        d.set("k", "v");
        d.setInt("k", 1);
        d.setDouble("k", 1);
        d.setBool("k", true);
        // After the writes, each read returns its empty default: null, 0, 0.0 or false.
        assertNull(d.get("k"));
        assertEquals(0, d.getInt("k"));
        assertEquals(0, d.getDouble("k"), 0);
        assertFalse(d.getBool("k"));
    }
}
