package N.S;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;

/** The area the ports of a node take. */
public class PortLayout {
    private final Dimension2D size = new Dimension();

    public PortLayout(double width, double height) {
        size.setSize(width, height);
    }

    public Dimension2D getSize() {
        return size;
    }
}
