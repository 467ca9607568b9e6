package app.magnifier;

/**
 * A mode a path is made in, made by a ModeFactory: NodeMode, BridgeMode, TracerMode, or the
 * shared DefaultMode.
 */
public interface Mode {
}
