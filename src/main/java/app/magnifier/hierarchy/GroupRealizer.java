/*
 * Adds an open or closed flag to the default realizer; Hierarchy reads it to choose folder over
 * group conversion, and copies keep it.
 */
package app.magnifier.hierarchy;

import app.magnifier.DefaultPortRealizer;
import app.magnifier.PortRealizer;

/**
 * Draws a group or folder node, open with its children shown, or closed.
 */
public class GroupRealizer extends DefaultPortRealizer {
    private boolean closed;

    public GroupRealizer() {
    }

    public GroupRealizer(PortRealizer r) {
        super(r);
        // A copy made from another realizer type starts open, since closed defaults to false.
        if (r instanceof GroupRealizer) {
            closed = ((GroupRealizer) r).closed;
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public PortRealizer createCopy(PortRealizer r) {
        return new GroupRealizer(r);
    }
}
