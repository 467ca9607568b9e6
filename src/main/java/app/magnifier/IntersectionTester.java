package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Tests whether a view element intersects a rectangle.
 */
public interface IntersectionTester {
}
