package app.graph;

import java.util.List;

/**
 * Cursor over edges: current is valid while ok is true, next moves on, toFirst starts over.
 */
public class ElementCursor {
    private final List<Element> list;
    private int position;

    ElementCursor(List<Element> list) {
        this.list = list;
    }

    public void toFirst() {
        position = 0;
    }

    public boolean ok() {
        return position < list.size();
    }

    public Element current() {
        return list.get(position);
    }

    public void next() {
        position++;
    }
}
