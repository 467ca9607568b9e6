package app.magnifier;

/** Looks for the next match; true once there is nothing more to look at. */
interface MatchProbe {
    boolean hasMatch();
}
