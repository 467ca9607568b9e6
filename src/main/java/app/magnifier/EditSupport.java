package app.magnifier;

import app.graph.Cursor2;
import app.graph.EdgeMap;
import app.graph.Element;
import app.graph.Endpoint;
import app.graph.NodeMap;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The edit of a GraphAction: the node origins and edge targets (maps) and the selection (lists)
 * are taken from the graph, stored and put back, each step through the action's hooks, so a
 * subclass of the action edits the graph by changing the values in a hook.
 */
class EditSupport {
	private final GraphAction action;

	EditSupport(GraphAction action) {
		this.action = action;
	}

	/** Runs the edit on the graph. */
	void apply(final Graph gfx) {
		NodeMap nodeMap = action.getNodeOrigin(gfx);
		EdgeMap edgeMap = action.getNodeTarget(gfx);
		Map nodeStore = new HashMap();
		Map edgeStore = new HashMap();
		action.storeMapValues(gfx, nodeMap, edgeMap, nodeStore, edgeStore);
		List nodes = action.getNodeList(gfx);
		List selection = action.getSelectionList(gfx);
		action.storeListValues(gfx, nodes, selection, nodeStore, edgeStore);
		action.restoreMapValues(gfx, nodeMap, edgeMap, nodeStore, edgeStore);
		action.restoreListValues(gfx, nodes, selection, nodeStore, edgeStore);
		action.releaseMaps(gfx, nodeMap, edgeMap, nodeStore, edgeStore);
		action.releaseLists(gfx, nodes, selection, nodeStore, edgeStore);
	}

	/** Each node's origin: the top left corner of its realizer. */
	NodeMap getNodeOrigin(final Graph gfx) {
		NodeMap map = new NodeMap();
		for (Object node : getNodeList(gfx)) {
			map.put((Endpoint) node, gfx.getRealizer((Endpoint) node).getLocation());
		}
		return map;
	}

	/** Each edge's target node. */
	EdgeMap getNodeTarget(final Graph gfx) {
		EdgeMap map = new EdgeMap();
		for (Iterator it = gfx.elements(); it.hasNext();) {
			Element edge = (Element) it.next();
			map.put(edge, edge.getTarget());
		}
		return map;
	}

	/** Keeps the values of the maps in the stores. */
	void storeMapValues(final Graph gfx, final NodeMap nodeMap, final EdgeMap edgeMap,
	    final Map nodeStore, final Map edgeStore) {
		nodeStore.putAll(nodeMap);
		edgeStore.putAll(edgeMap);
	}

	/** Puts the stored origins and targets on the graph. */
	void restoreMapValues(final Graph gfx, final NodeMap nodeMap, final EdgeMap edgeMap,
	    final Map nodeStore, final Map edgeStore) {
		for (Object o : nodeStore.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Point2D p = (Point2D) e.getValue();
			gfx.getRealizer((Endpoint) e.getKey()).setLocation(p.getX(), p.getY());
		}
		for (Object o : edgeStore.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Element edge = (Element) e.getKey();
			gfx.changeEdge(edge, edge.getSource(), (Endpoint) e.getValue());
		}
	}

	void releaseMaps(final Graph gfx, final NodeMap nodeMap, final EdgeMap edgeMap) {
		nodeMap.clear();
		edgeMap.clear();
	}

	/** The nodes, in creation order. */
	List getNodeList(final Graph gfx) {
		List list = new ArrayList();
		for (Cursor2 c = gfx.nodes(); c.hasMore(); c.advance()) {
			list.add(c.current());
		}
		return list;
	}

	/** The nodes whose realizer is selected. */
	List getSelectionList(final Graph gfx) {
		List list = new ArrayList();
		for (Object node : getNodeList(gfx)) {
			if (gfx.getRealizer((Endpoint) node).isSelected()) {
				list.add(node);
			}
		}
		return list;
	}

	/** The lists hold their values themselves: nothing goes into the stores. */
	void storeListValues(final Graph gfx, final List nodes, final List selection,
	    final Map nodeStore, final Map edgeStore) {
	}

	/** Selects the listed nodes that are in the selection, and deselects the others. */
	void restoreListValues(final Graph gfx, final List nodes, final List selection) {
		for (Object node : nodes) {
			gfx.getRealizer((Endpoint) node).setSelected(selection.contains(node));
		}
	}

	void releaseLists(final List nodes, final List selection) {
		nodes.clear();
		selection.clear();
	}
}
