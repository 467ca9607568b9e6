package app.magnifier;

import java.awt.Graphics2D;

/**
 * Paints a single node.
 */
public interface ItemPainter {
	/**
	 * @param node
	 *            The node to paint.
	 * @param graphics
	 *            A <code> Graphics2D</code> for painting.
	 */
	public void paint(Node node, Graphics2D graphics);
}
