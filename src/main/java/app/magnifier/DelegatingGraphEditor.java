/*
 * Wraps the GraphEditor taken from a modern or legacy host's editor source and forwards every call
 * to it. The one exception is mergeWithMaps, which lets the delegate merge first and then copies
 * the source hierarchy onto the copies. It runs two passes: the first gives copied nodes their
 * copied parents, converting those parents to groups or folders when needed. The second reattaches
 * copied inter-edges to the nearest copied ancestors of their real ends.
 */
package app.magnifier;

import java.util.Iterator;
import java.util.Map;

import app.graph.Element;
import app.graph.Endpoint;
import app.graph.Graph;
import app.magnifier.hierarchy.GroupRealizer;
import app.magnifier.hierarchy.Hierarchy;
import app.util.GraphEditor;

/**
 * Delegating GraphEditor that also carries the node hierarchy over to the copied elements.
 */
final class DelegatingGraphEditor implements GraphEditor {
  
  private final Host host;
  private final GraphEditor delegate;
  
  DelegatingGraphEditor(ModernHost modernHost) {
    this(modernHost, modernHost.editorSource.getEditor());
  }
  
  DelegatingGraphEditor(LegacyHost legacyHost) {
    this(legacyHost, legacyHost.editorSource.getEditor());
  }
  
  /**
   * The host is kept so createRealizer can ask it for realizers after a parent is converted.
   */
  private DelegatingGraphEditor(Host host, GraphEditor editor) {
    this.host = host;
    this.delegate = editor;
  }
  
  public Endpoint findValue(Graph graph, Endpoint point) {
    return this.delegate.findValue(graph, point);
  }
  
  public Element findCondition(Graph graph, Endpoint left, Endpoint right, Element element) {
    return this.delegate.findCondition(graph, left, right, element);
  }
  
  public Graph getGraph() {
    return this.delegate.getGraph();
  }
  
  public void mergeInto(Graph left, Graph right) {
    this.delegate.mergeInto(left, right);
  }
  
  /**
   * Sets the parents of the copied nodes and reconnects copied edges to the copies
   * of the nearest copied end nodes.
   */
  public void mergeWithMaps(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    delegate.mergeWithMaps(source, target, nodeMap, edgeMap);

    // Both graphs must be GraphModel instances, or these casts throw ClassCastException.
    GraphModel sourceModel = (GraphModel) source;
    GraphModel targetModel = (GraphModel) target;
    Hierarchy sourceHierarchy = sourceModel.getHierarchy();
    Hierarchy targetHierarchy = targetModel.getHierarchy();

    for (Iterator entries = nodeMap.entrySet().iterator(); entries.hasNext();) {
      Map.Entry entry = (Map.Entry) entries.next();
      Endpoint srcValue = (Endpoint) entry.getKey();
      Endpoint copiedValue = (Endpoint) entry.getValue();

      // A node that has no source parent, or whose parent was not copied, keeps whatever parent
      // the target gave it. For example, copying a child without its group leaves the child's copy
      // unparented by this loop.
      Endpoint sourceParent = sourceHierarchy.getParent(srcValue);
      if (sourceParent == null) {
        continue;
      }

      Endpoint copiedParent = (Endpoint) nodeMap.get(sourceParent);
      if (copiedParent == null) {
        continue;
      }

      // The group check wins over the folder check, so at most one conversion happens. A new
      // realizer is asked for only after a conversion, and a null result keeps the current one.
      boolean changed = false;
      if (targetHierarchy.needsGroupConversion(copiedParent)) {
        targetHierarchy.convertToGroup(copiedParent);
        changed = true;
      } else if (targetHierarchy.needsFolderConversion(copiedParent)) {
        targetHierarchy.convertToFolder(copiedParent);
        changed = true;
      }

      if (changed) {
        PortRealizer fresh = createRealizer(sourceParent, copiedParent);
        if (fresh != null) {
          if (fresh != targetModel.getRealizer(copiedParent)) {
            targetModel.setRealizer(copiedParent, fresh);
          }
        }
      }

      // The parent is set for every copied pair whose parent was copied, whether or not a
      // conversion took place.
      targetHierarchy.setParent(copiedValue, copiedParent);
    }

    // This pass runs after all parents are set, so the ancestor walks below see the finished
    // source hierarchy.
    for (Iterator edges = edgeMap.entrySet().iterator(); edges.hasNext();) {
      Map.Entry edgeEntry = (Map.Entry) edges.next();
      Element sourceElement = (Element) edgeEntry.getKey();
      Element copyElement = (Element) edgeEntry.getValue();

      // Only edges the source hierarchy marks as inter-edges are touched; other copies keep the
      // ends the delegate gave them.
      if (!sourceHierarchy.isInterEdge(sourceElement)) {
        continue;
      }

      Endpoint currentStart = copyElement.getSource();
      Endpoint currentEnd = copyElement.getTarget();
      boolean adjusted = false;

      // the nearest copied node on the way up from the real source
      for (Endpoint entry = sourceHierarchy.getRealSource(sourceElement); entry != null; entry = sourceHierarchy.getParent(entry)) {
        // The walk goes up from the real source, the node itself included, and stops at the first
        // ancestor that has a copy. If the real source N sits in group G and only G was copied,
        // the start becomes G's copy.
        Endpoint remapped = (Endpoint) nodeMap.get(entry);
        if (remapped == null) {
          continue;
        }

        if (currentStart == remapped) {
          break;
        }

        currentStart = remapped;
        adjusted = true;
        break;
      }

      // the nearest copied node on the way up from the real target
      for (Endpoint entry = sourceHierarchy.getRealTarget(sourceElement); entry != null; entry = sourceHierarchy.getParent(entry)) {
        Endpoint remapped = (Endpoint) nodeMap.get(entry);
        if (remapped == null) {
          continue;
        }

        if (currentEnd == remapped) {
          break;
        }

        currentEnd = remapped;
        adjusted = true;
        break;
      }

      // An edge is rewired only when at least one end moved, with one changeEdge call covering
      // both ends.
      if (adjusted) {
        target.changeEdge(copyElement, currentStart, currentEnd);
      }
    }
  }
  
  private PortRealizer createRealizer(Endpoint source, Endpoint target) {
    // A kind of 1 selects the modern host; any other kind is cast to LegacyHost.
    if (1 == host.getKind()) {
      return ((ModernHost) host).createRealizer(source, target);
    }
    return ((LegacyHost) host).createRealizer(source, target);
  }
  
  /**
   * Looks up the target's realizer in its own graph. A composite first hands its shared state to
   * its first realizer, makes that realizer active and opens it if it is a group; a plain group
   * realizer is opened directly. The realizer that was looked up is returned in every case.
   */
  static PortRealizer prepareEdge(Endpoint source, Endpoint target) {
    GraphModel model = (GraphModel) target.getGraph();
    PortRealizer realizer = model.getRealizer(target);
    
    if (realizer instanceof CompositeRealizer) {
      CompositeRealizer comp = (CompositeRealizer) realizer;
      PortRealizer first = comp.getRealizer(0);
      first.adoptState(comp.getSharedState());
      comp.setActiveRealizer(first);
      
      if (first instanceof GroupRealizer) {
        ((GroupRealizer) first).setClosed(false);
      }
      return realizer;
    }
    
    if (realizer instanceof GroupRealizer) {
      ((GroupRealizer) realizer).setClosed(false);
    }
    
    return realizer;
  }
}
