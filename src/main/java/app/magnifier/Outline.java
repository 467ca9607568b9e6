/*
 * A Painter that also exposes a head and a tail outline point.
 */
package app.magnifier;

public interface Outline extends Painter {
    OutlinePoint getTail();

    OutlinePoint getHead();
}
