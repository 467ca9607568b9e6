package N.S;

import app.magnifier.PortRealizer;

/** Tests whether a configured realizer contains a point. */
public interface VX {
    boolean contains(PortRealizer realizer, double x, double y);
}
