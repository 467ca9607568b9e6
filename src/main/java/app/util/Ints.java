package app.util;

import java.util.Comparator;

/** Int comparison and the natural order of Comparable keys. */
public final class Ints {
    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static Comparator naturalOrder() {
        return Comparator.naturalOrder();
    }
}
