package interpolators;

public class BackInOutInterpolator implements Interpolator {

	private float tension;

	public BackInOutInterpolator() {
		tension = 3;
	}

	public BackInOutInterpolator(float f) {
		// The argument is scaled by 1.5, so passing 2 gives tension 3, the same as the default.
		tension = f * 1.5f;
	}

	private static float backIn(float input, float tension) {
		return input * input * ((tension + 1) * input - tension);
	}

	private static float backOut(float input, float tension) {
		return input * input * ((tension + 1) * input + tension);
	}

	/**
	 * Calculates the interpolated value with back easing in and out.
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		float doubled = input * 2;
		// The first half runs back-in over doubled 0..1, and the second half runs back-out shifted
		// to end at 2. Both halves give 1 at doubled=1, so halving meets at 0.5 and ends at 1.
		float r = doubled < 1 ? backIn(doubled, tension) : (backOut(doubled - 2, tension) + 2);
		return r * 0.5f;
	}
}
