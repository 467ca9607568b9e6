/*
 * Checks the static string conversion registry: constructing a ConstructorConverter registers it
 * for its own class or a given type, Class values go by class name, and failures come out as
 * IllegalArgumentException.
 */
package app.util;

import static app.util.ObjectStringConverter.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;

public class ObjectStringConverterTest {
    @Test
    public void convertsThroughRegisteredConverters() {
        new ConstructorConverter(Integer.class);
        assertEquals(42, convertFromString("42", Integer.class));
        assertEquals("42", convertToString(42));
        // Registered under CharSequence, so asking for a CharSequence builds a StringBuilder.
        new ConstructorConverter(StringBuilder.class, CharSequence.class);
        assertTrue(convertFromString("ab", CharSequence.class) instanceof StringBuilder);
        assertEquals("java.lang.String", convertToString(String.class));
        assertSame(String.class, convertFromString("java.lang.String", Class.class));
    }

    @Test
    public void failuresAreIllegalArguments() {
        new ConstructorConverter(ArrayList.class);
        // ArrayList has no constructor taking a String, so the conversion fails.
        assertThrows(IllegalArgumentException.class, () -> convertFromString("x", ArrayList.class));
        assertThrows(IllegalArgumentException.class, () -> convertFromString("no.Such", Class.class));
    }
}
