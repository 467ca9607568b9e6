package app.magnifier;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A port on a node: a small box placed by its offset from the centre of the node's realizer.
 */
public class Port {
    private final PortRealizer owner;
    private final double offsetX;
    private final double offsetY;
    private final double width;
    private final double height;

    public Port(PortRealizer owner, double offsetX, double offsetY, double width, double height) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    /** A port is selected with its node. */
    public boolean isSelected() {
        return owner.isSelected();
    }

    /** The port's box in graph coordinates. */
    public static Rectangle2D getBounds(Port port) {
        return new Rectangle2D.Double(port.owner.getCenterX() + port.offsetX - port.width / 2,
                port.owner.getCenterY() + port.offsetY - port.height / 2, port.width, port.height);
    }

    /** Whether the port is drawn selected. */
    public static boolean isSelectedFor(Port port, Graphics2D g) {
        return port.isSelected();
    }
}
