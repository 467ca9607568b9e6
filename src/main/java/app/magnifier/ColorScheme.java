package app.magnifier;

/**
 * The colour scheme component of a configuration (see ConfigRegistry).
 */
public class ColorScheme {
}
