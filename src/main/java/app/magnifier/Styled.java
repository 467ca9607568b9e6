package app.magnifier;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import app.geom.Box;
import app.geometry.Bounds;

/**
 * An element drawn in the style of its configuration (see {@link #getConfigRegistry}). It
 * paints and measures through a PainterAdapter over its bundle's ShapePainter.
 */
public class Styled extends ShapeItem {

  /** the defaults of every configuration: a rectangle painter and a style sheet. */
  private static final Map DEFAULTS = new HashMap();

  private static final ConfigRegistry REGISTRY = new ConfigRegistry(DEFAULTS);

  static {
    DEFAULTS.put(ShapePainter.class, new RectPainter());
    DEFAULTS.put(StyleSheet.class, new StyleSheet());
  }

  private static final StyleBundle DEFAULT_BUNDLE = new StyleBundle(new HashMap(), DEFAULTS, null);

  /** the configuration in use, set by ConfigRegistry.apply. */
  StyleBundle styleBundle = getDefaultBundle();

  /** the component that shows this element, or null. */
  public Component host;

  private Box bounds;

  /** The registry of the configurations that can be applied to styled elements. */
  public static ConfigRegistry getConfigRegistry() {
    return REGISTRY;
  }

  /** The bundle of the defaults, which ConfigRegistry.apply(element, null) restores. */
  StyleBundle getDefaultBundle() {
    return DEFAULT_BUNDLE;
  }

  private PainterBase painter() {
    return new PainterAdapter(styleBundle.painter);
  }

  public void paint(Graphics2D g) {
    PainterBase p = painter();
    p.paintBody(this, g, x, y, width, height);
    p.paintOverlay(this, g, x, y, width, height);
  }

  /** The bounds from the painter, kept until {@link #invalidate}. */
  public Box getBounds() {
    if (bounds == null) {
      bounds = painter().computeBounds(this);
    }
    return bounds;
  }

  /** Drops the kept bounds, after a change of frame or configuration. */
  public void invalidate() {
    bounds = null;
  }

  /** Repaints the host over the outer bounds. */
  public void repaint() {
    if (host != null) {
      Box b = painter().computeOuterBounds(this);
      host.repaint((int) Math.floor(b.x), (int) Math.floor(b.y), (int) Math.ceil(b.width) + 1, (int) Math.ceil(b.height) + 1);
    }
  }

  /** The default painter: a light grey rectangle with a black outline. */
  private static final class RectPainter implements ShapePainter {
    public void paint(ShapeItem where, Graphics2D g) {
      paintFill(where, g, where.x, where.y, where.x + where.width, where.y + where.height);
      paintOutlined(where, g, where.x, where.y, where.x + where.width, where.y + where.height);
    }

    public void paintFill(ShapeItem where, Graphics2D g, double lx, double ty, double rx, double by) {
      g.setColor(Color.LIGHT_GRAY);
      g.fill(new Rectangle2D.Double(lx, ty, rx - lx, by - ty));
    }

    public void paintOutlined(ShapeItem where, Graphics2D g, double lx, double ty, double rx, double by) {
      g.setColor(Color.BLACK);
      g.draw(new Rectangle2D.Double(lx, ty, rx - lx, by - ty));
    }

    public Bounds getBounds(ShapeItem where) {
      return new Bounds(where.x, where.y, where.x + where.width, where.y + where.height);
    }

    /** The bounds grown by the outline's width. */
    public Bounds getOuterBounds(ShapeItem where) {
      return new Bounds(where.x - 1, where.y - 1, where.x + where.width + 1, where.y + where.height + 1);
    }
  }
}
