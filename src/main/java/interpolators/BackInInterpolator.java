package interpolators;

public class BackInInterpolator implements Interpolator {

	private float tension;

	public BackInInterpolator() {
		tension = 2;
	}

	public BackInInterpolator(float tension) {
		this.tension = tension;
	}

	/**
	 * Calculates the interpolated value with back easing in.
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		// The curve dips below 0 before rising. With tension 2, input 0.5 gives 0.25*(1.5-2) =
		// -0.125, and input 1 always gives 1.
		return input * input * ((tension + 1) * input - tension);
	}
}
