package app.magnifier;

import app.graph.Element;
import app.graph.ElementCursor;
import app.graph.Endpoint;

/**
 * Cursor that hands elements that are neither excluded nor visited to its owner.
 *
 */
final class FilterCursor implements MatchProbe {
    private final ElementCursor source;
    private final ElementSearch owner;

    FilterCursor(ElementSearch owner, Endpoint component) {
        this.owner = owner;
        source = component.cursor();
        // Starts at the first element so that hasMatch scans the whole component.
        source.toFirst();
    }

    public boolean hasMatch() {
        // advance until a match is waiting or the source is exhausted
        while (source.ok() && owner.matches.isEmpty()) {
            Element element = source.current();
            // Elements whose owner index is marked in visited are skipped.
            if (!element.isExcluded() && !owner.visited.get(element.getOwner().index())) {
                owner.addMatch(element);
            }
            source.next();
        }
        // True means a match is waiting in owner.matches; false means the source is exhausted.
        return !owner.matches.isEmpty();
    }
}
