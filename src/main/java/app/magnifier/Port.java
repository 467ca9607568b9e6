package app.magnifier;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * A port on a node: a small box placed by its offset from the centre of the node's realizer.
 */
public class Port {
    /** Rendering hint: Boolean.FALSE turns off selection painting for a graphics. */
    public static final RenderingHints.Key SELECTION_PAINTING = new RenderingHints.Key(1) {
        public boolean isCompatibleValue(Object value) {
            return value instanceof Boolean;
        }
    };

    private final PortRealizer owner;
    private final double offsetX;
    private final double offsetY;
    private final double width;
    private final double height;
    private boolean selected;

    public Port(PortRealizer owner, double offsetX, double offsetY, double width, double height) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The port's box in graph coordinates. */
    public static Rectangle2D getBounds(Port port) {
        return new Rectangle2D.Double(port.owner.getCenterX() + port.offsetX - port.width / 2,
                port.owner.getCenterY() + port.offsetY - port.height / 2, port.width, port.height);
    }

    /** Whether the port is selected and the graphics paints selections. */
    public static boolean isSelectedFor(Port port, Graphics2D g) {
        return port.isSelected() && !Boolean.FALSE.equals(g.getRenderingHint(SELECTION_PAINTING));
    }
}
