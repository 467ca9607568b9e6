/*
 * Swing action with a fixed vertical flag and mode byte; performing it resolves a view from the
 * event through the owner, then hands view, flag and mode to the owner's setOrientation.
 */
package app.magnifier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrientationAction extends AbstractAction {
	private final boolean vertical;
	private final byte mode;
	private final GraphActions owner;

	OrientationAction(GraphActions owner, String name, boolean vertical, byte mode) {
		super(name);
		this.owner = owner;
		this.vertical = vertical;
		this.mode = mode;
	}

	public void actionPerformed(final ActionEvent evt) {
		final GraphView view = owner.getView(evt);
		owner.setOrientation(view, vertical, mode);
	}
}
