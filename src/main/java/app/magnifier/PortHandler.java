package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Handles the ports of a view element.
 */
public interface PortHandler {
}
