package app.magnifier.hierarchy;

import N.S.R.ChangeListener;
import N.S.R.PaddedBox;
import N.S.R.TreeChange;
import app.graph.Branch;
import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import app.magnifier.GraphModel;
import app.magnifier.PortRealizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nested graphs: a root graph, and for each group or folder node the graph that holds its
 * children. Its operations tell the ChangeListeners what changed (see TreeChange).
 */
public class Hierarchy {
    private final GraphModel root;
    private final Map graphs = new HashMap();
    private final List listeners = new ArrayList();
    /** The real ends of each inter-edge. */
    private final Map realEnds = new HashMap();

    /** The graph a group or folder owns; it holds the owner's children. */
    private final class Level extends GraphModel {
        final Endpoint owner;

        Level(Endpoint owner) {
            this.owner = owner;
        }

        public Hierarchy getHierarchy() {
            return Hierarchy.this;
        }
    }

    /** A PaddedBox parent lays out again when its children change. */
    public Hierarchy(GraphModel root) {
        this.root = root;
        addChangeListener(PaddedBox.createListener());
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    private void fire(int type, Object item, Object parent) {
        TreeChange change = new TreeChange(type, item, parent);
        for (int i = 0; i < listeners.size(); i++) {
            ((ChangeListener) listeners.get(i)).handleChange(change);
        }
    }

    public GraphModel getRootGraph() {
        return root;
    }

    /** The graph holding the node's children, or null for a node that is no group or folder. */
    public GraphModel getChildGraph(Endpoint node) {
        return (GraphModel) graphs.get(node);
    }

    public boolean hasChildren(Endpoint node) {
        Graph g = getChildGraph(node);
        return g != null && g.children().hasCurrent();
    }

    /** The group or folder holding the node, or null in the root graph. */
    public Endpoint getParent(Endpoint node) {
        Graph g = node.getGraph();
        return g instanceof Level ? ((Level) g).owner : null;
    }

    private Object holder(Endpoint node) {
        Endpoint p = getParent(node);
        return p == null ? root : p;
    }

    /** For a node, the tree path of its parent; for a graph, the tree path of its owner. */
    public Object[] getPath(Object item) {
        if (item instanceof Endpoint) {
            return getNodePath(item, false);
        }
        return getNodePath(item instanceof Level ? ((Level) item).owner : root, true);
    }

    /** The tree path from the root graph down to the node (or the root graph), with or without it. */
    public Object[] getNodePath(Object item, boolean withItem) {
        LinkedList path = new LinkedList();
        if (withItem) {
            path.add(item);
        }
        while (item != root) {
            item = holder((Endpoint) item);
            path.addFirst(item);
        }
        return path.toArray();
    }

    private static Graph up(Graph g) {
        return g instanceof Level ? ((Level) g).owner.getGraph() : null;
    }

    /** The nearest graph that holds both graphs or one of their ancestors. */
    public Graph getCommonAncestor(Graph a, Graph b) {
        Set seen = new HashSet();
        for (Graph g = a; g != null; g = up(g)) {
            seen.add(g);
        }
        while (!seen.contains(b)) {
            b = up(b);
        }
        return b;
    }

    /** Adds a node with the name (null for none) under the group or folder, or to the root graph for null. */
    public Endpoint createNode(Endpoint parent, String name) {
        GraphModel g = parent == null ? root : getChildGraph(parent);
        Endpoint node = g.createNode();
        if (name != null) {
            g.getRealizer(node).addLabel(name);
        }
        fire(0, node, holder(node));
        return node;
    }

    public void removeNode(Endpoint node) {
        node.getGraph().removeNode(node);
        fire(1, node, holder(node));
    }

    /**
     * Moves the node, with its realizer, under the group or folder, or to the root graph for null.
     * A node already there stays in its place, and nothing is fired.
     */
    public void setParent(Endpoint node, Endpoint parent) {
        Object old = holder(node);
        GraphModel to = parent == null ? root : getChildGraph(parent);
        if (node.getGraph() == to) {
            return;
        }
        PortRealizer r = ((GraphModel) node.getGraph()).getRealizer(node);
        to.moveNode(node);
        to.setRealizer(node, r);
        fire(3, new Branch(Collections.singletonList(node), to), old);
    }

    /** Gives the node a graph for its children. */
    public void convertToGroup(Endpoint node) {
        graphs.put(node, new Level(node));
        fire(2, node, holder(node));
    }

    /** A plain node becomes a group, or a folder where a closed GroupRealizer draws it. */
    public boolean needsGroupConversion(Endpoint node) {
        return getChildGraph(node) == null && !isClosed(node);
    }

    public boolean needsFolderConversion(Endpoint node) {
        return getChildGraph(node) == null && isClosed(node);
    }

    private static boolean isClosed(Endpoint node) {
        PortRealizer r = ((GraphModel) node.getGraph()).getRealizer(node);
        return r instanceof GroupRealizer && ((GroupRealizer) r).isClosed();
    }

    /** A folder owns the graph of its children as a group does; its realizer shows it closed. */
    public void convertToFolder(Endpoint node) {
        convertToGroup(node);
    }

    /**
     * Connects two nodes in the nearest graph that holds them or their ancestors. Where the edge
     * joins an ancestor in place of its own end, it is an inter-edge with real ends.
     */
    public Element createEdge(Endpoint source, Endpoint target) {
        Graph g = getCommonAncestor(source.getGraph(), target.getGraph());
        Element edge = g.createEdge(lift(source, g), lift(target, g));
        if (edge.getSource() != source || edge.getTarget() != target) {
            realEnds.put(edge, new Endpoint[] {source, target});
        }
        return edge;
    }

    private Endpoint lift(Endpoint node, Graph g) {
        while (node.getGraph() != g) {
            node = getParent(node);
        }
        return node;
    }

    public boolean isInterEdge(Element edge) {
        return realEnds.containsKey(edge);
    }

    public Endpoint getRealSource(Element edge) {
        return ((Endpoint[]) realEnds.get(edge))[0];
    }

    public Endpoint getRealTarget(Element edge) {
        return ((Endpoint[]) realEnds.get(edge))[1];
    }

    /** Sets the text of the node's first label, its name. */
    public void setName(Endpoint node, String name) {
        ((GraphModel) node.getGraph()).getRealizer(node).setLabelText(name);
        fire(4, node, holder(node));
    }

    /** Begins a batch of changes; batches nest. */
    public void beginUpdate() {
        fire(10, null, null);
    }

    public void endUpdate() {
        fire(11, null, null);
    }
}
