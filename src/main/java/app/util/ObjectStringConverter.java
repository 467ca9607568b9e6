package app.util;

import java.util.Hashtable;
import java.util.Map;

/**
 * Turns objects of one class into text and back. Each converter registers itself under its class
 * when it is constructed; the static calls find the converter for a class there.
 */
public abstract class ObjectStringConverter {
    private static final Map<Class, ObjectStringConverter> converters = new Hashtable<>();

    static {
        new ClassNameConverter();
    }

    protected ObjectStringConverter(Class type) {
        converters.put(type, this);
    }

    protected abstract Object fromText(String text) throws IllegalArgumentException;

    protected abstract String toText(Object value) throws IllegalArgumentException;

    public static String convertToString(Object value) {
        return find(value.getClass()).toText(value);
    }

    public static Object convertFromString(String text, Class type) {
        return find(type).fromText(text);
    }

    private static ObjectStringConverter find(Class type) {
        ObjectStringConverter converter = converters.get(type);
        if (converter == null) {
            throw new IllegalArgumentException("No converter for " + type.getName());
        }
        return converter;
    }
}
