package app.graph;

/** An event of a graph: its type and the object it is about. */
public class GraphEvent {
    /** Type of the event a graph fires when a batch of changes ends; its subject is the graph. */
    public static final int UPDATE_ENDED = 3;
    /** Type of the event a graph fires when a batch of changes starts; its subject is the graph. */
    public static final int UPDATE_STARTED = 2;

    private final int type;
    private final Object subject;

    public GraphEvent(int type, Object subject) {
        this.type = type;
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public Object getSubject() {
        return subject;
    }
}
