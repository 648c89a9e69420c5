package interpolators;

public class PowerOutInterpolator implements Interpolator {

	private float factor;

	public PowerOutInterpolator() {
		factor = 1;
	}

	/**
	 * @param factor
	 *            half of the exponent applied to (1 - <code>input</code>).
	 */
	public PowerOutInterpolator(float factor) {
		this.factor = factor;
	}

	/**
	 * Calculates the interpolated value with power easing out.
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		// This mirrors power-in. Factor 1 squares directly; otherwise the result is
		// 1-(1-input)^(2*factor), e.g. factor 1.5 with input 0.5 gives 0.875.
		return factor == 1 ? 1 - (1 - input) * (1 - input) : (float) (1 - Math.pow(1 - input, factor * 2));
	}
}
