package app.util;

/**
 * A node of a SkipList level; a key's nodes on the levels above hang off its up links.
 * Sentinels have no value, the head no prev and the tail no next.
 */
public class SkipNode {
    Object value;
    SkipNode next;
    SkipNode prev;
    SkipNode up;
    SkipNode down;

    public Object getValue() {
        return value;
    }
}
