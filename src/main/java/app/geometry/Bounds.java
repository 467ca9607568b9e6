package app.geometry;

/**
 * Bounds given by their left, top, right and bottom coordinates.
 */
public final class Bounds {
  public final double minX, minY, maxX, maxY;

  public Bounds(double minX, double minY, double maxX, double maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }
}
