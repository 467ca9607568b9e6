package app.magnifier;

import app.util.GraphEditor;

/** Host of kind 1. */
public class ModernHost extends Host {

  public int getKind() {
    return 1;
  }

  /** An editor that copies graphs and carries their hierarchy over to the copies. */
  public GraphEditor createEditor() {
    return new DelegatingGraphEditor(this);
  }
}
