package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Paints the arrows of a view element.
 */
public interface ArrowPainter {
}
