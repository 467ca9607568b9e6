package app.magnifier;

import app.util.Filter;

/** Owner of a filter that accepts nothing. */
public class FilterOwner {
    private final Filter filter = new RejectAll(this);

    public Filter getFilter() {
        return filter;
    }
}
