package app.magnifier;

import N.S.*;

/**
 * A named set of the implementations a DefaultPortRealizer works through; unbound keys are null.
 */
public class PortConfiguration {
    final String name;
    pa painter;
    ij ijImpl;
    oA oaImpl;
    iS isImpl;
    VX containsTest;
    J_ intersectionTest;
    U7 u7Impl;
    sh shImpl;
    Rk rkImpl;
    RB rbImpl;
    R3 r3Impl;
    /** Lays out a PaddedBox whose configuration this is. */
    public N.S.R.x layouter;
    vM vmImpl;
    JP jpImpl;
    pe peImpl;
    Uh uhImpl;
    K kImpl;

    PortConfiguration(String name) {
        this.name = name;
    }
}
