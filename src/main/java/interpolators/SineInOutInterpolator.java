package interpolators;

public class SineInOutInterpolator implements Interpolator {

	/**
	 * Calculates the interpolated value using sine easing in and out.
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		// cos((t+1)π) runs from -1 at t=0 to 1 at t=1, so the result spans 0 to 1, with t=0.5
		// giving 0.5.
		return (float) (Math.cos((input + 1) * Math.PI) / 2) + 0.5f;
	}
}
