package app.magnifier;

/**
 * An input event of a view: its AWT event id, its mouse button and the object it comes from.
 */
public class ViewEvent {
	private final int id;
	private final int button;
	private final Object source;

	public ViewEvent(int id, int button, Object source) {
		this.id = id;
		this.button = button;
		this.source = source;
	}

	public int getId() {
		return id;
	}

	public int getButton() {
		return button;
	}

	public Object getSourceObject() {
		return source;
	}
}
