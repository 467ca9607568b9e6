/*
 * Passes each received change event, with its owning source, to UpdateSource.handleUpdate.
 */
package app.magnifier;

class EventForwarder implements UpdateListener {
	private final UpdateSource owner;

	EventForwarder(UpdateSource owner) {
		this.owner = owner;
	}

	public void onChange(UpdateEvent evt) {
		UpdateSource.handleUpdate(owner, evt);
	}
}
