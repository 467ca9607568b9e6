package N.S;

import app.magnifier.PortRealizer;

/** Configures a realizer when its configuration is applied. */
public interface JP {
    void configure(PortRealizer realizer);
}
