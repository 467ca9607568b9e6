package app.magnifier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Interface for objects that want to customize serialization and deserialization
 * in a manner appropriate to a given execution context.
 *
 */
public interface Serializer {

    /**
     * Method called when a referenced object is serialized.
     *
     * @param out target stream
     * @param obj object to be serialized
     * @param ctx source of value
     */
    void writeValue(ValueContext ctx, Object obj, ObjectOutputStream out) throws IOException;

    /**
     * Method called when a referenced object is deserialized.
     *
     * @param in source stream
     * @param ctx target of value
     */
    Object readValue(ValueContext ctx, ObjectInputStream in) throws IOException;

    /**
     * Method called when an object should be replaced by a copy.
     *
     * @param obj object to be copied
     * @param from source of value
     * @param to target of value
     */
    Object copyValue(ValueContext from, Object obj, ValueContext to);

}
