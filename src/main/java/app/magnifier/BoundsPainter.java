package app.magnifier;

import java.awt.geom.Rectangle2D;

/**
 * Callback that receives a port together with a rectangle.
 */
public interface BoundsPainter {

  /**
   * @param port The port.
   * @param measurements The rectangle belonging to the port.
   */
  void measure(Port port, Rectangle2D measurements);
}
