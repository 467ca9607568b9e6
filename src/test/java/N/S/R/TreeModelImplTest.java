/*
 * Checks that TreeModelImpl presents a Hierarchy as a Swing tree model and reports each hierarchy
 * change to its listeners. model registers a listener that queues every event with its kind. next
 * takes events off in arrival order, so each test asserts the exact sequence a change produces.
 * The tests cover single changes, batches between beginUpdate and endUpdate, and the sorted mode,
 * which is also checked through a JTree.
 */
package N.S.R;

import static org.junit.Assert.*;

import app.graph.Endpoint;
import app.magnifier.GraphModel;
import app.magnifier.hierarchy.Hierarchy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import org.junit.Test;

public class TreeModelImplTest {
    /**
     * Filled by the listener from model and drained from the front by next; tests clear it to drop
     * events they do not check.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty hierarchy.
     */
    private final Hierarchy h = new GraphModel().getHierarchy();

    private TreeModelImpl model(boolean sorted) {
        TreeModelImpl m = new TreeModelImpl(h, sorted);
        m.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { events.add(new Object[] {"changed", e}); }
            public void treeNodesInserted(TreeModelEvent e) { events.add(new Object[] {"inserted", e}); }
            public void treeNodesRemoved(TreeModelEvent e) { events.add(new Object[] {"removed", e}); }
            public void treeStructureChanged(TreeModelEvent e) { events.add(new Object[] {"structure", e}); }
        });
        return m;
    }

    /** The next event: its kind, the last node of its path and, unless -1, its child and index. */
    private void next(String kind, Object parent, Object child, int index) {
        // Takes the oldest event; if none is queued, remove throws and the test fails.
        Object[] ev = events.remove(0);
        TreeModelEvent e = (TreeModelEvent) ev[1];
        assertEquals(kind, ev[0]);
        assertSame(parent, e.getTreePath().getLastPathComponent());
        // Structure events are checked by their path alone, by passing -1.
        if (index >= 0) {
            assertSame(child, e.getChildren()[0]);
            assertEquals(index, e.getChildIndices()[0]);
        }
    }

    @Test
    public void listenersSeeInsertRemoveChangeAndMove() {
        TreeModelImpl m = model(false);
        Object root = m.getRoot();
        Endpoint g = h.createNode(null, null);
        // A new top-level node is inserted under the root at index 0.
        next("inserted", root, g, 0);
        h.convertToGroup(g);
        // Turning it into a group is reported as a change of the same node at the same index, not
        // as a removal and insertion.
        next("changed", root, g, 0);
        Endpoint a = h.createNode(g, null), b = h.createNode(null, null);
        next("inserted", g, a, 0);
        // b joins the root after g, at index 1.
        next("inserted", root, b, 1);
        h.setParent(b, g);
        // Reparenting is reported as a removal from the old parent followed by an insertion under
        // the new one, here at index 1 after a.
        next("removed", root, b, 1);
        next("inserted", g, b, 1);
        assertEquals(1, m.getChildCount(root));
        assertSame(b, m.getChild(g, 1));
        assertFalse(m.isLeaf(g));
        h.removeNode(a);
        next("removed", g, a, 0);
        // Removing a shifts b from index 1 to 0.
        assertEquals(0, m.getIndexOfChild(g, b));
        h.setName(b, "b");
        // In the unsorted model a rename does not change the order and fires no event.
        assertTrue(events.isEmpty());

        // a moved group is announced again with its children
        Endpoint p = h.createNode(null, null);
        h.convertToGroup(p);
        events.clear();
        h.setParent(g, p);
        // g is still the root's first child, ahead of p.
        next("removed", root, g, 0);
        next("inserted", p, g, 0);
        // b is reported again under g, at its index 0.
        next("inserted", g, b, 0);
    }

    @Test
    public void batchesMergeAtTheNearestCommonGraph() {
        TreeModelImpl m = model(false);
        Endpoint g = h.createNode(null, null);
        h.convertToGroup(g);
        Endpoint c = h.createNode(g, null);
        h.convertToGroup(c);
        events.clear();
        // Updates nest: events are held until the outermost endUpdate, so the inner endUpdate
        // below fires nothing.
        h.beginUpdate();
        h.createNode(c, null);
        h.beginUpdate();
        h.createNode(c, null);
        h.endUpdate();
        assertTrue(events.isEmpty());
        h.endUpdate();
        // The two insertions under c come out as one structure event whose path ends at g.
        next("structure", g, null, -1);
        assertEquals(2, m.getChildCount(c));

        h.beginUpdate();
        // A batch of 501 insertions is reported instead as one structure event from the root.
        for (int i = 0; i < 501; i++) {
            h.createNode(c, null);
        }
        h.endUpdate();
        next("structure", m.getRoot(), null, -1);
        h.beginUpdate();
        // A batch holding a single removal is reported as that removal, of c at index 0 under g,
        // and nothing else.
        h.removeNode(c);
        h.endUpdate();
        next("removed", g, c, 0);
        assertTrue(events.isEmpty());
    }

    @Test
    public void sortedModelPutsGroupsFirstThenNames() {
        Endpoint c = h.createNode(null, "c"), a = h.createNode(null, "a"), z = h.createNode(null, "z");
        h.convertToGroup(z);
        Endpoint y = h.createNode(z, "y");
        TreeModelImpl m = model(true);
        Object root = m.getRoot();
        // Groups come first, then the other nodes by name: z, then a, then c.
        assertArrayEquals(new Object[] {z, a, c}, new Object[] {m.getChild(root, 0), m.getChild(root, 1), m.getChild(root, 2)});
        h.setName(a, "d");
        // Renaming a to d moves it past c, from index 1 to 2, reported as a removal and an
        // insertion.
        next("removed", root, a, 1);
        next("inserted", root, a, 2);
        assertSame(a, m.getChild(root, 2));
        assertTrue(events.isEmpty());

        // a JTree, told only by the events, shows the model's children after an empty group gets its first child
        JTree tree = new JTree(m);
        Endpoint e = h.createNode(null, "e");
        h.convertToGroup(e);
        Endpoint w = h.createNode(e, "w");
        h.setName(c, "b");
        List<Object> rows = new ArrayList<>();
        // getRowCount is read on each pass, so rows revealed by expanding a row are visited too.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
            rows.add(tree.getPathForRow(i).getLastPathComponent());
        }
        // Groups e and z lead in name order, each followed by its child, then c, renamed b, before
        // a, renamed d.
        assertEquals(Arrays.asList(root, e, w, z, y, c, a), rows);
    }
}
