package unnamed;

/**
 * A polynomial function
 * 
 */
class PolynomialFunction {
    private double[] coefficients = null;

    public PolynomialFunction(double[] coefficients) {
	this.coefficients = coefficients;
    }

    /**
     * Evaluates the function for the given x, y values
     * 
     * @param x
     * @param y
     * @return the result
     */
    public double evaluate(double x, double y) {
	return coefficients[0]
		+ (coefficients[1] * x)
		+ (coefficients[2] * y)
		+ (coefficients[3] * x * x)
		+ (coefficients[4] * y * y)
		+ (coefficients[5] * x * y)
		+ (coefficients[6] * x * x * y)
		+ (coefficients[7] * x * y * y)
		+ (coefficients[8] * x * x * y * y);
    }
}
