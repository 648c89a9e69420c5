package interpolators;

public class BackOutInterpolator implements Interpolator {

  private float tension;

  public BackOutInterpolator() {
    tension = 2;
  }

  public BackOutInterpolator(float tension) {
    this.tension = tension;
  }

  /**
   * Calculates the interpolated value with back easing out.
   * 
   * @param input
   *            the linear progression
   * @return the interpolated progression
   */
  @Override
  public float getInterpolation(float input) {
    // Shifting to -1..0 makes input 1 return exactly 1. The curve overshoots just before that:
    // tension 2 at input 0.8 gives 1.056.
    input -= 1;
    return input * input * ((tension + 1) * input + tension) + 1;
  }
}
