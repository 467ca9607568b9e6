package app.magnifier;

/** Looks for the next match; true while one is waiting, false once nothing is left to look at. */
interface MatchProbe {
    boolean hasMatch();
}
