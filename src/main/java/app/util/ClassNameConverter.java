/*
 * Converts between Class objects and their fully qualified names. Names are resolved through this
 * converter's own class loader.
 */
package app.util;


final class ClassNameConverter extends ObjectStringConverter
{
    ClassNameConverter()
    {
        super(Class.class);
    }

    protected Object fromText(String text)
        throws IllegalArgumentException
    {
        try
        {
            // Passing false loads the class without running its static initializers; they run on
            // first real use.
            return Class.forName(text, false, getClass().getClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Did not find class " + text);
        }
        catch (Exception e)
        {
            // Any other loading error, such as a failing linkage, is also reported as
            // IllegalArgumentException.
            throw new IllegalArgumentException("Could not load class"+text);
        }
    }

    protected String toText(Object value)
    {
        return ((Class) value).getName();
    }

}
