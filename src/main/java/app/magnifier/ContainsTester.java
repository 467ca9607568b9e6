package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Tests whether a view element contains a point.
 */
public interface ContainsTester {
}
