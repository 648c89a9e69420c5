/*
 * Maps a linear progress value to an eased one through its single method.
 */
package interpolators;

public interface Interpolator {
	public float getInterpolation(float input);
}
