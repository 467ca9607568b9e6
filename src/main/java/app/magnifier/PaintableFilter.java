package app.magnifier;

/** Decides which of its Paintables a GraphView paints. */
public interface PaintableFilter {
    boolean accept(Paintable p);

    /** Takes this filter off the view, if the view uses it. */
    default void remove(GraphView view) {
        if (view.filter == this) {
            view.setPaintableFilter(null);
        }
    }
}
