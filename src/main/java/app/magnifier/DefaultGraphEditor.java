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
 * between copied nodes. Merging reuses the nodes of the same name and the edges already there.
 */
class DefaultGraphEditor implements GraphEditor {

  /** The node of the graph with the same name as the given node, or null. */
  public Endpoint findValue(Graph graph, Endpoint point) {
    String name = ((GraphModel) point.getGraph()).getName(point);
    for (Cursor2 c = graph.nodes(); name != null && c.hasMore(); c.advance()) {
      if (name.equals(((GraphModel) graph).getName((Endpoint) c.current()))) {
        return (Endpoint) c.current();
      }
    }
    return null;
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
    copy(left, right, new HashMap(), new HashMap(), true);
  }

  public void mergeWithMaps(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    copy(source, target, nodeMap, edgeMap, false);
  }

  private void copy(Graph source, Graph target, Map nodeMap, Map edgeMap, boolean merge) {
    for (Cursor2 c = source.nodes(); c.hasMore(); c.advance()) {
      Endpoint node = (Endpoint) c.current();
      Endpoint copy = merge ? findValue(target, node) : null;
      if (copy == null) {
        copy = target.createNode();
        PortRealizer r = ((GraphModel) source).getRealizer(node);
        ((GraphModel) target).setRealizer(copy, r.createCopy(r));
      }
      nodeMap.put(node, copy);
    }
    for (Iterator it = source.elements(); it.hasNext();) {
      Element e = (Element) it.next();
      Endpoint s = (Endpoint) nodeMap.get(e.getSource());
      Endpoint t = (Endpoint) nodeMap.get(e.getTarget());
      if (s != null && t != null) {
        Element copy = merge ? findCondition(target, s, t, e) : null;
        edgeMap.put(e, copy != null ? copy : target.createEdge(s, t));
      }
    }
  }
}
