package app.magnifier;

/**
 * A mode of a GraphView. The modes of a view form a chain, in the order they were added, through
 * getNext.
 */
public class ViewMode implements ModeController {
	/** The view this mode is on, or null. */
	GraphView view;
	ViewMode next;
	private boolean active = true;

	/** The mode after this one in its view's chain, or null. */
	public ViewMode getNext() {
		return next;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** Drops the state of a gesture in progress; a plain mode keeps none. */
	public void reset() {
	}

	/** Puts this mode on the view; called by GraphView.addViewMode. */
	public void setView(GraphView view) {
		this.view = view;
	}
}
