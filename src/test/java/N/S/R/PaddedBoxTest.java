/*
 * Checks PaddedBox sizing, copying, streaming, layout, painting and its response to hierarchy
 * changes. The first test sizes a box from its port layout, then round-trips it through object
 * streams and createCopy, and expects a FormatException when the format byte is altered. The other
 * two register the map from createRegistry under the name box and apply it. They then follow how
 * padding, margin, view expansion and group membership change the bounds and the refresh flag.
 */
package N.S.R;

import static org.junit.Assert.*;

import N.S.PortLayout;
import N.geom.Spacing;
import N.io.FormatException;
import app.graph.Endpoint;
import app.magnifier.DefaultPortRealizer;
import app.magnifier.GraphModel;
import app.magnifier.hierarchy.Hierarchy;
import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.*;
import org.junit.Test;

public class PaddedBoxTest {
    @Test
    public void sizesCopiesAndStreams() throws Exception {
        PaddedBox box = new PaddedBox();
        box.setPortLayout(new PortLayout(120, 60));
        // With auto size on, the preferred size follows the port layout: the width stays 120 while
        // the height grows from 60 to 80.
        box.setAutoSize(true);
        assertEquals(120, box.getPrefWidth(), 0);
        assertEquals(80, box.getPrefHeight(), 0);
        assertEquals(new Rectangle(0, 0, 120, 80), box.getBounds().getBounds());
        box.setSize(50, 40);
        // Once auto size is off, the size set just before is kept, so the preferred width reads
        // 50.
        box.setAutoSize(false);
        assertEquals(50, box.getPrefWidth(), 0);
        box.setMargin(new Spacing(1, 2, 3, 4));
        box.setPaddingInsets(new Insets(5, 6, 7, 8));
        Spacing m = box.getMargin(), p = box.getPadding();
        // Spacing's fields follow its argument order, top, left, bottom, right, and
        // setPaddingInsets carries the Insets values over one to one.
        assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6, 7, 8},
                new double[] {m.top, m.left, m.bottom, m.right, p.top, p.left, p.bottom, p.right}, 0);
        // No view exists until a configuration is applied.
        assertNull(box.getView());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // writeObject is called on the box itself, not through out.writeObject, so the box is
        // filled by the matching readObject call rather than by deserialization.
        box.writeObject(out);
        out.close();
        PaddedBox read = new PaddedBox();
        read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // The streamed box and the copy from createCopy must each match the original's bounds,
        // padding, margin and preferred width, and must be enabled.
        for (PaddedBox c : new PaddedBox[] {read, (PaddedBox) box.createCopy(box)}) {
            assertEquals(box.getBounds(), c.getBounds());
            assertEquals(8, c.getPadding().right, 0);
            assertEquals(3, c.getMargin().bottom, 0);
            assertEquals(50, c.getPrefWidth(), 0);
            assertTrue(c.isEnabled());
        }
        byte[] data = bytes.toByteArray();
        data[6] = 1; // the format byte, after the stream header and block header
        // The altered stream must fail with a FormatException; any other exception or a normal
        // return fails the test.
        try {
            read.readObject(new ObjectInputStream(new ByteArrayInputStream(data)));
            fail();
        } catch (FormatException expected) {
        }
    }

    @Test
    public void laysOutAndPaintsThroughRegistry() {
        // Registers the configuration from createRegistry under the name box so it can be applied
        // by name below.
        DefaultPortRealizer.getFactory().registerConfiguration("box", PaddedBox.createRegistry());
        PaddedBox box = new PaddedBox();
        box.setPortLayout(new PortLayout(200, 100));
        box.setAutoSize(true);
        DefaultPortRealizer.getFactory().applyConfiguration(box, "box");
        // Applying the configuration marks the box for refresh and gives it an ExpandableView.
        assertTrue(box.isNeedsRefresh());
        assertTrue(box.getView() instanceof ExpandableView);
        // Reading the bounds performs the pending layout and clears the flag: the configuration
        // adds 30 to each dimension of the 200 by 100 port layout, giving 230 by 130.
        assertEquals(new Rectangle(0, 0, 230, 130), box.getBounds().getBounds());
        assertFalse(box.isNeedsRefresh());
        box.setPadding(new Spacing(0, 0, 0, 0));
        // With padding zeroed the width falls to the port layout's 200, so the 30 came from
        // padding.
        assertEquals(200, box.getWidth(), 0);
        box.setMargin(new Spacing(0, 10, 0, 10));
        // Margins of 10 on the left and right add 20 to the width.
        assertEquals(220, box.getWidth(), 0);
        box.getView().setExpanded(false);
        box.setPrefWidth(120);
        // After the view is collapsed, the explicit preferred width of 120 wins over the 220, and
        // the height is the port layout's 100 with no vertical padding or margin.
        assertEquals(new Rectangle(0, 0, 120, 100), box.getBounds().getBounds());
        box.setBounds(new Rectangle(1, 2, 3, 4));
        // Setting the bounds directly does not call for another layout, and the given rectangle is
        // kept.
        assertFalse(box.isNeedsRefresh());
        assertEquals(new Rectangle(1, 2, 3, 4), box.getBounds().getBounds());

        box.setFrame(0, 0, 30, 30);
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        box.paint(image.createGraphics());
        // After setFrame to 30 by 30, the centre pixel is painted light gray and is a hit, while x
        // 5, inside the 10 left margin set earlier, is expected to miss.
        assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(15, 15));
        assertTrue(box.contains(15, 15));
        assertFalse(box.contains(5, 15));
    }

    @Test
    public void hierarchyLaysParentBoxOutAgain() {
        DefaultPortRealizer.getFactory().registerConfiguration("box", PaddedBox.createRegistry());
        GraphModel graph = new GraphModel();
        Hierarchy h = graph.getHierarchy();
        // parent becomes a group whose realizer is the box; other starts at the top level.
        Endpoint parent = h.createNode(null, null), other = h.createNode(null, null);
        h.convertToGroup(parent);
        PaddedBox box = new PaddedBox();
        graph.setRealizer(parent, box);
        DefaultPortRealizer.getFactory().applyConfiguration(box, "box");
        box.setPortLayout(new PortLayout(200, 100));
        // Applying the configuration before setting the port layout still yields 200 plus 30.
        assertEquals(230, box.getBounds().getWidth(), 0);
        box.setPortLayout(new PortLayout(300, 100));
        // A new port layout alone does not lay the box out again, so the width stays at 230.
        assertEquals(230, box.getBounds().getWidth(), 0);
        Endpoint child = h.createNode(parent, null);
        // Adding a child to the group does, and the width now follows the 300 wide layout: 330.
        assertEquals(330, box.getBounds().getWidth(), 0);
        // Moving a node into the group, moving one out, and removing a node that is by then a
        // child each mark the box for refresh; getBounds clears the flag before the next change.
        for (Runnable change : new Runnable[] {() -> h.setParent(other, parent), () -> h.setParent(child, null), () -> h.removeNode(other)}) {
            change.run();
            assertTrue(box.isNeedsRefresh());
            box.getBounds();
        }
        h.setName(child, "c");
        // Renaming a child is not a structural change and leaves the flag clear.
        assertFalse(box.isNeedsRefresh());
    }
}
