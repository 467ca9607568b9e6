package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): Calculates the bounds of a view element.
 */
public interface BoundsCalculator {
}
