package app.magnifier;

/**
 * The bend handler of the default profile and of createDefaultHandlers.
 */
public class DefaultBendHandler implements BendHandler {
}
