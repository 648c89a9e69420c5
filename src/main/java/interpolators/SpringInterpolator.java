package interpolators;

public final class SpringInterpolator implements Interpolator {

	/**
	 * These fields are set only by the no-argument constructor, so every instance uses its
	 * defaults.
	 */
	private boolean absolute;
	private float stiffness;
	private float amplitude;
	private float mass;
	private float phase;

	/**
	 * All params default: absolute=false, stiffness=12, amplitude=1, mass=0.09,
	 * phase=0
	 */
	public SpringInterpolator() {
		absolute = false;
		stiffness = 12;
		amplitude = 1;
		mass = 0.09f;
		phase = 0;
	}

	/**
	 * Spring easing out interpolator, based on a damped spring function.
	 * 
	 * @param input
	 *            Input progress, from 0 to 1, linear.
	 * 
	 * @return The interpolated value.
	 */
	@Override
	public float getInterpolation(float input) {
		float magnitude = amplitude;
		float stiff = stiffness;
		float time = input;
		// This is a cosine of sqrt(stiffness/mass) radians per unit input, damped linearly to 0 at
		// input 1. The defaults give sqrt(12/0.09) ≈ 11.5. With phase 0, input 0 gives a value of
		// 1.
		float value = (float) (-Math.cos(time * Math.sqrt(stiff / mass) + phase + Math.PI) * (1 - time) * magnitude);
		// Absolute folds the swing so the result never exceeds 1. Input 0 returns 0 and input 1
		// returns 1.
		return 1f - (absolute ? Math.abs(value) : value);
	}
}
