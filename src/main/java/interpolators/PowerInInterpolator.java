package interpolators;

public class PowerInInterpolator implements Interpolator {

	private float factor;
	private float exponent;

	public PowerInInterpolator() {
		factor = 1;
		// The exponent is always twice the factor, so the default gives squaring.
		exponent = factor * 2;
	}

	/**
	 * @param factor
	 *            half of the exponent applied to the <code>input</code>.
	 */
	public PowerInInterpolator(float factor) {
		this.factor = factor;
		this.exponent = factor * 2;
	}

	/**
	 * Calculates the interpolated value with power easing in.
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		// Factor 1 takes the squaring shortcut. Otherwise the result is input^(2*factor), e.g.
		// factor 1.5 with input 0.5 gives 0.125.
		return factor == 1 ? input * input : (float) Math.pow(input, exponent);
	}
}
