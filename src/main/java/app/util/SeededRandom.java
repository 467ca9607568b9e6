package app.util;

import java.util.Random;

/** A random source that repeats the same draws for the same seed. */
class SeededRandom extends Random {
    SeededRandom(long seed) {
        super(seed);
    }
}
