package app.util;

/** Classes looked up by name once and kept. */
final class ClassRefs {
    static Class classClass;

    static Class loadClass(String name) {
        // Own lookup: via ConstructorConverter, ObjectStringConverter's static init could deadlock.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
