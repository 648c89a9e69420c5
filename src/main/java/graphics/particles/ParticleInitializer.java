/*
 * Contract for filling fields of a particle from a supplied Random.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {

    public void initialize(Particle particle, Random r);

}
