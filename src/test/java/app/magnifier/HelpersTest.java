/*
 * Exercises several small helpers: DropSupport on drop events, UpdateSource forwarding,
 * ElementSearch and FilterCursor on a small graph, GraphWatcher, PrintController with a
 * PrinterSetup, FilterOwner and two icons. Drop records which of accept, reject and complete the
 * handler calls. The print test joins the returned threads and then drains the event queue before
 * checking what was printed and announced.
 */
package app.magnifier;

import static org.junit.Assert.*;

import N.S.R.PlusIcon;
import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import app.graph.GraphEvent;
import app.util.Filter;
import java.awt.*;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import org.junit.Test;
import sun.misc.Unsafe;
import printer.StandInPrinterJob;

public class HelpersTest {

    /** A drop event made without the (headless) drag and drop system: records what the handler does with it. */
    static class Drop extends DropTargetDropEvent {
        /**
         * The transferable the handler reads; flavor checks are answered by it too.
         */
        final Transferable data;
        /**
         * Collects accept, reject and the completion flag in call order, giving for example accept
         * true.
         */
        String result = "";

        Drop(Transferable data) throws Exception {
            // Copy is both the drop action and the only source action.
            super(context(), new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
            this.data = data;
        }

        /**
         * DropTargetEvent takes its event source from the context's drop target, and EventObject
         * refuses a null source, so the context needs a non-null dropTarget field.
         */
        static DropTargetContext context() throws Exception {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe u = (Unsafe) f.get(null);
            // allocateInstance creates the context and the drop target without running their
            // constructors, and putObject sets the field directly at its offset.
            Object context = u.allocateInstance(DropTargetContext.class);
            long target = u.objectFieldOffset(DropTargetContext.class.getDeclaredField("dropTarget"));
            u.putObject(context, target, u.allocateInstance(DropTarget.class));
            return (DropTargetContext) context;
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return data.isDataFlavorSupported(flavor);
        }

        public Transferable getTransferable() {
            return data;
        }

        public void acceptDrop(int action) {
            result += "accept ";
        }

        public void rejectDrop() {
            result += "reject";
        }

        public void dropComplete(boolean success) {
            result += success;
        }
    }

    @Test
    public void dropOfTextIsTakenOthersRefused() throws Exception {
        List<Object> got = new ArrayList<>();
        DropSupport support = new DropSupport(got::add);
        Drop text = new Drop(new StringSelection("node"));
        support.drop(text);
        // A text drop is accepted, completed with true, and its string handed to the consumer.
        assertEquals("accept true", text.result);
        assertEquals(List.of("node"), got);

        // This transferable claims only the image flavor, so no text is offered.
        Drop image = new Drop(new StringSelection("x") {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return flavor == DataFlavor.imageFlavor;
            }
        });
        support.drop(image);
        // The refused drop is rejected without a completion call, and nothing reaches the
        // consumer.
        assertEquals("reject", image.result);
        assertEquals(1, got.size());
        // getTransferData with a null flavor gives null.
        assertNull(support.getTransferData(null));
    }

    @Test
    public void updatesReachTheOwnersListeners() {
        UpdateSource upstream = new UpdateSource();
        // Built on upstream, source passes upstream's events on to its own listeners.
        UpdateSource source = new UpdateSource(upstream);
        List<UpdateEvent> got = new ArrayList<>();
        source.addUpdateListener(got::add);
        UpdateEvent event = new UpdateEvent(upstream);
        upstream.fireUpdate(event);
        assertEquals(1, got.size());
        // The listener gets the very event fired upstream.
        assertSame(event, got.get(0));
    }

