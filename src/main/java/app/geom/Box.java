package app.geom;

/**
 * A box given by its top left corner, width and height.
 */
public final class Box {
  public final double x, y, width, height;

  public Box(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
