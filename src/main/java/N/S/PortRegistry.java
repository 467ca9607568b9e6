package N.S;

/** Shared by the entries of one configuration map; it keeps nothing yet. */
public class PortRegistry {
}
