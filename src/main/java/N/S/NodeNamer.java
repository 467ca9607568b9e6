package N.S;

import app.graph.Endpoint;

/** A graph that names its nodes. */
public interface NodeNamer {
    String getName(Endpoint node);
}
