package N.S;

/** Configuration key of a realizer; nothing in the project calls it yet. */
public interface Uh {
}
