/*
 * Accepts drags that carry the Java string flavour as copies, and on a drop passes the string read
 * from them to the receiver. dragEnter defers to dragOver, and both accept or reject through a
 * DropHandler built around this object. drop asks that handler again before accepting, then reads
 * the data through it and reports success only when data was read.
 */
package app.magnifier;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.util.function.Consumer;

/**
 * Drop support for one data flavour, text: as a DropTarget's listener, takes drops of it and hands
 * their data to a receiver.
 */
public class DropSupport extends DropTargetAdapter {
    private final DropHandler handler = new DropHandler(this);
    private final Consumer<Object> receiver;

    public DropSupport(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    public static DataFlavor getFlavor() {
        return DataFlavor.stringFlavor;
    }

    public static boolean isSupported(DropTargetDragEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    public static boolean isSupported(DropTargetDropEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    /** The data of the flavour, or null when there is none to read. */
    public Object getTransferData(Transferable t) {
        try {
            // A null transferable, an unsupported flavour and an I/O failure all give null, so
            // callers treat them as no data.
            return t == null ? null : t.getTransferData(getFlavor());
        } catch (UnsupportedFlavorException | IOException e) {
            return null;
        }
    }

    public void dragEnter(DropTargetDragEvent event) {
        // Entering runs the same accept-or-reject check as each later move over the target.
        dragOver(event);
    }

    public void dragOver(DropTargetDragEvent event) {
        if (handler.canDrop(event)) {
            event.acceptDrag(DnDConstants.ACTION_COPY);
        } else {
            event.rejectDrag();
        }
    }

    public void drop(DropTargetDropEvent event) {
        // A refused drop is rejected without being accepted, and the receiver is never called.
        if (!handler.handleDrop(event)) {
            event.rejectDrop();
            return;
        }
        event.acceptDrop(DnDConstants.ACTION_COPY);
        Object data = handler.fromDropEvent(event);
        if (data != null) {
            receiver.accept(data);
        }
        // Reports failure when nothing could be read, even though the drop was already accepted as
        // a copy.
        event.dropComplete(data != null);
    }
}
