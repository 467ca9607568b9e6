package app.magnifier;

import java.awt.Graphics2D;

/**
 * Paints on behalf of a graph.
 */
public interface Painter {
	/**
	 * Both methods get the graphics context to draw on and the graph being painted.
	 */
	public void paintBackground(Graphics2D graphics, Graph graph);

	public void paintForeground(Graphics2D graphics, Graph graph);
}
