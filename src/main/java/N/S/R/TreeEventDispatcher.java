/*
 * Translates graph change notifications into Swing TreeModelEvents for the listeners of the owning
 * TreeModelImpl, taking paths from the model's hierarchy and child indices from the model. Outside
 * a batch, each event goes straight to a fire method. Between a begin (type 10) and its matching
 * end (type 11), events are queued as PendingEvent objects instead. When the outermost batch ends,
 * zero or one queued event is replayed as is, while several are collapsed into one
 * structure-changed event at a common ancestor or the root. Re-sorts and branch changes are
 * reported as a removal followed by an insertion.
 */
package N.S.R;

import app.graph.Branch;
import app.graph.Endpoint;
import app.graph.Graph;
import app.graph.Walker;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Structural tree change listener that manages how tree changes are processed.
 *
 */
class TreeEventDispatcher implements ChangeListener
{
    /**
     * The owning model, which supplies the hierarchy, the listener list, the node cache and the
     * index lookups this dispatcher reads.
     */
    private final TreeModelImpl model;
    /**
     * Nesting count of open batches. Events are queued while it is above zero, so nested begin/end
     * pairs flush only at the outermost end.
     */
    private int batchDepth;
    /**
     * Events held back during a batch, in arrival order. It is cleared after each flush.
     */
    private List pending;
    
    /**
     * The constructor is package-private: the TreeModelImpl creates its own dispatcher.
     */
    TreeEventDispatcher(TreeModelImpl model)
    {
        this.model = model;
        this.pending = new ArrayList();
    }
    
