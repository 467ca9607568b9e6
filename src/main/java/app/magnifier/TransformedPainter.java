package app.magnifier;

import app.geom.Transforms;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Applies a transform to an OverlayPaintable, with an additional alpha component.
 *
 */
public final class TransformedPainter implements OverlayPaintable {
    static final int ALPHA_INDEX = 0;
    static final int ROTATE_INDEX = 1;
    static final int SHEAR_X_INDEX = 2;
    static final int SHEAR_Y_INDEX = 3;
    static final int SCALE_X_INDEX = 4;
    static final int SCALE_Y_INDEX = 5;

    private final double[] params;
    private final OverlayPaintable delegate;

    private final Rectangle bounds;

    /**
     * Creates a TransformedPainter object that wraps the given painter.
     *
     * @param delegate the painter
     */
    public TransformedPainter(OverlayPaintable delegate) {
        this.delegate = delegate;
        // Slots follow the *_INDEX constants. Both scale entries start at 0, so nothing is drawn
        // until they are set through the array from getParams.
        params = new double[] { 1.0, 0, // alpha, rotation
                                0, 0, // shear
                                0, 0
        };// scale

        // Private copy that getBounds overwrites in place; every call returns this same instance.
        this.bounds = new Rectangle(delegate.getBounds());
    }

    /**
     * Retrieves the area that needs to be repainted to draw this object.
     *
     * @return A Rectangle containing the area that needs to be repainted.
     *         Depending on the contents of the Paintable, some area repainted
     *         may be fully transparent.
     */
    public Rectangle getBounds() {
        Rectangle tmpBounds = delegate.getBounds();

        double xcenter = tmpBounds.getCenterX();
        double ycenter = tmpBounds.getCenterY();

        // Pivots around the delegate's centre: translate, rotate, shear, scale, then translate
        // back. This order must match paintTransformed, or the bounds will not cover what is
        // drawn.
        AffineTransform at = new AffineTransform();

        at.translate(xcenter, ycenter);

        at.rotate(params[ROTATE_INDEX]);

        at.shear(params[SHEAR_X_INDEX], params[SHEAR_Y_INDEX]);
        at.scale(params[SCALE_X_INDEX], params[SCALE_Y_INDEX]);
        at.translate(-xcenter, -ycenter);

        Transforms.transformBounds(tmpBounds.getX(), tmpBounds.getY(), tmpBounds.width, tmpBounds.height, at, this.bounds);

        return this.bounds;
    }

    public void paint(Graphics2D g) {
        paintTransformed(g, false);
    }

    public void paintOverlay(Graphics2D g) {
        paintTransformed(g, true);
    }

    private void paintTransformed(Graphics2D g, boolean isOverlay) {
        // A zero scale on either axis collapses the drawing, so painting is skipped and the
        // graphics state is left untouched.
        if ((0 == params[SCALE_X_INDEX]) || (0 == params[SCALE_Y_INDEX]))
            return;

        AffineTransform oldTransform = g.getTransform();
        Composite oldComposite = g.getComposite();

        // AlphaComposite.getInstance throws IllegalArgumentException for alpha outside 0 to 1.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) params[ALPHA_INDEX]));

        Rectangle tmpBounds = delegate.getBounds();

        double xcenter = tmpBounds.getCenterX();
        double ycenter = tmpBounds.getCenterY();

        AffineTransform at = new AffineTransform();

        at.translate(xcenter, ycenter);
        at.rotate(params[ROTATE_INDEX]);
        at.shear(params[SHEAR_X_INDEX], params[SHEAR_Y_INDEX]);
        at.scale(params[SCALE_X_INDEX], params[SCALE_Y_INDEX]);
        at.translate(-xcenter, -ycenter);

        // Concatenates with the current transform instead of replacing it.
        g.transform(at);

        if (isOverlay) {
            delegate.paintOverlay(g);
            // When PortRealizer.ENABLED is set, the base content is also drawn over the overlay.
            if (PortRealizer.ENABLED)
                delegate.paint(g);
        } else
            delegate.paint(g);

        // Restores both settings so that later painters are not affected by the alpha or the
        // transform.
        g.setComposite(oldComposite);
        g.setTransform(oldTransform);
    }

    /**
     * Getter for the parameters.
     */
    public static double[] getParams(TransformedPainter transformedPaintable) {
        // Returns the live array, so writes to it change later painting and bounds.
        return transformedPaintable.params;
    }

    /**
     * Package private getter for the actual painter.
     */
    static OverlayPaintable getDelegate(TransformedPainter transformedPaintable) {
        return transformedPaintable.delegate;
    }
}
