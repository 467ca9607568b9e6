package app.magnifier;

import app.graph.Element;
import app.graph.Endpoint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Deque;
import java.util.List;

/**
 * Breadth-first search over the component of an endpoint, along edges that are not excluded.
 */
public class ElementSearch {
    final Deque<Element> matches = new ArrayDeque<>();
    final BitSet visited = new BitSet();

    void addMatch(Element element) {
        matches.add(element);
    }

    /** The edges by which the search first reaches each endpoint from start, in the order taken. */
    public List<Element> search(Endpoint start) {
        List<Element> found = new ArrayList<>();
        Deque<Endpoint> queue = new ArrayDeque<>();
        visited.clear();
        visited.set(start.index());
        queue.add(start);
        while (!queue.isEmpty()) {
            MatchProbe probe = new FilterCursor(this, queue.poll());
            while (probe.hasMatch()) {
                Element element = matches.poll();
                found.add(element);
                visited.set(element.getOwner().index());
                queue.add(element.getOwner());
            }
        }
        return found;
    }
}
