/*
 * Picks a random whole-degree angle and a random distance, and stores the resulting Cartesian
 * offset in the particle's h and i fields. The constructor first normalizes the angle range.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class AngularPositionInitializer implements ParticleInitializer {

    private float minSpeed;
    private float maxSpeed;
    private int minAngle;
    private int maxAngle;

    public AngularPositionInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;

        this.minAngle = minAngle;
        this.maxAngle = maxAngle;

        // Adds 360 until each angle is non-negative, then orders the pair; for example (-90, 90)
        // becomes (270, 90) and then swaps to (90, 270).
        while (this.minAngle < 0) {
            this.minAngle += 360;
        }

        while (this.maxAngle < 0) {
            this.maxAngle += 360;
        }

        if (this.minAngle > this.maxAngle) {
            int max = this.maxAngle;
            this.maxAngle = this.minAngle;
            this.minAngle = max;

        }
    }

    @Override
    public void initialize(Particle particle, Random r) {
        float innerRadius = r.nextFloat() * (maxSpeed - minSpeed) + minSpeed;

        int angle;
        if (maxAngle != minAngle) {
            // Angle lies in [minAngle, maxAngle); maxAngle itself is never drawn.
            angle = r.nextInt(maxAngle - minAngle) + minAngle;
        } else {
            angle = minAngle;
        }

        float angleRadians = (float) (angle * Math.PI / 180);

        particle.h = (float) (Math.cos(angleRadians) * innerRadius);
        particle.i = (float) (Math.sin(angleRadians) * innerRadius);
    }


}
