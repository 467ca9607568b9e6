/*
 * Checks a sorted skip list: insertion with duplicates, neighbour queries, insertion at either
 * end, removing a span with relocate, and clearing. Queries return nodes, so a helper maps each
 * node to its value or null.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.Iterator;
import org.junit.Test;

public class SkipListTest {
    private static Object v(SkipNode n) {
        return n == null ? null : n.getValue();
    }

    @Test
    public void keepsOrderAndFindsNeighbours() {
        SkipList list = new SkipList();
        SkipNode five = list.insert(5);
        list.insert(1);
        SkipNode three = list.insert(3);
        SkipNode dup = list.insert(3);
        // The duplicate goes in front of the equal value already there.
        assertSame(three, list.next(dup));
        list.removeNode(dup);
        assertEquals("SkipList{ size: 3; 1, 3, 5, }", list.toString());
        // floor returns only an exact match. find returns the greatest value strictly below, and
        // ceiling returns the smallest strictly above.
        assertSame(three, list.floor(3));
        assertNull(list.floor(4));
        assertEquals(3, v(list.find(4)));
        assertEquals(1, v(list.find(3)));
        assertNull(list.find(1));
        assertSame(five, list.ceiling(3));
        assertNull(list.ceiling(5));
    }

    @Test
    public void insertsAtEndsAndRemovesRanges() {
        SkipList list = new SkipList();
        for (int i = 1; i <= 30; i++) {
            // A null position appends at the end; insertAfter with null puts 0 at the front.
            list.insertBefore(null, i);
        }
        list.insertAfter(null, 0);
        // Removes the inclusive span 10 through 20, leaving 31 - 11 = 20 values.
        list.relocate(list.floor(10), list.floor(20));
        assertEquals(20, list.size());
        Iterator it = list.iterator();
        // The walk jumps from 9 to 21. find(i + 1) returns the previous node even across the
        // removed gap.
        for (int i = 0; i <= 30; i = i == 9 ? 21 : i + 1) {
            assertEquals(i, it.next());
            assertSame(list.floor(i), list.find(i + 1));
        }
        assertFalse(it.hasNext());
        assertNull(list.floor(15));
        assertEquals(21, v(list.ceiling(15)));
        // A span of one node removes only 0.
        list.relocate(list.first(), list.first());
        assertEquals(1, v(list.first()));
        assertEquals(19, list.size());
        list.clear();
        assertEquals(0, list.size());
        assertNull(list.first());
        assertFalse(list.iterator().hasNext());
    }
}
