package app.magnifier;

/** The N.S.iS a PortConfigAdapter binds when its config map has none. */
class DefaultLookup implements N.S.iS {
}
