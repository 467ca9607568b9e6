/*
 * Turns drag and drop events into objects through the subclass's extract method. Drop events give
 * their Transferable directly. Drag events use a getTransferable method that is looked up by
 * reflection once, when the class loads.
 */
package app.magnifier;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

abstract class DropTransferAdapter {
  
  /** Looked up reflectively; null when the runtime does not offer it. */
  static final Method getTransferableMethod = lookupGetTransferable();
  
  /**
   * extract must accept null, which it gets when the method is missing or the call fails.
   */
  public Object fromDragEvent(DropTargetDragEvent event) {
    return extract(getTransferable(event));
  }
  
  public Object fromDropEvent(DropTargetDropEvent event) {
    return extract(event.getTransferable());
  }
  
  protected abstract Object extract(Transferable transferable);
  
  Transferable getTransferable(DropTargetDragEvent event) {
    if (getTransferableMethod == null) {
      return null;
    }
    
    try {
      // Any Throwable raised by the reflective call also gives null.
      return (Transferable) getTransferableMethod.invoke(event);
    } catch (Throwable error) {
      return null;
    }
  }
  
  private static Method lookupGetTransferable() {
    try {
      return DropTargetDragEvent.class.getMethod("getTransferable");
    } catch (Throwable error) {
      return null;
    }
  }
}
