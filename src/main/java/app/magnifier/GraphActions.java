package app.magnifier;

import app.graph.Cursor2;
import app.graph.Element;
import app.graph.Endpoint;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import javax.swing.Action;

/**
 * Actions on the view an event comes from, or on a default view. It offers OrientationActions,
 * which lay the graph out in the flow direction they are named after.
 */
public class GraphActions {
	/** Distance between the centres of neighbouring layers, and of neighbours in a layer. */
	private static final double GAP = 60;

	private final GraphView view;

	/** @param view the view of events that come from no view, or null */
	public GraphActions(GraphView view) {
		this.view = view;
	}

	/** The view the event comes from, else the given view. */
	public static GraphView resolveView(ActionEvent evt, GraphView view) {
		return evt.getSource() instanceof GraphView ? (GraphView) evt.getSource() : view;
	}

	public GraphView getView(ActionEvent evt) {
		return resolveView(evt, view);
	}

	/** Top to bottom, bottom to top, left to right and right to left. */
	public Action[] getOrientationActions() {
		return new Action[] {new OrientationAction(this, "Top to Bottom", true, (byte) 0),
		    new OrientationAction(this, "Bottom to Top", true, (byte) 1),
		    new OrientationAction(this, "Left to Right", false, (byte) 0),
		    new OrientationAction(this, "Right to Left", false, (byte) 1)};
	}

	/**
	 * Lays the graph of the view out in layers along the flow, downwards (vertical) or to the
	 * right, and the other way with mode 1: an edge's target lies at least one layer past its
	 * source (cycles end at the last layer). Each layer holds its nodes in creation order.
	 */
	public void setOrientation(GraphView view, boolean vertical, byte mode) {
		Graph graph = view.getGraph();
		int n = 0;
		for (Cursor2 c = graph.nodes(); c.hasMore(); c.advance()) {
			n++;
		}
		int[] layer = new int[n];
		for (int pass = 1; pass < n; pass++) {
			for (Iterator it = graph.elements(); it.hasNext();) {
				Element e = (Element) it.next();
				int t = e.getTarget().index();
				layer[t] = Math.max(layer[t], Math.min(layer[e.getSource().index()] + 1, n - 1));
			}
		}
		int[] used = new int[n];
		graph.beginUpdate();
		for (Cursor2 c = graph.nodes(); c.hasMore(); c.advance()) {
			Endpoint node = (Endpoint) c.current();
			int l = layer[node.index()];
			double along = (mode == 1 ? -l : l) * GAP;
			double across = used[l]++ * GAP;
			PortRealizer r = graph.getRealizer(node);
			r.setLocation((vertical ? across : along) - r.getWidth() / 2,
			    (vertical ? along : across) - r.getHeight() / 2);
		}
		graph.endUpdate();
		graph.updateViews();
	}
}
