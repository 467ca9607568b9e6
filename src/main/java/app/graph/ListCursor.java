package app.graph;

import java.util.List;

/** Cursor over a live list: it sees the list as it is at each call. */
final class ListCursor implements Cursor2 {
    private final List<?> list;
    private int position;

    ListCursor(List<?> list) {
        this.list = list;
    }

    public boolean hasMore() {
        return position < list.size();
    }

    public Object current() {
        return list.get(position);
    }

    public void advance() {
        position++;
    }
}
