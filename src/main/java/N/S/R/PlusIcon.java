/*
 * Draws a fixed 16 by 16 plus-sign icon: a white square with a black outline and a cross, then
 * restores the caller's colour.
 */
package N.S.R;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Plus sign in a white box, 16 by 16 pixels.
 *
 */
public class PlusIcon implements Icon
{
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Color oldColor = g.getColor();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        // The cross is centred at offset 8, and each arm spans offsets 4 to 12 inside the outline
        // drawn from 1 to 15.
        g.drawLine(x + 8, y + 4, x + 8, y + 12);
        g.drawLine(x + 4, y + 8, x + 12, y + 8);
        g.drawRect(x + 1, y + 1, 14, 14);
        g.setColor(oldColor);
    }

    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }
}
