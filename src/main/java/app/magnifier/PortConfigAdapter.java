/*
 * Adapts a map of behaviour objects keyed by class into a port renderer and hit tester. The
 * constructor builds one realizer from the map through RealizerConfigs, starting from a shared
 * empty template. It also records whether the VX, J_ and pa entries are bound. Each contains,
 * intersects and drawWith call builds a fresh per-port realizer from that realizer, carrying the
 * port, its bounds and its selection state, and delegates to it. A call whose entry was not bound
 * throws IllegalStateException, and the colour and style accessors act on the single shared
 * realizer.
 */
package app.magnifier;

import N.S.J_;
import N.S.VX;
import N.S.iS;
import N.S.pa;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigAdapter implements GraphicsRenderer, PortContainsTest, PortIntersectionTest {
    private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Built once at class load; every adapter's realizer starts from this template, which has zero
     * size, no colours and no labels.
     */
    private static final PortRealizer DEFAULT_REALIZER = createDefaultRealizer();

    private final PortRealizer realizer;
    private final boolean hasContainsTest;
    private final boolean hasIntersectionTest;
    private final boolean hasPainter;
    /**
     * Gates selection: a port is configured or drawn as selected only while this is true.
     */
    private boolean highlighted;

    public PortConfigAdapter(Map config) {
        this.realizer = buildRealizer(config);
        // The capability flags are fixed here, so later edits to the map are not seen.
        this.hasContainsTest = isBound(VX.class, config);
        this.hasIntersectionTest = isBound(J_.class, config);
        this.hasPainter = isBound(pa.class, config);
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean contains(Port port, double x, double y) {
        if (this.hasContainsTest) {
            return this.realizerFor(port).contains(x, y);
        }
        throw new IllegalStateException("No ContainsTest implementation");
    }

    public void drawWith(Port port, Graphics2D target) {
        if (this.hasPainter) {
            PortRealizer r = this.realizerFor(port);
            // Replaces the selection set in configureRealizer with one that also depends on the
            // target graphics.
            boolean selected = this.getHighlighted() && Port.isSelectedFor(port, target);
            r.setSelected(selected);
            r.paint(target);
            if (!PortRealizer.strictMode) {
                return;
            }
        }
        throw new IllegalStateException("No Painter implementation.");
    }

    public boolean intersects(Port port, double x, double y, double width, double height, Point2D hotSpot) {
        if (this.hasIntersectionTest) {
            return this.realizerFor(port).intersects(x, y, width, height, hotSpot);
        }
        throw new IllegalStateException("No IntersectionTest implementation.");
    }

    public Color getFillColor() {
        return this.realizer.getFillColor();
    }

    public void setLineColor(Color color) {
        this.realizer.setLineColor(color);
    }

    public Color getLineColor() {
        return this.realizer.getLineColor();
    }

    public void setOutlineColor(Color color) {
        this.realizer.setOutlineColor(color);
    }

    public Color getTextColor() {
        return this.realizer.getTextColor();
    }

    public void setTextColor(Color color) {
        this.realizer.setTextColor(color);
    }

    public PortStyle getStyle() {
        return this.realizer.getStyle();
    }

    public void setStyle(PortStyle style) {
        this.realizer.setStyle(style);
    }

    /**
     * Called on every per-port request, so each call makes a new realizer; overriding it changes
     * what contains, intersects and drawWith all see.
     */
    protected PortRealizer configureRealizer(PortRealizer base, Port port) {
        DefaultPortRealizer realizer = new DefaultPortRealizer(base);
        realizer.setProperty(PORT_KEY, port);
        realizer.setBounds(Port.getBounds(port));
        boolean selected = this.getHighlighted() && port.isSelected();
        realizer.setSelected(selected);
        return realizer;
    }

    private PortRealizer realizerFor(Port port) {
        return this.configureRealizer(this.realizer, port);
    }

    private static PortRealizer createDefaultRealizer() {
        DefaultPortRealizer pr = new DefaultPortRealizer();
        pr.setSize(0.0, 0.0);
        pr.setLineColor(null);
        pr.setOutlineColor(null);
        pr.setTextColor(null);
        // Always removes index 0 until none remain, so no label is skipped as the list shrinks.
        while (pr.labelCount() > 0) {
            pr.removeLabel(pr.getLabel(0));
        }
        return pr;
    }

    private static PortRealizer buildRealizer(Map config) {
        // Fall back to a default implementation when none is bound
        if (!isBound(iS.class, config)) {
            // This writes into the caller's map, so the default stays bound there after
            // construction.
            config.put(iS.class, new DefaultLookup());
        }
        DefaultPortRealizer realizer = new DefaultPortRealizer(DEFAULT_REALIZER);
        RealizerConfigs.setConfigurationFrom(realizer, TEMPORARY_KEY, config);
        return realizer;
    }

    /**
     * True only if the key maps to an instance of that type; a missing key or a null value gives
     * false, e.g. isBound(pa.class, empty map) is false.
     */
    private static boolean isBound(Class type, Map config) {
        return type.isInstance(config.get(type));
    }
}
