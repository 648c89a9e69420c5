/*
 * Sets the particle's g field to a uniform random float from minValue up to, but not including,
 * maxValue.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class FloatRangeInitializer implements ParticleInitializer {

    private float minValue;
    private float maxValue;

    public FloatRangeInitializer(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        // Equal bounds always give exactly minValue.
        particle.g = r.nextFloat() * (maxValue - minValue) + minValue;
    }
}
