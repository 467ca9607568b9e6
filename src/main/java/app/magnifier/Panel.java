package app.magnifier;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

/**
 * A panel that prints itself on one page; fires "printed" when a print of it has completed.
 */
public class Panel extends JPanel implements Printable {
  
  public int print(Graphics graphics, PageFormat format, int page) {
    if (page > 0) {
      return NO_SUCH_PAGE;
    }
    ((Graphics2D) graphics).translate(format.getImageableX(), format.getImageableY());
    printAll(graphics);
    return PAGE_EXISTS;
  }
}
