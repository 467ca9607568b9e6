package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Tests whether a point hits a view element.
 */
public interface HitTester {
}
