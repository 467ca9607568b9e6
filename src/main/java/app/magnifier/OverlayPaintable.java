package app.magnifier;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** A Paintable that also draws an overlay. */
public interface OverlayPaintable extends Paintable {
    void paintOverlay(Graphics2D g);

    /** The given Paintable with an empty overlay. */
    static OverlayPaintable of(final Paintable p) {
        return new OverlayPaintable() {
            public void paint(Graphics2D g) {
                p.paint(g);
            }

            public Rectangle getBounds() {
                return p.getBounds();
            }

            public void paintOverlay(Graphics2D g) {
            }
        };
    }
}
