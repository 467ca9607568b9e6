package app.magnifier;

import java.awt.Graphics2D;

/** Draws for a {@link Port}. */
public interface GraphicsRenderer {
  
  /**
   * Draws with the provided graphics handle.
   *
   * @param port the port.
   * @param graphics target graphics handle.
   */
  void drawWith(Port port, Graphics2D graphics);
}
