package app.magnifier;

/**
 * Makes the modes a path is made in: from a node, between two nodes, from a port, and the
 * shared store.
 */
public abstract class ModeFactory {
	private final Mode store;

	/** @param store the store getStore returns, or null where a subclass keeps its own */
	protected ModeFactory(Mode store) {
		this.store = store;
	}

	public abstract Mode createPainter(Node node);

	public abstract Mode createBridge(Node source, Node target);

	public abstract Mode createTracer(Port port);

	public Mode getStore() {
		return store;
	}
}
