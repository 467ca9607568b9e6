package app.magnifier;

/** A path made from a node; reversed, it leads to the node. */
class NodeMode implements Mode {
	final Node node;
	final boolean reversed;

	NodeMode(Node node, boolean reversed) {
		this.node = node;
		this.reversed = reversed;
	}
}
