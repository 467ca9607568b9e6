package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Paints the selection of a view element.
 */
public interface SelectionPainter {
}
