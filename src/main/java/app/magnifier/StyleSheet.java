package app.magnifier;

/**
 * The style sheet component of a configuration (see ConfigRegistry).
 */
public class StyleSheet {
}
