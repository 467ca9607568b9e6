package app.magnifier;

import app.util.GraphEditor;

/** Host of kind 0. */
public class LegacyHost extends Host {

  public int getKind() {
    return 0;
  }

  /** An editor that copies graphs and carries their hierarchy over to the copies. */
  public GraphEditor createEditor() {
    return new DelegatingGraphEditor(this);
  }
}
