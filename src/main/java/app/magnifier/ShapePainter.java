/*
 * Interface for painting a ShapeItem plainly, filled or outlined within four given coordinates,
 * and for reporting its bounds and outer bounds.
 */
package app.magnifier;

import java.awt.Graphics2D;

/**
 * Paints shaped items and supplies their bounds.
 */
public interface ShapePainter {
	public void paint(ShapeItem where, Graphics2D g) ;

	public void paintFill(ShapeItem where, Graphics2D g, double lx, double ty, double rx, double by) ;

	public void paintOutlined(ShapeItem where, Graphics2D g, double lx, double ty, double rx, double by) ;

	public app.geometry.Bounds getBounds(ShapeItem where) ;

	public app.geometry.Bounds getOuterBounds(ShapeItem where);
}
