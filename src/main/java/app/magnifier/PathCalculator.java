package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Calculates the path of a view element.
 */
public interface PathCalculator {
}
