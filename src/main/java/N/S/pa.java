package N.S;

import app.magnifier.PortRealizer;

import java.awt.Graphics2D;

/** Paints a configured realizer. */
public interface pa {
    void paint(PortRealizer realizer, Graphics2D g);
}
