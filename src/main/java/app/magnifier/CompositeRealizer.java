package app.magnifier;

import java.awt.Graphics2D;
import java.util.Arrays;

/**
 * Draws through the active one of its realizers; its own bounds, colours and labels are the state
 * they share. The first realizer is active at the start.
 */
public class CompositeRealizer extends PortRealizer {
    private final PortRealizer[] realizers;
    private PortRealizer active;

    public CompositeRealizer(PortRealizer... realizers) {
        this.realizers = realizers;
        active = realizers[0];
    }

    public PortRealizer getRealizer(int i) {
        return realizers[i];
    }

    public PortRealizer getSharedState() {
        return this;
    }

    public void setActiveRealizer(PortRealizer r) {
        active = r;
    }

    public void paint(Graphics2D g) {
        active.paint(g);
    }

    /** Copies the composite, each of its realizers, and which one is active. */
    public PortRealizer createCopy(PortRealizer r) {
        CompositeRealizer c = (CompositeRealizer) r;
        PortRealizer[] copies = new PortRealizer[c.realizers.length];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = c.realizers[i].createCopy(c.realizers[i]);
        }
        CompositeRealizer copy = new CompositeRealizer(copies);
        copy.adoptState(c);
        copy.active = copies[Arrays.asList(c.realizers).indexOf(c.active)];
        return copy;
    }
}
