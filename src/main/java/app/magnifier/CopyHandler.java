package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Copies a view element.
 */
public interface CopyHandler {
}
