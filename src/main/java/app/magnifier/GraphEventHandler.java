package app.magnifier;

class GraphEventHandler implements app.graph.GraphListener {
	private final GraphWatcher owner;
	
	GraphEventHandler(GraphWatcher owner) {
		this.owner = owner;
	}
	
	public void onGraphEvent(app.graph.GraphEvent event) {
		// Only update-ended events whose subject is the watched graph cause a refresh.
		if ((event.getType() == app.graph.GraphEvent.UPDATE_ENDED) && (event.getSubject().equals(GraphWatcher.getWatchedGraph(owner)))) {
			owner.refresh();
		}
	}
	
}
