package app.magnifier;

/**
 * Something that handles input and can be paused and reset, as ClickHandler does with it
 * during a replay. Every ViewMode is one.
 */
public interface ModeController {
	void setActive(boolean active);

	void reset();
}
