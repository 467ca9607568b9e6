package app.magnifier;

/**
 * The layout component of a configuration (see ConfigRegistry).
 */
public class Layout {
}
