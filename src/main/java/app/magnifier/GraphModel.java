package app.magnifier;

import app.graph.Endpoint;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes carry realizers; a node is named by its realizer's label text.
 */
public class GraphModel extends app.graph.Graph implements N.S.NodeNamer {
    private final Map realizers = new HashMap();

    /** Creates a node with a new DefaultPortRealizer. */
    public Endpoint createNode() {
        Endpoint node = super.createNode();
        setRealizer(node, new DefaultPortRealizer());
        return node;
    }

    public PortRealizer getRealizer(Endpoint node) {
        return (PortRealizer) realizers.get(node);
    }

    /** Binds the realizer to the node; the node's former realizer belongs to no node any more. */
    public void setRealizer(Endpoint node, PortRealizer realizer) {
        PortRealizer old = (PortRealizer) realizers.put(node, realizer);
        if (old != null && old != realizer) {
            old.node = null;
        }
        realizer.node = node;
        realizer.repaint();
    }

    public String getName(Endpoint node) {
        PortRealizer r = getRealizer(node);
        return r == null ? null : r.getLabelText();
    }

    /** Draws the realizer again in the views of this graph; a graph without views does nothing. */
    protected void repaint(PortRealizer realizer) {
    }

    private app.magnifier.hierarchy.Hierarchy hierarchy;

    /** The hierarchy of nested graphs with this graph as its root; made on first use. */
    public app.magnifier.hierarchy.Hierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new app.magnifier.hierarchy.Hierarchy(this);
        }
        return hierarchy;
    }
}
