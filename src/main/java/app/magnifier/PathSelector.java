package app.magnifier;

/** Selects the path a PathRenderer draws. */
public interface PathSelector {
}
