/*
 * Sets the particle's d field to a uniform random float from minValue up to, but not including,
 * maxValue.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class AlphaRangeInitializer implements ParticleInitializer {

    private float minValue;
    private float maxValue;

    public AlphaRangeInitializer(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        // With 0.5 and 1.0, a draw of 0.4 gives 0.7.
        particle.d = r.nextFloat() * (maxValue - minValue) + minValue;
    }
}
