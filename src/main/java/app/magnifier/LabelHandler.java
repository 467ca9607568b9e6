package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Handles the labels of a view element.
 */
public interface LabelHandler {
}
