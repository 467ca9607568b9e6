package app.magnifier;

/**
 * A handler of the input of a view, such as ClickHandler.
 */
public abstract class InputHandler {
	/** Readies the handler at the start of each press, before it acts; a plain handler has nothing to ready. */
	protected void prepare() {
	}
}
