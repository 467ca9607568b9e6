package app.util;

/** A double value that can be read and set. */
public interface Value {
    double getValue();

    void setValue(double value);
}
