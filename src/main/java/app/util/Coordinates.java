package app.util;

/** A point that can be read. */
public interface Coordinates {
    double getX();

    double getY();
}
