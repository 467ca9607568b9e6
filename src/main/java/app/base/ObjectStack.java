package app.base;

/** A last-in, first-out stack of objects: push, pop and isEmpty. */
public class ObjectStack extends java.util.ArrayDeque<Object> {
}
