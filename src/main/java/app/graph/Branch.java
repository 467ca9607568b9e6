package app.graph;

import java.util.List;

/**
 * Endpoints that move together, with the owner (a node or a graph) that holds them.
 */
public class Branch {
    private final List<Endpoint> endpoints;
    private final Object owner;

    public Branch(List<Endpoint> endpoints, Object owner) {
        this.endpoints = endpoints;
        this.owner = owner;
    }

    public Walker endpoints() {
        return new ListCursor(endpoints);
    }

    public Object getOwner() {
        return owner;
    }
}
