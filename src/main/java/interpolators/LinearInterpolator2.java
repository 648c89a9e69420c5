package interpolators;

/**
 * Identity mapping; the output equals the input, including values outside 0 to 1.
 */
public class LinearInterpolator2 implements Interpolator {

	/**
	 * Linear interpolator (y = x).
	 * 
	 * @param input
	 *            Input progress, from 0 to 1, linear.
	 * 
	 * @return The interpolated value. The value is linear.
	 */
	@Override
	public float getInterpolation(float input) {
		return input;
	}
}
