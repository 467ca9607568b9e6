package app.util;

/** A point that can be written one coordinate at a time. */
public interface CoordinateSink {
    void setX(double x);

    void setY(double y);
}
