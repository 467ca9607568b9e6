package app.magnifier;

import java.awt.event.MouseEvent;

/**
 * A recorded press, drag, release and click (each may be null), with the first mode of the
 * chain that recorded them.
 */
public class MouseSequence {
	private final ViewMode firstMode;
	private final MouseEvent press;
	private final MouseEvent drag;
	private final MouseEvent release;
	private final MouseEvent click;

	public MouseSequence(ViewMode firstMode, MouseEvent press, MouseEvent drag, MouseEvent release,
	    MouseEvent click) {
		this.firstMode = firstMode;
		this.press = press;
		this.drag = drag;
		this.release = release;
		this.click = click;
	}

	public ViewMode getFirstMode() {
		return firstMode;
	}

	public MouseEvent getPressEvent() {
		return press;
	}

	public MouseEvent getDragEvent() {
		return drag;
	}

	public MouseEvent getReleaseEvent() {
		return release;
	}

	public MouseEvent getClickEvent() {
		return click;
	}
}
