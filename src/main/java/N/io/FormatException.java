package N.io;

import java.io.IOException;

/** Thrown when stream data has a format version the reader does not know. */
public class FormatException extends IOException {
    public FormatException() {
        super("Unknown format");
    }
}
