package app.graph;

import java.util.HashMap;

/** Values keyed by the edges of a graph. */
public class EdgeMap extends HashMap<Element, Object> {
}
