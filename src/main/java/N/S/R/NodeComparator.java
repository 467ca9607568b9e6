package N.S.R;

import N.S.NodeNamer;
import app.graph.Endpoint;

import java.util.Comparator;

/**
 * Node comparator prepared for a tree view.
 *
 */
class NodeComparator implements Comparator
{
    TreeModelImpl model;

    NodeComparator(TreeModelImpl model)
    {
        this.model = model;
    }

    public int compare(Object o1, Object o2)
    {
        Endpoint n1 = (Endpoint)o1;
        Endpoint n2 = (Endpoint)o2;

        boolean isLeaf1 = this.model.isLeaf(n1);
        boolean isLeaf2 = this.model.isLeaf(n2);

        // Groups and folders sort before leaves. Nodes of the same kind sort by name.
        if (isLeaf1 && ! isLeaf2)
        {
            return 1;
        }
        else if (! isLeaf1 && isLeaf2)
        {
            return -1;
        }
        else
        {
            String name1 = ((NodeNamer) n1.getGraph()).getName(n1);
            String name2 = ((NodeNamer) n1.getGraph()).getName(n2);
            // Plain String ordering, so case matters and a null first name throws
            // NullPointerException.
            return name1.compareTo(name2);
        }
    }
}
