/*
 * Paints a horizontal guide line through the owner's anchor, reaching past both the anchor and the
 * mouse x, and marks the anchor; getBounds gives the repaint box.
 */
package app.magnifier;

import app.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class GuideLinePainter implements Paintable {

    private final Position newMouseCoordinates;
    private final LineEditMode owner;

    GuideLinePainter(LineEditMode owner, Position newMouseCoordinates) {
        this.owner = owner;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    public void paint(Graphics2D g) {
        // min and max order the two ends, so the line runs left to right on either side of the
        // anchor.
        double startX = Math.min(owner.getAnchor().x, newMouseCoordinates.x);
        double endX = Math.max(owner.getAnchor().x, newMouseCoordinates.x);

        float overhang = 60f;

        g.draw(new Line2D.Double(startX - overhang, owner.getAnchor().y,
                                 endX + overhang, owner.getAnchor().y));

        Markers.paintMarker(g, owner.getAnchor().x, owner.getAnchor().y);
    }

    public Rectangle getBounds() {
        double startX = Math.min(owner.getAnchor().x, newMouseCoordinates.x);
        double endX = Math.max(owner.getAnchor().x, newMouseCoordinates.x);

        double overhang = 60;
        double w = 2 * overhang + 10.0;

        // Example: anchor x 100 and mouse x 40 give x -30 and width 190, with height 40 around the
        // anchor's y.
        return new Rectangle((int) (startX - overhang - 10.0),
            (int) (owner.getAnchor().y - 20.0), (int) (endX - startX + w),
            40);
    }
}
