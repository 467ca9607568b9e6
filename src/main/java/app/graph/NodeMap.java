package app.graph;

import java.util.HashMap;

/** Values keyed by the nodes of a graph. */
public class NodeMap extends HashMap<Endpoint, Object> {
}
