package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the bottom level from the node after the given one up to the tail, giving each value.
 */
class SkipListIterator implements Iterator {
    private final SkipList list;
    private SkipNode current;

    SkipListIterator(SkipList list, SkipNode start) {
        this.list = list;
        this.current = start;
    }

    public boolean hasNext() {
        return list.next(current) != null;
    }

    public Object next() {
        SkipNode node = list.next(current);
        if (node == null) {
            throw new NoSuchElementException();
        }
        current = node;
        return node.value;
    }
}
