/*
 * Simulates a burst of 200 particles from an origin point for 2500 ms and keeps their current
 * positions in a native-order direct FloatBuffer for drawing. The constructor gives each particle
 * a random velocity, moves it 0.2 s forward, and builds the position, single-colour and shade
 * buffers. Each advance call then changes the vertical velocity, moves every particle and rebuilds
 * the position buffer. advance reports true once the lifetime is used up, and after that no
 * positions change.
 */
package com.galvotra.ffdifference;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public final class ParticleSystem {
	/**
	 * Parallel per-particle state, indexed 0 to 199 in every loop.
	 */
	private float[] xPositions = new float[200], yPositions = new float[200], xVelocities = new float[200], yVelocities = new float[200];
	private float timeLeft = 2500.0f;
	
	// Particle positions
	private float positions[] = new float[400];
	public FloatBuffer positionBuffer;
	
	// Particles colors
	public FloatBuffer colorBuffer;
	
	// Shades 
	public FloatBuffer shadeBuffer;
	
	// Location
	public int originX, originY; 
	
	// Variant
	public int variant;
	
	public float getElapsed() {
    	return 2500f - timeLeft;
    }
	
	/**
	 * Elapsed is in milliseconds. For example, elapsed 16 gives elapsedSeconds 0.016, so a
	 * vertical velocity of 10 gains 0.64 from the +40 term and loses 0.24 from the 15 term, ending
	 * at 10.4.
	 */
	public boolean advance(float elapsed) {
		timeLeft -= elapsed;
		if(timeLeft < 0) {
			return true;
		}
		
		float elapsedSeconds = elapsed / 1000f;
		
		for(int i = 0; i < 200; i++) {
			yVelocities[i] += (elapsedSeconds * 40f);
			
			if(Math.abs(yVelocities[i]) > 0f) {
				if(yVelocities[i] > 0f) {
					yVelocities[i] -= elapsedSeconds * 15f;
				} else {
					yVelocities[i] += elapsedSeconds * 15f;
				}
			}
			
			positions[i * 2] = xPositions[i] += xVelocities[i] * elapsedSeconds;
			positions[i * 2 + 1] = yPositions[i] += yVelocities[i] * elapsedSeconds;
		}
		
		// A new direct buffer is allocated on every call, so positionBuffer points at a different
		// object after each advance.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(positions.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		positionBuffer = byteBuffer.asFloatBuffer();
		positionBuffer.put(positions);
		positionBuffer.position(0);
		
		return false;
	}

    public ParticleSystem(int variant, int originX, int originY) {
    	this.originX = originX;
    	this.originY = originY;
    	this.variant = variant;
    	
    	Random random = new Random();
    	
		for(int i = 0; i < 200; i++) {
			double theta = random.nextDouble() * 360.0;
			double velocity = random.nextDouble() * 40.0;
			
			xVelocities[i] = (float) (Math.sin(theta) * velocity);
			// The vertical velocity is shifted by -35 plus a random integer from 0 to 19, which
			// adds a net offset between -35 and -16.
			yVelocities[i] = (float) (Math.cos(theta) * (velocity + 10.0)) - 35f + random.nextInt(20);
			
			xPositions[i] = originX;
			yPositions[i] = originY;
			
			// Starting each particle 0.2 s along its path spreads the burst out from the very
			// first frame.
			positions[i * 2] = xPositions[i] += xVelocities[i] * 0.2f;
			positions[i * 2 + 1] = yPositions[i] += yVelocities[i] * 0.2f;
		}
		
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(positions.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		positionBuffer = byteBuffer.asFloatBuffer();
		positionBuffer.put(positions);
		positionBuffer.position(0);
		
		float color[] = { 1.0f, 1.0f, 1.0f, 1.0f };
		
		byteBuffer = ByteBuffer.allocateDirect(color.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		colorBuffer = byteBuffer.asFloatBuffer();
		colorBuffer.put(color);
		colorBuffer.position(0);
		
		// Shades
		float shade[] = { 0.25f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f, 0.5f, 0.25f };
		
		byteBuffer = ByteBuffer.allocateDirect(shade.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		shadeBuffer = byteBuffer.asFloatBuffer();
		shadeBuffer.put(shade);
		shadeBuffer.position(0);
	}
}
