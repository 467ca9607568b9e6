package N.S.R;

/**
 * One change of a graph hierarchy. Types: 0 node added, 1 node removed, 2 node changed, 3 nodes
 * moved to another parent (the item is a Branch of them), 4 node renamed, 10 and 11 the begin and
 * end of a batch. The parent is the node, or the root graph, that held the item before the change.
 */
public class TreeChange
{
    private final int type;
    private final Object item;
    private final Object parent;

    public TreeChange(int type, Object item, Object parent)
    {
        this.type = type;
        this.item = item;
        this.parent = parent;
    }

    public int getType()
    {
        return this.type;
    }

    public Object getItem()
    {
        return this.item;
    }

    public Object getParent()
    {
        return this.parent;
    }
}
