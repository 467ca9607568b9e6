package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns objects of one class into text and back. Each converter registers itself under its class
 * when it is constructed; the static calls find the converter for a class there.
 */
public abstract class ObjectStringConverter {
    private static final Map<Class, ObjectStringConverter> converters = new HashMap<>();

    static {
        new ClassNameConverter();
    }

    protected ObjectStringConverter(Class type) {
        synchronized (converters) {
            converters.put(type, this);
        }
    }

    protected abstract Object fromText(String text) throws IllegalArgumentException;

    protected abstract String toText(Object value) throws IllegalArgumentException;

    /**
     * Uses the converter of the value's class, or else of its nearest registered superclass.
     */
    public static String convertToString(Object value) {
        for (Class c = value.getClass(); c != null; c = c.getSuperclass()) {
            ObjectStringConverter converter = find(c);
            if (converter != null) {
                return converter.toText(value);
            }
        }
        throw new IllegalArgumentException("No converter for " + value.getClass().getName());
    }

    public static Object convertFromString(String text, Class type) {
        ObjectStringConverter converter = find(type);
        if (converter == null) {
            throw new IllegalArgumentException("No converter for " + type.getName());
        }
        return converter.fromText(text);
    }

    private static ObjectStringConverter find(Class type) {
        synchronized (converters) {
            return converters.get(type);
        }
    }
}
