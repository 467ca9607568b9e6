package app.magnifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends update events to its listeners; a source made over an upstream source passes on each of
 * its updates.
 */
public class UpdateSource {
	private final List<UpdateListener> listeners = new ArrayList<>();

	public UpdateSource() {
	}

	/** Registers this source's forwarder with the upstream source. */
	public UpdateSource(UpdateSource upstream) {
		upstream.addUpdateListener(new EventForwarder(this));
	}

	public void addUpdateListener(UpdateListener listener) {
		listeners.add(listener);
	}

	/** Sends the event to every listener, in registration order. */
	public void fireUpdate(UpdateEvent evt) {
		for (UpdateListener listener : listeners) {
			listener.onChange(evt);
		}
	}

	static void handleUpdate(UpdateSource owner, UpdateEvent evt) {
		owner.fireUpdate(evt);
	}
}
