package app.magnifier;

import app.graph.Graph;

/**
 * Watches one graph and runs its refresh each time an update of that graph ends.
 */
public class GraphWatcher {
	private final Graph graph;
	private final Runnable refresh;

	public GraphWatcher(Graph graph, Runnable refresh) {
		this.graph = graph;
		this.refresh = refresh;
		graph.addGraphListener(new GraphEventHandler(this));
	}

	static Graph getWatchedGraph(GraphWatcher watcher) {
		return watcher.graph;
	}

	void refresh() {
		refresh.run();
	}
}
