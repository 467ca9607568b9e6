package app.magnifier;

import java.awt.geom.Rectangle2D;

/**
 * Callback that receives a realizer together with a rectangle.
 */
public interface BoundsVisitor {

  /**
   * @param realizer The realizer.
   * @param bounds The rectangle belonging to the realizer.
   */
  void visitBounds(PortRealizer realizer, Rectangle2D bounds);
}
