/*
 * A Filter whose accept returns false for every object, null included.
 */
package app.magnifier;

import app.util.Filter;

class RejectAll implements Filter {

    private final FilterOwner owner;

    RejectAll(FilterOwner owner) {
        this.owner = owner;
    }

    public boolean accept(Object startNode) {
        return false;
    }
}