    @Test
    public void searchSkipsExcludedAndVisited() {
        Graph g = new Graph();
        Endpoint a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
        // Edges: a to b, a to c, an excluded a to d, b to c, c to a and c to d.
        Element ab = g.createEdge(a, b), ac = g.createEdge(a, c);
        g.createEdge(a, d).setExcluded(true);
        g.createEdge(b, c);
        g.createEdge(c, a);
        Element cd = g.createEdge(c, d);
        ElementSearch probing = new ElementSearch();
        assertTrue(new FilterCursor(probing, a).hasMatch());
        // FilterCursor reports a match, and ab is the first match the probe recorded.
        assertSame(ab, probing.matches.peek());
        ElementSearch search = new ElementSearch();
        // Excluded edges are skipped, and so are edges to nodes already reached, b to c and c to
        // a; the order ab, ac, cd is that of breadth-first visiting, with all of a's edges before
        // c's.
        assertEquals(List.of(ab, ac, cd), search.search(a));
        // d has no outgoing edges, so the search from it is empty.
        assertEquals(List.of(), search.search(d));
        g.removeNode(b);
        Element ce = g.createEdge(c, g.createNode());
        // The same search object, run again, sees the changed graph: ab went with b, and the new
        // edge from c follows cd.
        assertEquals(List.of(ac, cd, ce), search.search(a));
    }

    @Test
    public void watcherRefreshesOnlyOnUpdateEndOfItsGraph() {
        Graph g = new Graph();
        int[] refreshes = {0};
        new GraphWatcher(g, () -> refreshes[0]++);
        // Ending an update on the watched graph triggers one refresh.
        g.endUpdate();
        assertEquals(1, refreshes[0]);
        g.fireGraphEvent(new GraphEvent(GraphEvent.UPDATE_STARTED, g));
        // A start event, and an end event naming another graph, trigger none.
        g.fireGraphEvent(new GraphEvent(GraphEvent.UPDATE_ENDED, new Graph()));
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void printsPanelAndCompletesOnEventThread() throws Exception {
        StandInPrinterJob job = new StandInPrinterJob();
        PrintController controller = new PrintController(new PrinterSetup(job));
        List<Boolean> done = new ArrayList<>();
        Panel[] panels = new Panel[2];
        for (int i = 0; i < 2; i++) {
            panels[i] = new Panel();
            panels[i].setBackground(i == 0 ? Color.red : Color.blue);
            panels[i].setSize(100, 50);
            // Each panel records whether its printed notice arrived on the event thread.
            panels[i].addPropertyChangeListener("printed", e -> done.add(SwingUtilities.isEventDispatchThread()));
        }
        // two prints one after the other each print their own panel
        Thread first = controller.print(panels[0]), second = controller.print(panels[1]);
        // Joining waits for the print threads; invokeAndWait with an empty task then waits until
        // tasks already queued on the event thread, such as the printed notices, have run.
        first.join();
        second.join();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(2, job.pages.size());
        // Compared as a set because the two threads may finish in either order; each page is
        // sampled at (80, 80).
        assertEquals(Set.of(Color.red.getRGB(), Color.blue.getRGB()),
                Set.of(job.pages.get(0).getRGB(80, 80), job.pages.get(1).getRGB(80, 80)));
        assertEquals(List.of(true, true), done);

        // A declined print dialog prints nothing and sends no printed notice.
        job.dialogAnswer = false;
        controller.print(panels[0]).join();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(2, job.pages.size());
        assertEquals(2, done.size());
    }

    @Test
    public void filterOwnerRejectsAll() {
        Filter filter = new FilterOwner().getFilter();
        // The filter rejects every value tried, null included.
        assertFalse(filter.accept("x"));
        assertFalse(filter.accept(null));
    }

    @Test
    public void iconsPaintTheirPictures() {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.red);
        Icon circle = new IconFactory().createCircleIcon();
        circle.paintIcon(null, g, 0, 0);
        new PlusIcon().paintIcon(null, g, 20, 0);
        // Painting the icons leaves the graphics colour as it was.
        assertEquals(Color.red, g.getColor());
        int white = Color.white.getRGB(), black = Color.black.getRGB();
        // Corners stay transparent; the circle shows white inside and black at (8, 8), and the
        // plus shows black and white at the sampled points.
        assertEquals(0, image.getRGB(0, 0));
        assertEquals(white, image.getRGB(2, 2));
        assertEquals(black, image.getRGB(8, 8));
        assertEquals(0, image.getRGB(20, 0));
        assertEquals(black, image.getRGB(21, 1));
        assertEquals(white, image.getRGB(23, 3));
        assertEquals(black, image.getRGB(28, 5));
        assertEquals(black, image.getRGB(25, 8));
    }
}
