package app.graph;

/**
 * Walks endpoints: current is valid while hasCurrent is true, and advance moves on.
 */
public interface Walker {
    boolean hasCurrent();

    Endpoint current();

    void advance();
}
