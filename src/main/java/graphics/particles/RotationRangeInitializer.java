/*
 * Sets the particle's f field to a random whole number from minValue up to maxValue minus one.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RotationRangeInitializer implements ParticleInitializer {

    private int minValue;
    private int maxValue;

    public RotationRangeInitializer(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        int result = minValue;
        // Equal bounds skip nextInt, which would reject a zero bound; (0, 360) yields 0 to 359.
        if (minValue != maxValue) {

            result += r.nextInt(maxValue - minValue);

        }

        particle.f = result;
    }

}
