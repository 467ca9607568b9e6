package app.graph;

/**
 * Forward cursor: current is valid while hasMore is true, and advance moves on.
 */
public interface Cursor2 {
    boolean hasMore();

    Object current();

    void advance();
}
