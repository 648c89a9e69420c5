package com.plattysoft.leonids;

/**
 * Stand-in for the Leonids particle library's Particle (no registry here serves the library): just
 * the starting values that the initializers in graphics.particles set on it.
 */
public class Particle {
	/** Alpha. */
	public float d;
	/** Initial rotation, in degrees. */
	public float f;
	/** Scale. */
	public float g;
	/** Position, x and y. */
	public float h;
	public float i;
	/** Speed, x and y. */
	public float j;
	public float k;
}
