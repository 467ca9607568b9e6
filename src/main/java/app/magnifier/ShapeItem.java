package app.magnifier;

/**
 * An item with a rectangular frame, painted and measured by a ShapePainter.
 */
public class ShapeItem {
  /** the frame: top left corner, width and height. */
  public double x, y, width, height;
}
