/*
 * Answers drag-and-drop queries by testing each event against the one flavor from
 * DropSupport.getFlavor, and leaves reading the dropped data to the owning DropSupport.
 */
package app.magnifier;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop handler that delegates to the owning drop support.
 */
final class DropHandler extends DropTransferAdapter {
    private final DropSupport owner;

    DropHandler(DropSupport owner) {
        this.owner = owner;
    }

    /**
     * Returns false for every drag event, whatever its flavor; the flavor is checked only in
     * canDrop and handleDrop.
     */
    public boolean acceptDrag(DropTargetDragEvent dde) {
        return false;
    }

    public boolean canDrop(DropTargetDragEvent dtde) {
        return DropSupport.isSupported(dtde, DropSupport.getFlavor());
    }

    public boolean handleDrop(DropTargetDropEvent dtd) {
        return DropSupport.isSupported(dtd, DropSupport.getFlavor());
    }

    protected Object extract(Transferable t) {
        return owner.getTransferData(t);
    }
}
