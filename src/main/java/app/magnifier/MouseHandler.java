package app.magnifier;

/**
 * A handler of the mouse presses of a view, attached to the view and its controller (see
 * ClickHandler).
 */
public interface MouseHandler {
}
