package app.magnifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.Cursor2;
import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import app.util.GraphEditor;

/**
 * The plain editor: copies the nodes of a GraphModel with copies of their realizers, and the edges
 * between copied nodes.
 */
class DefaultGraphEditor implements GraphEditor {

  /** The node if the graph holds it, else null. */
  public Endpoint findValue(Graph graph, Endpoint point) {
    return point.getGraph() == graph ? point : null;
  }

  /** The first edge of the graph from left to right, or null. */
  public Element findCondition(Graph graph, Endpoint left, Endpoint right, Element element) {
    for (Iterator it = graph.elements(); it.hasNext();) {
      Element e = (Element) it.next();
      if (e.getSource() == left && e.getTarget() == right) {
        return e;
      }
    }
    return null;
  }

  public Graph getGraph() {
    return new GraphModel();
  }

  public void mergeInto(Graph left, Graph right) {
    mergeWithMaps(left, right, new HashMap(), new HashMap());
  }

  public void mergeWithMaps(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    for (Cursor2 c = source.nodes(); c.hasMore(); c.advance()) {
      Endpoint node = (Endpoint) c.current();
      Endpoint copy = target.createNode();
      PortRealizer r = ((GraphModel) source).getRealizer(node);
      ((GraphModel) target).setRealizer(copy, r.createCopy(r));
      nodeMap.put(node, copy);
    }
    for (Iterator it = source.elements(); it.hasNext();) {
      Element e = (Element) it.next();
      Endpoint s = (Endpoint) nodeMap.get(e.getSource());
      Endpoint t = (Endpoint) nodeMap.get(e.getTarget());
      if (s != null && t != null) {
        edgeMap.put(e, target.createEdge(s, t));
      }
    }
  }
}
