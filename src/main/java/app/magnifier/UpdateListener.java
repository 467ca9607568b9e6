package app.magnifier;

/** Receives update events. */
public interface UpdateListener {
	void onChange(UpdateEvent evt);
}
