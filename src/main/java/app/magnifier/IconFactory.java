package app.magnifier;

import javax.swing.Icon;

/** Creates the 16×16 icons of this package. */
public class IconFactory {
  
  /** A black circle in a white square. */
  public Icon createCircleIcon() {
    return new CircleIcon(this);
  }
}
