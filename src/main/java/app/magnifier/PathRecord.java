package app.magnifier;

/** The record of the path a PathRenderer draws. */
public interface PathRecord {
}
