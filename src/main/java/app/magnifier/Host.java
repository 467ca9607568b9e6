package app.magnifier;

import app.graph.Endpoint;
import app.util.GraphEditor;

/**
 * Owner of the editors that copy graphs with their hierarchy; getKind tells a ModernHost (1) from a
 * LegacyHost.
 */
public abstract class Host {

  /** Gives the plain editor. */
  interface EditorSource {
    GraphEditor getEditor();
  }

  final EditorSource editorSource = DefaultGraphEditor::new;

  public abstract int getKind();

  /** The realizer of a copied parent after its conversion: its own, shown expanded. */
  PortRealizer createRealizer(Endpoint source, Endpoint target) {
    return DelegatingGraphEditor.prepareEdge(source, target);
  }
}
