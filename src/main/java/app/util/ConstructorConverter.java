package app.util;

import java.lang.reflect.Constructor;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ConstructorConverter extends ObjectStringConverter {
	private Class type;

	public ConstructorConverter(Class type) {
		super(type);
		this.type = type;
	}

	// Registers under baseType but builds instances of type.
	public ConstructorConverter(Class type, Class baseType) {
		super(baseType);
		this.type = type;
	}

    static Class stringClass;

	// Needs a public constructor taking one String; any failure, including one thrown by it,
	// becomes IllegalArgumentException.
	protected Object fromText(String text) throws IllegalArgumentException {
		Object obj;
		try {
			Constructor ctor = type.getConstructor(new Class[] { stringClass==null? stringClass= loadClass("java.lang.String"): stringClass });
			obj = ctor.newInstance(new Object[] { text });
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not deserialize " + text
					+ " " + e);
		}
		return obj;
	}
	protected String toText(Object value) throws IllegalArgumentException {
		return value.toString();
	}

    // Turns the checked lookup failure into an error.
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
