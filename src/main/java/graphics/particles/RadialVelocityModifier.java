/*
 * Splits a random speed along a random whole-degree angle into components stored in the particle's
 * j and k fields.
 */
package graphics.particles;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RadialVelocityModifier  implements ParticleInitializer {


        private float minSpeed;
        private float maxSpeed;
        private int minAngle;
        private int maxAngle;

        public RadialVelocityModifier(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
            this.minAngle = minAngle;
            this.maxAngle = maxAngle;
        }

        @Override
        public void initialize(Particle particle, Random r) {
            int angle;
            // Unlike AngularPositionInitializer, angles are used as given, so maxAngle must be at
            // least minAngle: nextInt throws for a non-positive bound.
            if (maxAngle != minAngle) {
                angle = r.nextInt(maxAngle - minAngle)+ minAngle;
            } else {
                angle = minAngle;
            }
            float angleRadians = (float) (angle * Math.PI / 180);
            float speed = r.nextFloat() * (maxSpeed - minSpeed) + minSpeed;

            // Angle 90 and speed 2 give j near 0 and k equal to 2.
            particle.j = (float) (Math.cos(angleRadians) * speed);
            particle.k = (float) (Math.sin(angleRadians) * speed);
        }


}
