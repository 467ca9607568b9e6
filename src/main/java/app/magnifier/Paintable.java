/*
 * Anything that draws into a Graphics2D and reports its own bounding rectangle.
 */
package app.magnifier;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Paintable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
