/*
 * Stores a raw value that starts at 0 and returns it multiplied by the scale fixed at
 * construction.
 */
package app.magnifier;

import app.util.ValueProvider;

public final class ScaledValue implements ValueProvider {
    private double value;
    private final double scale;

    public ScaledValue(double scale) {
        this.scale = scale;
    }

    public double getValue() {
        return value * scale;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
