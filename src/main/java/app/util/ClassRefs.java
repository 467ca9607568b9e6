package app.util;

/** Classes looked up by name once and kept. */
final class ClassRefs {
    static Class classClass;

    private ClassRefs() {
    }

    static Class loadClass(String name) {
        return ConstructorConverter.loadClass(name);
    }
}
