package N.S.R;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch, with the listener call it stands for: 0 remove,
 * 1 insert, 2 change.
 */
class PendingEvent
{
    final TreeModelEvent event;
    private final byte call;

    PendingEvent(TreeModelEvent event, byte call)
    {
        this.event = event;
        this.call = call;
    }

    void dispatch(List listeners)
    {
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++)
        {
            TreeModelListener l = (TreeModelListener) all[i];
            if (this.call == 1)
            {
                l.treeNodesInserted(this.event);
            }
            else if (this.call == 0)
            {
                l.treeNodesRemoved(this.event);
            }
            else
            {
                l.treeNodesChanged(this.event);
            }
        }
    }
}
