package app.magnifier;

class GraphEventHandler implements app.graph.GraphListener {
	private final GraphWatcher owner;
	
	GraphEventHandler(GraphWatcher owner) {
		this.owner = owner;
	}
	
	public void onGraphEvent(app.graph.GraphEvent event) {
		// Only events of type 3 whose subject is the watched graph cause a refresh.
		if ((event.getType() == 3) && (event.getSubject().equals(GraphWatcher.getWatchedGraph(owner)))) {
			owner.refresh();
		}
	}
	
}
