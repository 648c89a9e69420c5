package interpolators;

public class CycleInterpolator implements Interpolator {

	private int cycles;

	public CycleInterpolator() {
		cycles = 2;
	}

	public CycleInterpolator(int cycles) {
		this.cycles = cycles;
	}

	/**
	 * abs(sin(<code>input</code> * Math.PI * <code>cycles</code>))
	 * 
	 * @param input
	 *            the linear progression
	 * @return the interpolated progression
	 */
	@Override
	public float getInterpolation(float input) {
		// The abs keeps output between 0 and 1. Each cycle is half a sine wave, so cycles 2 peaks
		// at inputs 0.25 and 0.75.
		return (float) Math.abs(Math.sin(cycles * Math.PI * input));
	}

}
