package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Paints the highlight of a view element.
 */
public interface HighlightPainter {
}
