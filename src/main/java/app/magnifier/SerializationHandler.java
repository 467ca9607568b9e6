package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Writes and reads a view element.
 */
public interface SerializationHandler {
}
