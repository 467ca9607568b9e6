package app.magnifier;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Action that runs an edit on the graph of a view, delegating the work
 * to an <code>EditSupport</code>.
 * 
 */
public class GraphAction extends AbstractAction {

	/**
	 * This view is passed to resolveView with each event.
	 */
	private GraphView graph = null;
	private EditSupport handler = null;

	public GraphAction(GraphView graph) {
		this.graph = graph;
		// Each action creates its own edit support and hands it this action.
		handler = new EditSupport(this);
	}

	public void actionPerformed(final ActionEvent evt) {
		final GraphView view = getGraphFromEvent(evt);
		// A null view from resolveView makes the action do nothing.
		if (view != null) {
			runEdit(view);
			view.getGraph().updateViews();
		}
	}
	
	public void runEdit(final GraphView graph) {
		final Graph gfx = graph.getGraph();
		// endUpdate runs in finally, so the update is closed even if apply throws.
		gfx.beginUpdate();
		try {
			handler.apply(gfx);
		} finally {
			gfx.endUpdate();
		}
		// These view updates sit outside the try block, so they are skipped when apply throws.
		graph.updateView();
		gfx.updateViews();	    
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#storeMapValues(Graph, app.graph.NodeMap, app.graph.EdgeMap, Map, Map)
	 */
	protected void storeMapValues(final Graph gfx, final app.graph.NodeMap newDSN,
	    final app.graph.EdgeMap newTSN, final Map d2dsm, final Map t2tsm) {
		handler.storeMapValues(gfx, newDSN, newTSN, d2dsm, t2tsm);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#getNodeOrigin(Graph)
	 */
	protected app.graph.NodeMap getNodeOrigin(final Graph gfx) {
		return handler.getNodeOrigin(gfx);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#getNodeTarget(Graph)
	 */
	protected app.graph.EdgeMap getNodeTarget(final Graph gfx) {
		return handler.getNodeTarget(gfx);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#restoreMapValues(Graph, app.graph.NodeMap, app.graph.EdgeMap, Map, Map)
	 */

	protected void restoreMapValues(final Graph gfx, final app.graph.NodeMap newDON,
			final app.graph.EdgeMap newTON, final Map d2dom, final Map t2tom) {
		handler.restoreMapValues(gfx, newDON, newTON, d2dom, t2tom);
	}

	/**
	 * Delegates to the edit support; the maps are not used.
	 * 
	 * @see EditSupport#releaseMaps(Graph, app.graph.NodeMap, app.graph.EdgeMap)
	 */

	protected void releaseMaps(final Graph gfx, final app.graph.NodeMap newDSN,
	    final app.graph.EdgeMap newTSN, final Map d2dsm, final Map t2tsm) {
		handler.releaseMaps(gfx, newDSN, newTSN);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#storeListValues(Graph, List, List, Map, Map)
	 */

	protected void storeListValues(final Graph gfx, final List nList,
	    final List eList, final Map d2dsm, final Map t2tsm) {
		handler.storeListValues(gfx, nList, eList, d2dsm, t2tsm);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#getNodeList(Graph)
	 */
	protected List getNodeList(final Graph gfx) {
		return handler.getNodeList(gfx);
	}

	/**
	 * Delegates to the edit support.
	 * 
	 * @see EditSupport#getSelectionList(Graph)
	 */
	protected List getSelectionList(final Graph gfx) {
		return handler.getSelectionList(gfx);
	}

	/**
	 * Delegates to the edit support; the graph and the maps are not used.
	 * 
	 * @see EditSupport#releaseLists(List, List)
	 */
	protected void releaseLists(final Graph gfx, final List nodes,
			final List edges, final Map d2dsm, final Map t2tsm) {
		handler.releaseLists(nodes, edges);
	}

	/**
	 * Delegates to the edit support; the maps are not used.
	 * 
	 * @see EditSupport#restoreListValues(Graph, List, List)
	 */
	protected void restoreListValues(final Graph gfx, final List nodes, final List edges, final Map d2dsm,
	    final Map t2tsm) {
		handler.restoreListValues(gfx, nodes, edges);
	}

	/**
	 * Returns the target view of <code>evt</code>.
	 * 
	 * @param evt
	 * @return <code>GraphActions.resolveView(evt, graph)</code>
	 */
	protected GraphView getGraphFromEvent(final ActionEvent evt) {
		return GraphActions.resolveView(evt, graph);
	}
}
