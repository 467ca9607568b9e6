package app.magnifier;

/**
 * The source or target of a value handled by a Serializer.
 */
public interface ValueContext {
}
