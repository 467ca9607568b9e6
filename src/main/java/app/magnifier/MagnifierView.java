/*
 * Draws a circular lens over owner.view that shows the scene around center enlarged by zoom. A
 * second view, target, renders the scene. collectOthers must run before each render and
 * drainPending after it: the first takes owner.view's other paintables off target into pending,
 * and the second adds them to target. A client property on owner.view chooses between an
 * off-screen buffer and direct painting under a clip.
 */
package app.magnifier;

import app.base.ObjectStack;
import app.geom.Position;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

class MagnifierView implements Paintable {

    private static final int WHITE_RGB = 0xFFFFFF;

    private final MagnifierMode owner;
    private Position center;
    private GraphView target;
    private BufferedImage buffer;
    private int radius;
    private double zoom;
    private boolean toggle;
    ObjectStack pending;

    MagnifierView(MagnifierMode owner, GraphView target) {
        this.owner = owner;
        this.toggle = true;
        pending = new ObjectStack();
        zoom = 2f;
        radius = 100;
        center = Position.ORIGIN;
        this.target = target;
    }

    public void paint(Graphics2D g) {
        // throw out every other request (lazy version)
        if (toggle) {
            // With toggle set, the call only removes and re-adds this lens on owner.view and
            // returns; the next call draws, so drawing happens on every second call.
            owner.view.removePaintable(this);
            owner.view.addPaintable(this);
            toggle = false;
            return;
        } else {
            toggle = true;
        }

        Graphics2D og = (Graphics2D) g.create();
        Rectangle2D rect = getFrame();
        Ellipse2D.Double ellipse = new Ellipse2D.Double();
        ellipse.setFrame(rect);

        double viewZoom = owner.view.getZoom();
        // realZoom undoes the view's zoom so that pixel sizes stay fixed on screen; at view zoom 2
        // it is 0.5.
        double realZoom = 1.0 / viewZoom;

        // A lens zoom of exactly 1 skips the content and draws only the outline.
        if (this.zoom != 1f) {
            Shape oldClip = og.getClip();
            AffineTransform oldTransform = og.getTransform();

            // If the client property is set, the lens is painted directly under an elliptical clip
            // instead of through the buffer.
            if (owner.view.getClientProperty("MagnifierViewMode.noDoubleBuffering") == null) {
                og.translate(rect.getX(), rect.getY());
                // render the lens into an off-screen buffer
                int diameter = radius * 2;

                // The buffer is kept across paints and is re-created only when it is smaller than
                // the diameter; a larger one is reused.
                if (buffer == null || buffer.getWidth() < diameter || buffer.getHeight() < diameter) {
                    buffer = createBuffer(og, diameter, diameter);
                }
                Graphics2D gg = buffer.createGraphics();
                gg.addRenderingHints(og.getRenderingHints());

                gg.setClip(0, 0, diameter, diameter);

                collectOthers();
                PaintableFilter paintableFilter = owner.getPaintableFilter();
                target.setPaintableFilter(paintableFilter);
                target.setSize(diameter, diameter);
                target.setZoom(this.zoom * viewZoom);
                target.setCenter(center.x, center.y);
                target.render(gg);
                paintableFilter.remove(target);
                drainPending();

                gg.dispose();

                // clear the corners outside the circular lens
                int radius2 = radius * radius;
                // Each pixel outside the circle is set to white with alpha zero; at the first
                // pixel inside, y jumps to its mirror across the centre row. Example: with radius
                // 100 and x 50, y 0 to 13 are cleared, y 14 is inside and jumps to 186, and the
                // loop resumes at 187, where 2500 + 7569 exceeds 10000.
                for (int x = 0; x < diameter; x++) {
                    for (int y = 0; y < diameter; y++) {
                        if (((x - radius) * (x - radius) + (y - radius) * (y - radius)) > radius2) {
                            buffer.setRGB(x, y, WHITE_RGB);
                        } else
                            y = Math.max(y, diameter - y);
                    }
                }
                // Scaling by realZoom maps the diameter-pixel buffer onto the frame in world
                // units: radius 100 at view zoom 2 gives 200 pixels drawn over 100 units.
                og.scale(realZoom, realZoom);
                og.drawImage(buffer, 0, 0, diameter, diameter, 0, 0, diameter, diameter, null);
            } else {
                og.clip(ellipse);
                og.translate(rect.getX(), rect.getY());
                paintLens(og);
            }

            og.setTransform(oldTransform);
            og.setClip(oldClip);
        }
        og.setColor(Color.BLACK);
        // Dividing the stroke width by the view zoom keeps the outline near 1.5 pixels wide.
        og.setStroke(new BasicStroke((float) (1.5 * realZoom)));
        og.draw(ellipse);
        og.dispose();
    }

    /**
     * Paints the contents of the lens at the current zoom factor.
     */
    private void paintLens(Graphics2D g) {
        collectOthers();
        PaintableFilter paintableFilter = owner.getPaintableFilter();
        target.setPaintableFilter(paintableFilter);
        double ex = 20 / owner.view.getZoom();
        target.setSize((int) (2 * radius / owner.view.getZoom()), (int) (2 * radius / owner.view.getZoom()));
        target.setZoom(zoom);
        target.setCenter(center.x, center.y);
        target.setSize((int) (2 * radius / owner.view.getZoom()), (int) (2 * radius / owner.view.getZoom() + ex));
        target.render(g);
        paintableFilter.remove(target);
        drainPending();
    }

    /**
     * Gets the bounding rectangle for this object.
     * @return the frame of the lens in world coordinates
     */
    public Rectangle2D getFrame() {
        Rectangle2D.Double rect = new Rectangle2D.Double();
        // radius is in screen pixels, so dividing by the view zoom gives world units; radius 100,
        // view zoom 2 and centre (10, 10) yield the frame (-40, -40, 100, 100).
        double r = radius / owner.view.getZoom();
        rect.setFrame(center.x - r, center.y - r, 2 * r, 2 * r);
        return rect;
    }

    /**
     * Collects all other Paintables into pending - except the magnifier's own.
     */
    public void collectOthers() {
        for (Paintable v : owner.view.getPaintables()) {
            if (v != MagnifierMode.getMagnifier(owner)) {
                pending.push(v);
                target.removePaintable(v);
            }
        }
    }

    /**
     * Empty pending.
     */
    public void drainPending() {
        while (!pending.isEmpty()) {
            Paintable v = (Paintable) pending.pop();
            target.addPaintable(v);
        }
    }

    public Rectangle getBounds() {
        Rectangle r = new Rectangle();
        r.setFrame(getFrame());
        return r;
    }

    public void setCenter(Position center) {
        this.center = center;
    }

    public Position getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * Uses an image suited to the device of g, or a plain ARGB image when there is no device
     * configuration.
     */
    private BufferedImage createBuffer(Graphics2D g, int w, int h) {
        GraphicsConfiguration config = g.getDeviceConfiguration();
        if (config != null) {
            return config.createCompatibleImage(w, h, BufferedImage.TRANSLUCENT);
        } else {
            return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        }
    }
}
