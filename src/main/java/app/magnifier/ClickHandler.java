package app.magnifier;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Handler that replays a recorded mouse press/drag/release/click sequence
 * to the active mouse mode.
 * 
 * <p>
 * Subclasses choose the triggering events by overriding
 * <code>isTrigger(ViewEvent)</code>.
 * </p>
 * 
 */
public class ClickHandler extends InputHandler implements MouseHandler {
	/** The editor to work on. */
	WeakReference editorRef = new WeakReference(null);
	
	/** The controller to pause while replaying. */
	WeakReference controllerRef = new WeakReference(null);
	
	/**
	 * Determines whether or not this handler can be triggered by the specified
	 * event.
	 * 
	 * @param evt
	 *            the event to check
	 * @return true for mouse clicked events whose button is not BUTTON1, and
	 *         for mouse dragged events
	 */
	protected boolean isTrigger(final ViewEvent evt) {
		// && binds tighter than ||. The button test therefore applies only to clicks, and any drag
		// triggers regardless of button.
		return (evt.getId() == MouseEvent.MOUSE_CLICKED) &&
		    (evt.getButton() != MouseEvent.BUTTON1) || evt.getId() == MouseEvent.MOUSE_DRAGGED;
	}
	
	/**
	 * Determines whether or not this handler can be triggered by the specified
	 * event
	 * 
	 * @param evt
	 *            the event to check for acceptance
	 * @return <code>isTrigger(evt)</code>
	 */
	public boolean acceptsEvent(final ViewEvent evt) {
		return isTrigger(evt);
	}
	
	/**
	 * Prepares this handler and replays the sequence that
	 * triggered it if the specified event <code>evt</code> is
	 * accepted by <code>isTrigger(ViewEvent)</code>.
	 * 
	 * @param evt
	 *            the event that triggered this handler
	 */
	public void handlePress(final ViewEvent evt) {
		// prepare runs on every press, even when the event is not a trigger.
		prepare();
		if (isTrigger(evt)) {
			replayMouseSequence(evt);
		}
	}
	
	/**
	 * Initializes the context on which this instance will work.
	 * 
	 * @param editor
	 *            the graph view whose modes are searched
	 * @param controller
	 *            the controller that is paused while replaying
	 * @param port
	 *            not used by this class
	 */
	public void attach(final GraphView editor, final ModeController controller,
	    final Port port) {
		// The references are weak, so this handler does not keep the editor or controller alive.
		// Replay is skipped once either has been collected. The port is ignored.
		editorRef = new WeakReference(editor);
		controllerRef = new WeakReference(controller);
	}
	
	/** This method is not supported by this class and returns false. */
	public boolean hitTest(final double x, final double y) {
		return false;
	}
	
	/** This method is not supported by this class and returns null. */
	public Cursor getCursor(final ViewEvent evt) {
		return null;
	}
	
	/**
	 * <p>
	 * If the source of <code>evt</code> is a recorded mouse sequence, finds an
	 * active mouse mode and replays the recorded mouse events to it.
	 * </p>
	 * 
	 * <p>
	 * Subclasses might override this method, but in most cases it will be
	 * sufficient for them to override
	 * <code>isTrigger(ViewEvent)</code>.
	 * </p>
	 */
	protected void replayMouseSequence(final ViewEvent evt) {
		final GraphView editor = (GraphView) editorRef.get();
		final ModeController controller = (ModeController) controllerRef.get();
		if (editor != null && controller != null) {
			final Object src = evt.getSourceObject();
			// Events whose source is not a MouseSequence are ignored.
			if (src instanceof MouseSequence) {
				final MouseSequence seq = (MouseSequence) src;
				MouseViewMode handler = null;
				/*
				 * try to find current active recording mode
				 */
				for (ViewMode recorder = seq.getFirstMode(); recorder != null; recorder = recorder
				    .getNext()) {
					if (recorder.isActive()) {
						if (recorder instanceof MouseViewMode) {
							handler = (MouseViewMode) recorder;
							break;
						}
					}
				}
				/*
				 * if we can't find active recording mode, try to find one
				 * among the editor's modes
				 */
				if (handler == null) {
					for (final Iterator modes = editor.getViewModes(); modes
					    .hasNext();) {
						final ViewMode recorder = (ViewMode) modes
						    .next();
						if (recorder.isActive()) {
							if (recorder instanceof MouseViewMode) {
								handler = (MouseViewMode) recorder;
								break;
							}
						}
					}
				}
				/*
				 * do the replay; each event is replayed only if it is
				 * newer than the one before it
				 */
				if (handler != null) {
					// The controller stays deactivated and reset for the whole replay. The finally
					// block reactivates it even if a handler throws.
					controller.setActive(false);
					controller.reset();
					try {
						long prevTime = 0;
						// A press with a time of 0 or less, or no press, skips the replay
						// entirely. Each later event is replayed only if the handler is still
						// active and its time is strictly after the last replayed event.
						if (handler.isActive() && (seq.getPressEvent() != null)
						    && (seq.getPressEvent().getWhen() > 0)) {
							prevTime = seq.getPressEvent().getWhen();
							handler.mousePressed(seq.getPressEvent());
							if (handler.isActive()
							    && (seq.getDragEvent() != null)
							    && (seq.getDragEvent().getWhen() > prevTime)) {
								// A skipped drag leaves prevTime at the press time. For example,
								// with press 100, drag 100 and release 120, the drag is skipped
								// and the release is replayed.
								prevTime = seq.getDragEvent().getWhen();
								handler.mouseDragged(seq.getDragEvent());
							}
							if (handler.isActive()
							    && (seq.getReleaseEvent() != null)
							    && (seq.getReleaseEvent().getWhen() > prevTime)) {
								prevTime = seq.getReleaseEvent().getWhen();
								handler.mouseReleased(seq.getReleaseEvent());
								// A click is only considered after a release has been replayed.
								if (handler.isActive()
								    && (seq.getClickEvent() != null)
								    && (seq.getClickEvent().getWhen() > prevTime)) {
									handler.mouseClicked(seq.getClickEvent());
								}
							}
						}
					} finally {
						controller.setActive(true);
					}
				}
			}
		}
	}
}
