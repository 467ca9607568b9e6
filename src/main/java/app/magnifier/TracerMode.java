package app.magnifier;

/** A path made from a port; reversed, it leads to the port. */
class TracerMode implements Mode {
	final Port port;
	final boolean reversed;

	TracerMode(Port port, boolean reversed) {
		this.port = port;
		this.reversed = reversed;
	}
}
