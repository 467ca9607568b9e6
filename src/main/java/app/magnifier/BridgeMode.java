package app.magnifier;

/** A path made between two nodes. */
class BridgeMode implements Mode {
	final Node source;
	final Node target;

	BridgeMode(Node source, Node target) {
		this.source = source;
		this.target = target;
	}
}