    /**
     * Dispatches on the change type, and any type not listed reaches the default and produces no
     * event. Every case handles its events the same way: it fires them at once when batchDepth is
     * 0 and otherwise appends a PendingEvent.
     */
    public void handleChange(TreeChange c)
    {
        switch (c.getType())
        {
            case 10:
                // A batch of changes begins.
                this.batchDepth++;
                break;
            case 11:
                // A batch of changes ends; queued events go out when the outermost batch ends.
                this.batchDepth--;
                // Only the outermost end flushes. For example, with two nested batches an inner
                // end takes the depth from 2 to 1 and the queue stays as it is.
                if (this.batchDepth == 0)
                {
                    // Two or more queued events are replaced by a single structure change instead
                    // of being replayed one by one.
                    if (this.pending.size() > 1)
                    {
                        // Above 500 queued events the ancestor search is skipped, and the whole
                        // tree is reported changed from the model root.
                        if (this.pending.size() > 500)
                        {
                            this.fireStructureChanged(new TreeModelEvent(
                                this, new Object[] { this.model.getRoot() }));
                        }
                        else
                        {
                            Graph ancestor = null;
                            // Folds the graphs of all queued paths through getCommonAncestor. For
                            // example, events ending at nodes of graphs G1 and G2 reduce to
                            // getCommonAncestor(G1, G2).
                            for (int i = 0, ii = this.pending.size(); i < ii; i++)
                            {
                                PendingEvent pe = (PendingEvent) this.pending.get(i);
                                Object last = pe.event.getTreePath().getLastPathComponent();
                                if (last instanceof Endpoint)
                                {
                                    Graph graph = ((Endpoint) last).getGraph();
                                    // A null graph leaves the fold unchanged. While ancestor is
                                    // still null, the next non-null graph seeds it.
                                    if (ancestor == null)
                                    {
                                        ancestor = graph;
                                    }
                                    else if (graph != null)
                                    {
                                        ancestor = this.model.hierarchy.getCommonAncestor(ancestor, graph);
                                    }
                                }
                                else
                                {
                                    // Not a node, so the root graph is used.
                                    ancestor = this.model.hierarchy.getRootGraph();
                                    break;
                                }
                            }

                            // ancestor is null here only when every queued path ended at an
                            // Endpoint whose graph was null.
                            if (ancestor != null)
                            {
                                // Use path to graph ancestor.
                                Object[] path = this.model.hierarchy.getPath(ancestor);
                                TreePath tp = new TreePath(path);
                                this.fireStructureChanged(new TreeModelEvent(this, tp));
                            }
                            else
                            {
                                // Use root graph.
                                this.fireStructureChanged(new TreeModelEvent(
                                    this, new Object[] { this.model.getRoot() }));
                            }
                        }
                    }
                    else
                    {
                        // Zero or one queued event is replayed unchanged through
                        // PendingEvent.dispatch, which is handed the model's listener list.
                        for (int i = 0, ii = this.pending.size(); i < ii; i++)
                        {
                            PendingEvent pe = (PendingEvent) this.pending.get(i);
                            pe.dispatch(this.model.listeners);
                        }
                    }
                    // Cleared whether the events were replayed or collapsed. The model is then
                    // updated once for each outermost batch.
                    this.pending.clear();
                    
                    this.model.update();
                }
                break;
            case 0:
            {
                // The parent path comes from the hierarchy and the index from getNewIndex; the
                // removal case below uses getOldIndex instead.
                Endpoint ep = (Endpoint) c.getItem();
                Object[] path = this.model.hierarchy.getPath(ep);

                int[] childIndex = new int[] { this.model.getNewIndex(ep) };
                Object[] children = new Object[] { ep };

                // Event for adding node.
                TreeModelEvent event = new TreeModelEvent(this, path, childIndex, children);
                if (this.batchDepth == 0)
                {
                    this.fireNodesInserted(event);
                }
                else
                {
                    // Queued with tag 1, the tag every queued insertion in this class uses.
                    // Removals use 0 and node changes use 2.
                    this.pending.add(new PendingEvent(event, (byte) 1));
                }
                break;
            }
            case 1:
            {
                Endpoint ep = (Endpoint) c.getItem();
                Object[] path = this.model.hierarchy.getPath(ep);

                int[] childIndex = new int[] { this.model.getOldIndex(ep) };
                Object[] children = new Object[] { ep };

                // The node leaves cachedNodes only after getOldIndex has supplied the removal
                // index.
                this.model.cachedNodes.remove(ep);

                // Event for removing node.
                TreeModelEvent event = new TreeModelEvent(this, path, childIndex, children);
                if (this.batchDepth == 0)
                {
                    this.fireNodesRemoved(event);
                }
                else
                {
                    this.pending.add(new PendingEvent(event, (byte) 0));
                }
                break;
            }
            case 4:
                // Type 4 produces events only in a sorted tree. When the tree is unsorted it is
                // ignored; when sorted it falls into the type 2 handling below.
                if (! this.model.isSorted())
                {
                    break;
                }
                // Falls through to the node change.
            case 2:
            {
                Endpoint n = (Endpoint) c.getItem();
                Object[] path = this.model.hierarchy.getPath(n);

                int[] childIndex = new int[1];
                Object[] children = new Object[1];

                // In an unsorted tree the change is reported as one nodes-changed event at the
                // node's current getIndex.
                if (! this.model.isSorted())
                {
                    childIndex[0] = this.model.getIndex(n);
                    children[0] = n;

                    // Event for changing node.
                    TreeModelEvent event = new TreeModelEvent(this, path, childIndex, children);
                    if (this.batchDepth == 0)
                    {
                        this.fireNodesChanged(event);
                    }
                    else
                    {
                        this.pending.add(new PendingEvent(event, (byte) 2));
                    }
                    break;
                }

                // In a sorted tree the node may move, so it is removed and inserted again.
                this.model.invalidate(n);
                childIndex[0] = this.model.getOldIndex(n);
                children[0] = n;

                TreeModelEvent event = new TreeModelEvent(this, path, childIndex, children);
                if (this.batchDepth == 0)
                {
                    this.fireNodesRemoved(event);
                }
                else
                {
                    this.pending.add(new PendingEvent(event, (byte) 0));
                }

                int[] insertedIndex = new int[] { this.model.getNewIndex(n) };
                Object[] inserted = new Object[] { n };

                event = new TreeModelEvent(this, path, insertedIndex, inserted);
                if (this.batchDepth == 0)
                {
                    this.fireNodesInserted(event);
                    // Outside a batch the model is updated right after the insertion. Inside a
                    // batch the update waits for the flush.
                    this.model.update();
                }
                else
                {
                    this.pending.add(new PendingEvent(event, (byte) 1));
                }
                break;
            }
            case 3:
            case 8:
            {
                // The branch's endpoints are first reported removed under the path of the change's
                // parent, then inserted again under the path of the branch owner, so the two paths
                // can differ.
                Branch b = (Branch) c.getItem();
                // Take parent as siblings.
                Object[] siblings = this.model.hierarchy.getNodePath(c.getParent(), true);

                // Remove nodes in branch.
                Walker w = b.endpoints();
                while (w.hasCurrent())
                {
                    Endpoint n = w.current();
                    // Each endpoint is invalidated before its old index is read, giving one
                    // removal event per endpoint.
                    this.model.invalidate(n);

                    int[] removedIndex = new int[] { this.model.getOldIndex(n) };
                    Object[] removed = new Object[] { n };

                    // Event for removing node.
                    TreeModelEvent event = new TreeModelEvent(this, siblings, removedIndex, removed);
                    if (this.batchDepth == 0)
                    {
                        this.fireNodesRemoved(event);
                    }
                    else
                    {
                        this.pending.add(new PendingEvent(event, (byte) 0));
                    }

                    w.advance();
                }
                // Recalculate siblings after removing nodes.
                siblings = this.model.hierarchy.getPath(b.getOwner());
                // Insert the nodes of the branch again.
                w = b.endpoints();
                // A fresh walker is needed because the first loop advanced its walker until
                // hasCurrent was false.
                while (w.hasCurrent())
                {
                    Endpoint n = w.current();

                    int[] insertedIndex = new int[] { this.model.getNewIndex(n) };
                    Object[] inserted = new Object[] { n };

                    // Event for adding node.
                    TreeModelEvent event = new TreeModelEvent(this, siblings, insertedIndex, inserted);
                    if (this.batchDepth == 0)
                    {
                        this.fireNodesInserted(event);
                        this.model.update();
                    }
                    else
                    {
                        this.pending.add(new PendingEvent(event, (byte) 1));
                    }

                    // Endpoints that have child graphs also get insertion events for their whole
                    // subtree through queueChildren.
                    if (this.model.hierarchy.hasChildren(n))
                    {
                        this.queueChildren(n);
                    }

                    w.advance();
                }
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Emits one insertion event for each child of ep's child graph, at getIndex under that graph's
     * path. It recurses depth-first into children that have their own child graphs, so the
     * recursion goes as deep as the hierarchy nests. Like the other cases, it fires at once or
     * queues depending on batchDepth.
     */
    private void queueChildren(Endpoint ep)
    {
        Graph g = this.model.hierarchy.getChildGraph(ep);
        Object[] siblings = this.model.hierarchy.getPath(g);

        // Populate nodes in branch.
        Walker w = g.children();
        while (w.hasCurrent())
        {
            Endpoint node = w.current();

            int[] childIndex = new int[] { this.model.getIndex(node) };
            Object[] children = new Object[] { node };

            // Event for adding node.
            TreeModelEvent event = new TreeModelEvent(this, siblings, childIndex, children);
            if (this.batchDepth == 0)
            {
                this.fireNodesInserted(event);
            }
            else
            {
                this.pending.add(new PendingEvent(event, (byte) 1));
            }

            // Recurse into nodes that have children.
            if (this.model.hierarchy.hasChildren(node))
            {
                this.queueChildren(node);
            }

            w.advance();
        }
    }
    
	/**
	 * The listener list is copied into an array before the loop, so listeners that add or remove
	 * listeners during a callback do not disturb this pass. Nothing is sent when the list is null
	 * or empty.
	 */
	private void fireNodesInserted(TreeModelEvent event)
    {
		if (this.model.listeners != null && ! this.model.listeners.isEmpty())
        {
			TreeModelListener[] modelListener = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray(modelListener);

			for (int i = 0; i < modelListener.length; i++)
            {
                modelListener[i].treeNodesInserted(event);
            }
		}
	}
	
	/**
	 * Same copy-then-loop pattern, reached only for unsorted node changes when no batch is open.
	 */
	private void fireNodesChanged(TreeModelEvent event)
    {
		if (this.model.listeners != null && ! this.model.listeners.isEmpty())
        {
			TreeModelListener[] modelListener = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray(modelListener);

			for (int i = 0; i < modelListener.length; i++)
            {
                modelListener[i].treeNodesChanged(event);
            }
		}
	}
	
	/**
	 * Used only when a batch is collapsed, with a path to the common ancestor graph or the model
	 * root.
	 */
	private void fireStructureChanged(TreeModelEvent event)
    {
		if (this.model.listeners != null && ! this.model.listeners.isEmpty())
        {
			TreeModelListener[] modelListener = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray(modelListener);

			for (int i = 0; i < modelListener.length; i++)
            {
                modelListener[i].treeStructureChanged(event);
            }
		}
	}
	
	/**
	 * Called for plain removals, for the removal half of sorted re-ordering and for branch
	 * changes.
	 */
	private void fireNodesRemoved(TreeModelEvent event)
    {
		if (this.model.listeners != null && ! this.model.listeners.isEmpty())
        {
			TreeModelListener[] modelListener = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray(modelListener);

			for (int i = 0; i < modelListener.length; i++)
            {
                modelListener[i].treeNodesRemoved(event);
            }
		}
	}
}
