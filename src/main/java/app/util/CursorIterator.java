/*
 * Adapts a graph cursor to java.util.Iterator. hasNext mirrors hasMore, and next reads the current
 * item before advancing, so this iterator moves the very cursor it was given.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CursorIterator implements Iterator
{
    public CursorIterator(app.graph.Cursor2 cursor)
    {
        this.cursor = cursor;
    }
    private final app.graph.Cursor2 cursor;

    public boolean hasNext()
    {
        return cursor.hasMore();
    }

    public Object next()
    {
        // Once the cursor is exhausted this throws NoSuchElementException, and remove always
        // refuses.
        if (cursor.hasMore())
        {
            Object o = cursor.current();
            cursor.advance();
            return o;
        }
        else
            throw new NoSuchElementException();
    }

    public void remove()
    {
        throw new UnsupportedOperationException("Removal not supported in Cursors!");
    }
}
