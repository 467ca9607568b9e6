package app.magnifier;

import java.awt.Graphics2D;

import app.geom.Box;

/**
 * Adapts a ShapePainter to PainterBase. Bounds results are converted through toBox, and paint
 * calls go to paintFill and paintOutlined, with the right and bottom in place of the size.
 */
class PainterAdapter extends PainterBase {
  
  private final ShapePainter painter;
  
  PainterAdapter(ShapePainter painter) {
    this.painter = painter;
  }
  
  public Box computeOuterBounds(Styled style) {
    return toBox(style, painter.getOuterBounds(style));
  }
  
  public Box computeBounds(Styled style) {
    return toBox(style, painter.getBounds(style));
  }
  
  public void paintBody(Styled style, Graphics2D graphics, double x, double y, double width, double height) {
    painter.paintFill(style, graphics, x, y, x + width, y + height);
  }

  public void paintOverlay(Styled style, Graphics2D graphics, double x, double y, double width, double height) {
    painter.paintOutlined(style, graphics, x, y, x + width, y + height);
  }
}
