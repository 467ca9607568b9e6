package N.S.R;

import app.graph.Endpoint;
import app.graph.Graph;
import app.graph.Walker;
import app.magnifier.hierarchy.Hierarchy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model of a graph hierarchy: the root graph, then each node with the nodes of the graph it
 * owns. Sorted, groups and folders (even empty ones) come before leaves, then by name.
 */
public class TreeModelImpl implements TreeModel
{
    final Hierarchy hierarchy;
    final List listeners = new ArrayList();
    /**
     * The children of each parent (a node or the root graph) as the listeners last heard of them.
     */
    final Map cachedNodes = new HashMap();
    private final NodeComparator comparator;

    public TreeModelImpl(Hierarchy hierarchy, boolean sorted)
    {
        this.hierarchy = hierarchy;
        this.comparator = sorted ? new NodeComparator(this) : null;
        this.update();
        hierarchy.addChangeListener(new TreeEventDispatcher(this));
    }

    public Object getRoot()
    {
        return this.hierarchy.getRootGraph();
    }

    public Object getChild(Object parent, int index)
    {
        return this.children(parent).get(index);
    }

    public int getChildCount(Object parent)
    {
        return this.children(parent).size();
    }

    /** A node that owns a child graph, even an empty one, is no leaf. */
    public boolean isLeaf(Object node)
    {
        return node instanceof Endpoint && this.hierarchy.getChildGraph((Endpoint) node) == null;
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        return this.children(parent).indexOf(child);
    }

    /** An edited name becomes the node's name. */
    public void valueForPathChanged(TreePath path, Object newValue)
    {
        this.hierarchy.setName((Endpoint) path.getLastPathComponent(), String.valueOf(newValue));
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        this.listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        this.listeners.remove(l);
    }

    boolean isSorted()
    {
        return this.comparator != null;
    }

    int getIndex(Endpoint node)
    {
        Endpoint parent = this.hierarchy.getParent(node);
        return this.children(parent == null ? this.getRoot() : parent).indexOf(node);
    }

    /** The node's index among its parent's children loaded anew. */
    int getNewIndex(Endpoint node)
    {
        Endpoint parent = this.hierarchy.getParent(node);
        this.cachedNodes.remove(parent == null ? this.getRoot() : parent);
        return this.getIndex(node);
    }

    /** The node's index where the listeners last saw it; it leaves that place. */
    int getOldIndex(Endpoint node)
    {
        for (Iterator it = this.cachedNodes.values().iterator(); it.hasNext();)
        {
            List children = (List) it.next();
            int i = children.indexOf(node);
            if (i >= 0)
            {
                children.remove(i);
                return i;
            }
        }
        return -1;
    }

    /** The node's own children are loaded anew. */
    void invalidate(Endpoint node)
    {
        this.cachedNodes.remove(node);
    }

    /** Loads the whole tree anew from the hierarchy. */
    void update()
    {
        this.cachedNodes.clear();
        this.children(this.getRoot());
    }

    private List children(Object parent)
    {
        List children = (List) this.cachedNodes.get(parent);
        if (children == null)
        {
            children = new ArrayList();
            Graph g = parent instanceof Endpoint ? this.hierarchy.getChildGraph((Endpoint) parent) : (Graph) parent;
            if (g != null)
            {
                for (Walker w = g.children(); w.hasCurrent(); w.advance())
                {
                    children.add(w.current());
                }
            }
            if (this.comparator != null)
            {
                Collections.sort(children, this.comparator);
            }
            this.cachedNodes.put(parent, children);
            for (int i = 0; i < children.size(); i++)
            {
                if (! this.isLeaf(children.get(i)))
                {
                    this.children(children.get(i));
                }
            }
        }
        return children;
    }
}
