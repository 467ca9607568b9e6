package app.util;

/** A provider of a settable double value: the same contract as Value. */
public interface ValueProvider extends Value {
}
