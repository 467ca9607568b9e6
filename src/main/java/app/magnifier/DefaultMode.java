package app.magnifier;

/** The store a ModeFactory shares among its paths. */
class DefaultMode implements Mode {
}
