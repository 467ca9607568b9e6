package app.graph;

/**
 * Reads a property of a key object as an object, an int, a double or a boolean.
 */
public interface PropertyAccessor {
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    boolean getBool(Object key);
}
