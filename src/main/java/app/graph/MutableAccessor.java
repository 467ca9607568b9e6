package app.graph;

/**
 * A property accessor that can also write the property of a key object.
 */
public interface MutableAccessor extends PropertyAccessor {
    void set(Object key, Object value);

    void setInt(Object key, int value);

    void setDouble(Object key, double value);

    void setBool(Object key, boolean value);
}
