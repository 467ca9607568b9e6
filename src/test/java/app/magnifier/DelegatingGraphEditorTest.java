/*
 * Checks how editors from ModernHost and LegacyHost merge a grouped source graph into a target
 * through shared node and edge maps. group builds a group with two children and an outside node.
 * Merging the top-level graph first and then the group's child graph lets the second merge find
 * the copied group in the maps. The tests follow parent links, group realizers and edge ends in
 * the copies, and what prepareEdge does to a composite realizer.
 */
package app.magnifier;

import static org.junit.Assert.*;

import app.graph.Element;
import app.graph.Endpoint;
import app.magnifier.hierarchy.GroupRealizer;
import app.magnifier.hierarchy.Hierarchy;
import app.util.GraphEditor;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DelegatingGraphEditorTest {
    private final GraphModel source = new GraphModel(), target = new GraphModel();
    private final Hierarchy h = source.getHierarchy();
    /**
     * Map each source node and edge to its copy; they persist across merges, which is how a later
     * merge finds earlier copies.
     */
    private final Map nodes = new HashMap(), edges = new HashMap();

    /** A group g with children a and b, and an outside node o. */
    private Endpoint[] group(PortRealizer r) {
        Endpoint g = h.createNode(null, "g");
        source.setRealizer(g, r);
        h.convertToGroup(g);
        // Indexes 0 to 3 hold g, a, b and o.
        return new Endpoint[] {g, h.createNode(g, "a"), h.createNode(g, "b"), h.createNode(null, "o")};
    }

    private Endpoint copy(Endpoint n) {
        return (Endpoint) nodes.get(n);
    }

    @Test
    public void copiesGroupAndReconnectsInterEdge() {
        GroupRealizer closed = new GroupRealizer();
        closed.setClosed(true);
        Endpoint[] n = group(closed);
        Element inter = h.createEdge(n[1], n[3]), inner = h.createEdge(n[1], n[2]);
        // With the group closed, the source graph reports the edge from a to o as starting at g.
        assertSame(n[0], inter.getSource());
        GraphEditor editor = new ModernHost().createEditor();
        editor.mergeWithMaps(source, target, nodes, edges);
        // Merging the child graph after the top level places the copies of a and b under the copy
        // of g already in the node map.
        editor.mergeWithMaps(h.getChildGraph(n[0]), target, nodes, edges);

        Hierarchy th = target.getHierarchy();
        assertSame(copy(n[0]), th.getParent(copy(n[1])));
        assertSame(copy(n[0]), th.getParent(copy(n[2])));
        assertNull(th.getParent(copy(n[3])));
        // The copied group is open although the source group was closed.
        assertFalse(((GroupRealizer) target.getRealizer(copy(n[0]))).isClosed());
        Element e = (Element) edges.get(inter), f = (Element) edges.get(inner);
        // The copied edge starts at a's copy again, not at the group's.
        assertSame(copy(n[1]), e.getSource());
        assertSame(copy(n[3]), e.getTarget());
        assertSame(copy(n[1]), f.getSource());
        assertSame(copy(n[2]), f.getTarget());

        // a later merge with the same maps leaves the earlier copies where they were: nothing moves
        List<Object> fired = new ArrayList<>();
        th.addChangeListener(fired::add);
        // An empty graph merged with the same maps adds nothing and fires no change in the target
        // hierarchy.
        editor.mergeWithMaps(new GraphModel(), target, nodes, edges);
        assertEquals(List.of(), fired);
    }

    @Test
    public void convertsPlainParentsAndLeavesChildrenOfUncopiedParents() {
        CompositeRealizer comp = new CompositeRealizer(new GroupRealizer(), new DefaultPortRealizer());
        // With the second realizer active, g's realizer is not acting as a group.
        comp.setActiveRealizer(comp.getRealizer(1));
        comp.setFrame(5, 6, 70, 80);
        Endpoint[] n = group(comp);
        GraphEditor editor = new LegacyHost().createEditor();
        // Merging the child graph first finds no copy of g in the map, so a's copy lands at the
        // top level of the target.
        editor.mergeWithMaps(h.getChildGraph(n[0]), target, nodes, edges);
        assertNull(target.getHierarchy().getParent(copy(n[1])));
        assertSame(target, copy(n[1]).getGraph());

        editor.mergeWithMaps(source, target, nodes, edges);
        // Once g has been copied, merging the child graph again puts a's copy under it.
        editor.mergeWithMaps(h.getChildGraph(n[0]), target, nodes, edges);
        Endpoint g = copy(n[0]);
        assertSame(g, target.getHierarchy().getParent(copy(n[1])));
        PortRealizer first = ((CompositeRealizer) target.getRealizer(g)).getRealizer(0);
        // The first realizer of the copied composite gets the bounds of the source composite,
        // whose frame was set to 5, 6, 70 by 80.
        assertEquals(comp.getBounds(), first.getBounds());

        boolean[] painted = {false};
        GroupRealizer group = new GroupRealizer() {
            public void paint(Graphics2D gr) {
                painted[0] = true;
            }
        };
        group.setClosed(true);
        comp = new CompositeRealizer(group, new DefaultPortRealizer());
        comp.setActiveRealizer(comp.getRealizer(1));
        source.setRealizer(n[3], comp);
        // prepareEdge returns o's composite realizer and opens the closed group realizer inside
        // it.
        assertSame(comp, DelegatingGraphEditor.prepareEdge(n[3], n[3]));
        assertFalse(group.isClosed());
        comp.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
        // Painting the composite afterwards is expected to reach the group realizer's paint.
        assertTrue(painted[0]);
    }
}
