package app.graph;

import java.util.List;

/** Cursor and walker over a live list of endpoints: it sees the list as it is at each call. */
final class ListCursor implements Cursor2, Walker {
    private final List<Endpoint> list;
    private int position;

    ListCursor(List<Endpoint> list) {
        this.list = list;
    }

    public boolean hasMore() {
        return position < list.size();
    }

    public boolean hasCurrent() {
        return hasMore();
    }

    public Endpoint current() {
        return list.get(position);
    }

    public void advance() {
        position++;
    }
}
