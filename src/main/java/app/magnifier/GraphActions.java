package app.magnifier;

import app.graph.Cursor2;
import app.graph.Endpoint;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Actions on the view an event comes from, or on a default view. It offers OrientationActions.
 */
public class GraphActions {
	/** Distance between the places of neighbouring nodes. */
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

	/** An action that sets the orientation of the view of each event (see setOrientation). */
	public Action createOrientationAction(String name, boolean vertical, byte mode) {
		return new OrientationAction(this, name, vertical, mode);
	}

	/**
	 * Places the nodes of the view's graph one after another, in creation order, along the flow:
	 * downwards (vertical) or to the right, and the other way with mode 1.
	 */
	public void setOrientation(GraphView view, boolean vertical, byte mode) {
		Graph graph = view.getGraph();
		double along = 0;
		graph.beginUpdate();
		for (Cursor2 c = graph.nodes(); c.hasMore(); c.advance()) {
			graph.getRealizer((Endpoint) c.current()).setLocation(vertical ? 0 : along, vertical ? along : 0);
			along += mode == 1 ? -GAP : GAP;
		}
		graph.endUpdate();
		graph.updateViews();
	}
}
