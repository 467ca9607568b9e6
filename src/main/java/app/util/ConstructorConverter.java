/*
 * Builds objects from text by calling the target type's public constructor that takes one String,
 * and turns objects back into text with toString. The two-argument constructor registers the
 * converter under a base type while still building instances of type.
 */
package app.util;

import java.lang.reflect.Constructor;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ConstructorConverter extends ObjectStringConverter {
	private Class type;

	public ConstructorConverter(Class type) {
		super(type);
		this.type = type;
	}

	public ConstructorConverter(Class type, Class baseType) {
		super(baseType);
		this.type = type;
	}

	protected Object fromText(String text) throws IllegalArgumentException {
		try {
			// Any failure is rethrown as IllegalArgumentException with the cause's text appended,
			// including a missing String constructor or one that throws.
			Constructor ctor = type.getConstructor(String.class);
			return ctor.newInstance(text);
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not deserialize " + text
					+ " " + e);
		}
	}
	protected String toText(Object value) throws IllegalArgumentException {
		return value.toString();
	}
}
