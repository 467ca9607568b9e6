/*
 * Builds a hierarchy with a group node holding two children and a top-level leaf, and gives the
 * group a configured PaddedBox as its realizer. It then lists the visible rows of a sorted
 * TreeModelImpl in a JTree and applies a copied default style to a Styled, printing results at
 * each stage.
 */
import N.S.NodeNamer;
import N.S.R.PaddedBox;
import N.S.R.TreeModelImpl;
import app.graph.Endpoint;
import app.magnifier.ConfigRegistry;
import app.magnifier.DefaultPortRealizer;
import app.magnifier.Graph;
import app.magnifier.RealizerConfigs;
import app.magnifier.Styled;
import app.magnifier.hierarchy.Hierarchy;

import javax.swing.JTree;

/** Builds a view graph with a group, configures a box, shows the tree and applies a style. */
public class Example {
    public static void main(String[] args) {
        Graph graph = new Graph();
        Hierarchy hierarchy = graph.getHierarchy();
        Endpoint group = hierarchy.createNode(null, "group");
        hierarchy.convertToGroup(group);
        hierarchy.createNode(group, "child b");
        hierarchy.createNode(group, "child a");
        hierarchy.createNode(null, "leaf");

        RealizerConfigs configs = DefaultPortRealizer.getFactory();
        configs.registerConfiguration("box", PaddedBox.createRegistry());
        PaddedBox box = new PaddedBox();
        box.addLabel("group");
        // The configuration must be registered under "box" on the line above before it can be
        // applied by that name.
        configs.applyConfiguration(box, "box");
        // With auto size on, PainterEntry's layout uses the preferred size rather than the current
        // one.
        box.setAutoSize(true);
        graph.setRealizer(group, box);
        System.out.println("configurations: " + configs.getConfigurationNames());
        System.out.println("group box: " + box.getBounds());

        JTree tree = new JTree(new TreeModelImpl(hierarchy, true));
        // Row 0 is the root graph, so row 1 is the root's first child.
        tree.expandRow(1);
        for (int row = 0; row < tree.getRowCount(); row++) {
            Object node = tree.getPathForRow(row).getLastPathComponent();
            // Only the root graph is not an Endpoint, and the cast requires each node's graph to
            // implement NodeNamer.
            String name = node instanceof Endpoint
                    ? ((NodeNamer) ((Endpoint) node).getGraph()).getName((Endpoint) node) : "root graph";
            System.out.println("tree row " + row + ": " + name);
        }

        ConfigRegistry styles = Styled.getConfigRegistry();
        styles.register("plain", styles.copyDefaults());
        Styled styled = new Styled();
        styled.width = 40;
        styled.height = 20;
        styles.apply(styled, "plain");
        System.out.println("styles: " + styles.getNames() + ", styled bounds: " + styled.getBounds().width + " x " + styled.getBounds().height);
    }
}
