package app.magnifier;

/**
 * The path calculator of the default profile and of createDefaultHandlers.
 */
public class DefaultPathCalculator implements PathCalculator {
}
