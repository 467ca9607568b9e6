package app.magnifier;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Draws a path.
 */
public interface PathRenderer {

  /**
   * Draws the supplied path.
   *
   * @param selector the selector.
   * @param record the record.
   * @param path the path.
   * @param graphics target graphics context.
   * @param fill a flag passed by the caller.
   */
  void drawPath(PathSelector selector, PathRecord record,
      GeneralPath path, Graphics2D graphics, boolean fill);
}
