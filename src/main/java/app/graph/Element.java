package app.graph;

/**
 * A directed edge from its source endpoint to its target endpoint.
 */
public class Element {
    Endpoint source;
    Endpoint target;

    Element(Endpoint source, Endpoint target) {
        this.source = source;
        this.target = target;
    }

    public Endpoint getSource() {
        return source;
    }

    public Endpoint getTarget() {
        return target;
    }

    /** The endpoint the edge leads to. */
    public Endpoint endpoint() {
        return target;
    }

    private boolean excluded;

    /** Whether searches pass over this edge. */
    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    /** The endpoint whose visit this edge leads to: its target. */
    public Endpoint getOwner() {
        return target;
    }
}
