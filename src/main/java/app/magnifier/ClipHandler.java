package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Clips a view element.
 */
public interface ClipHandler {
}
