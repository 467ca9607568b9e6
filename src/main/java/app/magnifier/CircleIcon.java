/*
 * Paints a fixed 16 by 16 icon: a 14-pixel white square one pixel in from the corner, holding a
 * 12-pixel black anti-aliased disc one pixel further in, so a thin white ring shows around the
 * disc.
 */
package app.magnifier;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon {
  
  private final IconFactory owner;
  
  CircleIcon(IconFactory owner) {
    this.owner = owner;
  }
  
  public void paintIcon(Component component, Graphics graphics, int x, int y) {
    // Drawing on a copy, disposed at the end, keeps the colour and anti-aliasing changes off the
    // caller's graphics.
    Graphics copy = graphics.create();
    copy.setColor(Color.white);
    copy.fillRect(x + 1, y + 1, 14, 14);
    copy.setColor(Color.black);
    ((Graphics2D) copy).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    copy.fillOval(x + 2, y + 2, 12, 12);
    copy.dispose();
  }
  
  public int getIconWidth() {
    return 16;
  }
  
  public int getIconHeight() {
    return 16;
  }
}
