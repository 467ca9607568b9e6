package N.S;

import java.awt.Dimension;

/** The area the ports of a node take. */
public class PortLayout {
    private final Dimension size;

    public PortLayout(int width, int height) {
        size = new Dimension(width, height);
    }

    public Dimension getSize() {
        return size;
    }
}
