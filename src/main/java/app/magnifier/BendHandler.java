package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Handles the bends of a view element.
 */
public interface BendHandler {
}
