package app.magnifier;

import java.awt.Graphics2D;

import app.geom.Box;
import app.geometry.Bounds;

/**
 * Paints and measures styled elements. Paint calls take a frame as x, y, width and height.
 */
abstract class PainterBase {

  public abstract Box computeOuterBounds(Styled style);

  public abstract Box computeBounds(Styled style);

  public abstract void paintBody(Styled style, Graphics2D graphics, double x, double y, double width, double height);

  public abstract void paintOverlay(Styled style, Graphics2D graphics, double x, double y, double width, double height);

  /** Converts bounds (left, top, right, bottom) of the element to a box. */
  protected Box toBox(Styled style, Bounds b) {
    return new Box(b.minX, b.minY, b.maxX - b.minX, b.maxY - b.minY);
  }
}
