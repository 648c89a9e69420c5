/*
 * Places a particle at an independent uniform random point in the given ranges, storing the
 * X-range draw in its h field and the Y-range draw in its i field.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class PositionRangeInitializer implements ParticleInitializer {
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public PositionRangeInitializer(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        // Each draw covers [min, max); equal bounds fix that coordinate.
        particle.h = r.nextFloat() * (maxX - minX) + minX;
        particle.i = r.nextFloat() * (maxY - minY) + minY;
    }
}
