package app.magnifier;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * A view mode driven by the mouse: its view hands it its mouse events. The methods do nothing
 * here; a mode overrides those it needs.
 */
public class MouseViewMode extends ViewMode implements MouseInputListener {
	public void setView(GraphView view) {
		super.setView(view);
		view.addMouseListener(this);
		view.addMouseMotionListener(this);
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
