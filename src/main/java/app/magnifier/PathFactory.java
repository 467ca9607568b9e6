/*
 * Mode factory that builds a new node, bridge or tracer mode on every call, while getStore hands
 * out one DefaultMode created in the constructor.
 */
package app.magnifier;

public class PathFactory extends ModeFactory {
	private final DefaultMode store;

	public PathFactory() {
		super(null);
		store = new DefaultMode();
	}

	/* (non-Javadoc)
	 * @see app.magnifier.ModeFactory#createPainter(app.magnifier.Node)
	 */
	public Mode createPainter(Node node) {
		return new NodeMode(node, false);
	}

	/* (non-Javadoc)
	 * @see app.magnifier.ModeFactory#createBridge(app.magnifier.Node, app.magnifier.Node)
	 */
	public Mode createBridge(Node source, Node target) {
		return new BridgeMode(source, target);
	}

	/* (non-Javadoc)
	 * @see app.magnifier.ModeFactory#createTracer(app.magnifier.Port)
	 */
	public Mode createTracer(Port port) {
		return new TracerMode(port, false);
	}
	
	/* (non-Javadoc)
	 * @see app.magnifier.ModeFactory#getStore()
	 */
	public Mode getStore() {
		// The same instance is returned on every call, so all callers share its state.
		return store;
	}

}
