package app.magnifier;

import N.S.PortLayout;
import N.S.R.Expandable;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * A realizer that paints, tests and configures itself through its PortConfiguration. Named
 * configurations come from the one RealizerConfigs of getFactory().
 */
public class DefaultPortRealizer extends PortRealizer {
    private static final RealizerConfigs FACTORY = new RealizerConfigs();

    /** Never null; a new realizer has the factory's empty default configuration. */
    protected PortConfiguration configuration;

    private PortLayout portLayout;

    public DefaultPortRealizer() {
        configuration = FACTORY.getDefaultConfiguration();
    }

    /** Copies the given realizer, with its configuration when it has one. */
    public DefaultPortRealizer(PortRealizer r) {
        super(r);
        configuration = FACTORY.getDefaultConfiguration();
        if (r instanceof DefaultPortRealizer) {
            configuration = ((DefaultPortRealizer) r).configuration;
            portLayout = ((DefaultPortRealizer) r).portLayout;
        }
    }

    public static RealizerConfigs getFactory() {
        return FACTORY;
    }

    /** Takes the state and the configuration of the given realizer. */
    protected void copyFrom(DefaultPortRealizer r) {
        adoptState(r);
        configuration = r.configuration;
        portLayout = r.portLayout;
    }

    /** The area the node's ports take, or null. */
    public PortLayout getPortLayout() {
        return portLayout;
    }

    public void setPortLayout(PortLayout portLayout) {
        this.portLayout = portLayout;
    }

    /** A plain realizer has no expandable view. */
    public Expandable getView() {
        return null;
    }

    public PortRealizer createCopy(PortRealizer r) {
        return new DefaultPortRealizer(r);
    }

    /** Called after a configuration was applied, before the repaint. */
    protected void configurationChanged() {
    }

    /** Paints through the configured N.S.pa; without one nothing is drawn. */
    public void paint(Graphics2D g) {
        if (configuration.painter != null) {
            configuration.painter.paint(this, g);
        }
    }

    /** Tests through the configured N.S.VX, else against the bounds. */
    public boolean contains(double px, double py) {
        return configuration.containsTest != null ? configuration.containsTest.contains(this, px, py)
                : super.contains(px, py);
    }

    /** Tests through the configured N.S.J_, else against the bounds. */
    public boolean intersects(double rx, double ry, double rw, double rh, Point2D hotSpot) {
        return configuration.intersectionTest != null
                ? configuration.intersectionTest.intersects(this, rx, ry, rw, rh, hotSpot)
                : super.intersects(rx, ry, rw, rh, hotSpot);
    }
}
