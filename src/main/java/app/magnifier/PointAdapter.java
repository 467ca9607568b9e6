/*
 * Forwards single-coordinate updates to a PointTarget, reading its current location so that the
 * other coordinate keeps its value.
 */
package app.magnifier;

import app.util.CoordinateSink;

public final class PointAdapter implements CoordinateSink {
  private final PointTarget target;
  
  public PointAdapter(PointTarget target) {
    this.target = target;
  }
  
  public void setX(double x) {
    target.setLocation(x, target.getLocation().getY());
  }
  
  public void setY(double y) {
    target.setLocation(target.getLocation().getX(), y);
  }
}
