package app.magnifier;

import app.util.Value;

/**
 * Value implementation used for scalar measurements.
 */
public final class ScalarValue implements Value {
  
  /** The shared value of 0.0. */
  public static final ScalarValue ZERO = new ScalarValue(0.0);
  
  /** The shared value of 1.0. */
  public static final ScalarValue ONE = new ScalarValue(1.0);
  
  private final double value;
  
  public ScalarValue(double value) {
    this.value = value;
  }
  
  /**
   * The argument is ignored. The value is final, so the shared ZERO and ONE cannot change.
   */
  public void setValue(double value) {
  }
  
  public double getValue() {
    return value;
  }
}
