package app.magnifier;

/**
 * This is the cubic polynomial.
 *
 */
public final class CubicPolynomial {

    float constant;
    float linear;
    float quadratic;
    float cubic;


    public CubicPolynomial(float constant, float linear, float quadratic, float cubic) {
        this.constant = constant;
        this.linear = linear;
        this.quadratic = quadratic;
        this.cubic = cubic;
    }

    /**
     *Returns the y value for a given x.
     *
     * @param  x the value for x
     * @return the y value for the given x at the cubic
     */
    public float evaluate(float x) {
        // Horner form. With constant 1, linear 2, quadratic 0 and cubic 1, x=2 gives 13.
        return ((cubic * x + quadratic) * x + linear) * x + constant;
    }
}
