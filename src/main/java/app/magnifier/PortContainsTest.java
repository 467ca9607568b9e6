package app.magnifier;

/** Tests whether a Port contains a point. */
public interface PortContainsTest {
    boolean contains(Port port, double x, double y);
}
