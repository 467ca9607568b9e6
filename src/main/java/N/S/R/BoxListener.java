package N.S.R;

import app.graph.Branch;
import app.graph.Endpoint;
import app.magnifier.GraphModel;
import app.magnifier.PortRealizer;

/**
 * Marks the PaddedBox of a parent node for refresh when a child is added, removed or moved.
 */
public class BoxListener implements ChangeListener
{
    public void handleChange(TreeChange change)
    {
        switch (change.getType())
        {
            case 3:
                // the new parent, which now holds the moved nodes
                Endpoint moved = ((Branch) change.getItem()).endpoints().current();
                refresh(((GraphModel) moved.getGraph()).getHierarchy().getParent(moved));
                // the former parent too
            case 0:
            case 1:
                refresh(change.getParent());
                break;
            default:
                break;
        }
    }

    /** The parent may be the root graph, which has no realizer. */
    private static void refresh(Object parent)
    {
        if (parent instanceof Endpoint)
        {
            Endpoint node = (Endpoint) parent;
            PortRealizer r = ((GraphModel) node.getGraph()).getRealizer(node);
            if (r instanceof PaddedBox)
            {
                ((PaddedBox) r).setNeedsRefresh(true);
            }
        }
    }
}
