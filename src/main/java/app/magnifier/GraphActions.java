package app.magnifier;

import app.graph.Cursor2;
import app.graph.Endpoint;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Actions on the view an event comes from, or on a default view. It offers OrientationActions.
 */
public class GraphActions {
	/** Gap between neighbouring nodes. */
	private static final double GAP = 60;

	private final GraphView view;

	/** @param view the default view: the one acted on for events that come from no view */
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

	/** An action that sets the orientation of the view of each event (see setOrientation). */
	public Action createOrientationAction(String name, boolean vertical, byte mode) {
		return new OrientationAction(this, name, vertical, mode);
	}

	/**
	 * Places the nodes of the view's graph one after another, in creation order, along the flow:
	 * downwards (vertical) or to the right, and the other way with mode 1. The first node is put at
	 * the origin, and each next one a gap of GAP past its neighbour.
	 */
	public void setOrientation(GraphView view, boolean vertical, byte mode) {
		Graph graph = view.getGraph();
		double along = 0;
		boolean first = true;
		graph.beginUpdate();
		for (Cursor2 c = graph.nodes(); c.hasMore(); c.advance()) {
			PortRealizer r = graph.getRealizer((Endpoint) c.current());
			double step = (vertical ? r.getHeight() : r.getWidth()) + GAP;
			// the other way, a node ends a gap before its neighbour begins
			if (mode == 1 && !first) {
				along -= step;
			}
			r.setLocation(vertical ? 0 : along, vertical ? along : 0);
			if (mode != 1) {
				along += step;
			}
			first = false;
		}
		graph.endUpdate();
		graph.updateViews();
	}
}
