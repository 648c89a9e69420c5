/*
 * Produces repeating bumps by taking the absolute value of a sine over the progress, so the output
 * climbs from 0 to 1 and back once per half-period.
 */
package animation.interpolator;

public class SineCycleInterpolator implements Interpolator {

    private int cycles;

    public SineCycleInterpolator() {
        cycles = 2;
    }

    public SineCycleInterpolator(final int c) {
        cycles = c;
    }

    @Override
    public float getInterpolation(final float p) {
        // With cycles 2, p 0.25 gives 1 and p 0.5 gives 0, so the default yields two bumps over
        // 0..1.
        return (float) Math.abs(Math.sin(cycles * Math.PI * p));
    }
}
