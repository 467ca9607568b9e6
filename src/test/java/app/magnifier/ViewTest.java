/*
 * Exercises views and their modes and actions on a 400 by 400 view centred at (200,200). It covers
 * the magnifier's alternating paint requests, the line edit guide overlay, and the click handler
 * replaying a recorded mouse sequence. It also covers graph actions wrapping their edit in a graph
 * update, orientation actions placing nodes, and the path factory's modes. Helpers build mouse
 * events with no modifiers and a click count of one, and render a view onto a fresh ARGB image.
 */
package app.magnifier;

import static org.junit.Assert.*;

import app.graph.GraphEvent;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.List;
import org.junit.Test;

public class ViewTest {
    /**
     * Fills its bounds red, so magnified pixels of the node can be told apart from the background
     * and the lens.
     */
    static class Box extends PortRealizer {
        public PortRealizer createCopy(PortRealizer r) { return null; }
        public void paint(Graphics2D g) { g.setColor(Color.RED); g.fill(getBounds()); }
    }

    static GraphView view(Graph g) {
        GraphView v = new GraphView(g);
        v.setSize(400, 400);
        v.setCenter(200, 200);
        return v;
    }

    static MouseEvent ev(GraphView v, int id, long when, int x, int y) {
        // Modifiers 0, click count 1, and not a popup trigger.
        return new MouseEvent(v, id, when, 0, x, y, 1, false);
    }

    static BufferedImage render(GraphView view) {
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
        view.render(img.createGraphics());
        return img;
    }

    @Test
    public void magnifierDrawsZoomedLensEverySecondRequest() {
        Graph graph = new Graph();
        Box box = new Box();
        box.setFrame(190, 190, 20, 20);
        graph.setRealizer(graph.createNode(), box);
        // A one-element array lets the anonymous view's repaint override change the count.
        int[] repaints = {0};
        GraphView view = new GraphView(graph) {
            // Counts repaint requests instead of scheduling them, so the test can see how many
            // requests a render makes.
            public void repaint(long tm, int x, int y, int w, int h) { repaints[0]++; }
        };
        view.setSize(400, 400);
        view.setCenter(200, 200);
        // A full-size green background, so pixels outside the lens stay green.
        view.addPaintable(new Paintable() {
            public void paint(Graphics2D g) { g.setColor(Color.GREEN); g.fillRect(0, 0, 400, 400); }
            public Rectangle getBounds() { return new Rectangle(400, 400); }
        });
        view.addViewMode(new MagnifierMode());
        // The second pass repeats the same checks after the client property that turns off double
        // buffering is set.
        for (int pass = 0; pass < 2; pass++) {
            view.dispatchEvent(ev(view, MouseEvent.MOUSE_MOVED, 1, 200, 200));
            // Reset after the move, so only the requests made during rendering are counted.
            repaints[0] = 0;
            // the first paint request is thrown out and asks for the next, which draws the lens
            assertEquals(Color.GREEN.getRGB(), render(view).getRGB(185, 200));
            assertEquals(1, repaints[0]);
            // The second render draws the lens. The box spans x 190 to 210, and enlarged about the
            // pointer it reaches x 185 in red. At x 130 the lens shows white with no box. The
            // corner (102,102) lies outside the lens and keeps the green background.
            BufferedImage img = render(view);
            assertEquals(Color.RED.getRGB(), img.getRGB(185, 200));
            assertEquals(Color.WHITE.getRGB(), img.getRGB(130, 200));
            assertEquals(Color.GREEN.getRGB(), img.getRGB(102, 102));
            view.putClientProperty("MagnifierViewMode.noDoubleBuffering", Boolean.TRUE);
        }
    }

    @Test
    public void lineEditModeShowsGuideLine() {
        GraphView view = view(new Graph());
        LineEditMode mode = new LineEditMode();
        view.addViewMode(mode);
        view.dispatchEvent(ev(view, MouseEvent.MOUSE_PRESSED, 1, 100, 50));
        view.dispatchEvent(ev(view, MouseEvent.MOUSE_DRAGGED, 2, 150, 80));
        assertEquals(100, mode.getAnchor().x, 0);
        // The guide overlay's bounds span x 30 to 210 and y 30 to 70, around the pressed row 50.
        assertEquals(new Rectangle(30, 30, 180, 40), view.getPaintables().get(0).getBounds());
        BufferedImage img = render(view);
        assertEquals(Color.BLACK.getRGB(), img.getRGB(41, 50));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(209, 50));
        assertEquals(Color.WHITE.getRGB(), img.getRGB(38, 50));
        assertNotEquals(Color.WHITE.getRGB(), img.getRGB(100, 47));
        // Releasing the mouse removes the guide overlay from the view.
        view.dispatchEvent(ev(view, MouseEvent.MOUSE_RELEASED, 3, 150, 80));
        assertTrue(view.getPaintables().isEmpty());
    }

    @Test
    public void clickHandlerReplaysToActiveMode() {
        GraphView view = view(new Graph());
        ViewMode controller = new ViewMode();
        List<String> log = new ArrayList<>();
        MouseViewMode mode = new MouseViewMode() {
            public void mousePressed(MouseEvent e) { log.add("press " + controller.isActive()); }
            public void mouseDragged(MouseEvent e) { log.add("drag"); }
            public void mouseReleased(MouseEvent e) { log.add("release"); }
            // Throwing from the click checks that the exception comes out of handlePress after the
            // earlier events were replayed.
            public void mouseClicked(MouseEvent e) { log.add("click"); throw new IllegalStateException(); }
        };
        ViewMode idle = new ViewMode();
        view.addViewMode(idle);
        view.addViewMode(mode);
        ClickHandler handler = new ClickHandler();
        handler.attach(view, controller, null);
        // All four events are at (0,0); the press and the drag share time 100.
        MouseSequence seq = new MouseSequence(idle, ev(view, MouseEvent.MOUSE_PRESSED, 100, 0, 0),
                ev(view, MouseEvent.MOUSE_DRAGGED, 100, 0, 0), ev(view, MouseEvent.MOUSE_RELEASED, 120, 0, 0),
                ev(view, MouseEvent.MOUSE_CLICKED, 130, 0, 0));
        // A BUTTON3 click carrying the sequence replays it to the active mode. When the press
        // arrives, the controller is not yet active. The recorded drag does not reach the mode.
        // The click's exception propagates, and the controller is active afterwards.
        assertThrows(IllegalStateException.class, () -> handler.handlePress(new ViewEvent(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, seq)));
        assertEquals(List.of("press false", "release", "click"), log);
        assertTrue(controller.isActive());

        log.clear();
        // A BUTTON1 click, a drag whose source is not a sequence, and a drag after the mode is
        // deactivated each replay nothing.
        handler.handlePress(new ViewEvent(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, seq));
        handler.handlePress(new ViewEvent(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, "not a sequence"));
        mode.setActive(false);
        handler.handlePress(new ViewEvent(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, seq));
        assertEquals(List.of(), log);
    }

    @Test
    public void graphActionRunsEditInsideUpdate() {
        Graph graph = new Graph();
        Node node = (Node) graph.createNode();
        List<Object> log = new ArrayList<>();
        // Logging event types shows where the update start and end fall relative to the hook and
        // the view refreshes.
        graph.addGraphListener(e -> log.add(e.getType()));
        GraphView view = new GraphView(graph) {
            public void updateView() { log.add("view"); }
        };
        boolean[] fail = {false};
        GraphAction action = new GraphAction(view) {
            protected List getSelectionList(Graph g) {
                log.add("hook");
                if (fail[0]) throw new IllegalStateException();
                // The returned list holds the node, and the action marks it selected.
                return new ArrayList(List.of(node));
            }
        };
        action.actionPerformed(new ActionEvent(this, 0, null));
        // The hook runs inside the update, and the view is refreshed three times, only after the
        // update ends.
        assertEquals(List.of(GraphEvent.UPDATE_STARTED, "hook", GraphEvent.UPDATE_ENDED, "view", "view", "view"), log);
        assertTrue(graph.getRealizer(node).isSelected());

        log.clear();
        fail[0] = true;
        assertThrows(IllegalStateException.class, () -> action.actionPerformed(new ActionEvent(this, 0, null)));
        // When the hook throws, the update still ends, and no view refresh follows.
        assertEquals(List.of(GraphEvent.UPDATE_STARTED, "hook", GraphEvent.UPDATE_ENDED), log);
    }

    @Test
    public void orientationActionsPlaceTheEventsViewsNodes() {
        Graph graph = new Graph();
        Node a = (Node) graph.createNode(), b = (Node) graph.createNode();
        graph.getRealizer(a).setSize(100, 80);
        graph.getRealizer(b).setSize(100, 80);
        // The owner's view is empty; each action gets a view of the populated graph as its event
        // source and places that graph's nodes.
        GraphActions owner = new GraphActions(view(new Graph()));
        // Both nodes are 100x80. The vertical offset 140 is 80 plus 60, and the horizontal offset
        // 160 is 100 plus 60; the second entry of each pair reverses the direction.
        String[] expected = {"0,0 0,140", "0,0 0,-140", "0,0 160,0", "0,0 -160,0"};
        for (int i = 0; i < 4; i++) {
            // The first two runs pass true and the last two false, while the byte alternates 0 and
            // 1.
            owner.createOrientationAction("o", i < 2, (byte) (i % 2)).actionPerformed(new ActionEvent(view(graph), 0, null));
            Point2D pa = graph.getRealizer(a).getLocation(), pb = graph.getRealizer(b).getLocation();
            assertEquals(expected[i], (int) pa.getX() + "," + (int) pa.getY() + " " + (int) pb.getX() + "," + (int) pb.getY());
        }
    }

    @Test
    public void pathFactoryMakesModes() {
        Graph graph = new Graph();
        Node a = (Node) graph.createNode(), b = (Node) graph.createNode();
        Port port = new Port(graph.getRealizer(a), 0, 0, 4, 4);
        PathFactory f = new PathFactory();
        assertSame(a, ((NodeMode) f.createPainter(a)).node);
        BridgeMode bridge = (BridgeMode) f.createBridge(a, b);
        assertSame(b, bridge.target);
        assertSame(port, ((TracerMode) f.createTracer(port)).port);
        // getStore hands back one shared DefaultMode rather than a new instance on each call.
        assertSame(f.getStore(), f.getStore());
        assertTrue(f.getStore() instanceof DefaultMode);
    }
}
