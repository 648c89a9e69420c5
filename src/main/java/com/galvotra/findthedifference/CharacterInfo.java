/*
 * Simulates a burst of 200 particles that start at one point, fly out with random velocities, are
 * pulled toward positive y and damped, and live for 2500 ms. The constructor seeds every velocity
 * and takes a first 0.2 s step. update is then called once per frame with the elapsed
 * milliseconds. Each call moves every particle and rebuilds vertexBuffer as a direct, native-order
 * float buffer of x,y pairs, until update reports that the lifetime has run out. whiteBuffer and
 * colorBuffer are fixed color arrays that are built once.
 */
package com.galvotra.findthedifference;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public final class CharacterInfo
{
	private float[] xPositions;
	private float[] yPositions;
	private float[] xVelocities;
	private float[] yVelocities;
	private float timeLeft;
	/**
	 * Interleaved x,y pairs, 400 floats for 200 particles, rewritten on each step and then copied
	 * into vertexBuffer.
	 */
	private float[] vertices;
	
	public int originX;
	public int originY;
	public int count;
	public FloatBuffer vertexBuffer;
	public FloatBuffer whiteBuffer;
	public FloatBuffer colorBuffer;
	
	/**
	 * Elapsed time is measured from the 2500 ms lifetime the constructor starts timeLeft at, so the
	 * first call returns 0.
	 */
	public final float getElapsedTime()
	{
		return 2500.0f - this.timeLeft;
	}
	
	/**
	 * elapsed is in milliseconds. Returns true once the lifetime has run out, and leaves the
	 * particles unmoved on that call.
	 */
	public final boolean update(float elapsed)
	{
		this.timeLeft -= elapsed;
		if (this.timeLeft < 0.0F)
			return true;
	    // Runs once per particle, with i going from 0 to 199, and leaves only through the return
	    // after the last particle.
	    for (int i = 0;;)
	    {
	    	// Converts milliseconds to seconds: for example, 16 ms gives f = 0.016, so gravity
	    	// adds 0.64 and damping then takes 0.24 off yVelocity.
	    	float f = elapsed / 1000.0f;
	    	// gravity, then damping towards zero
	    	this.yVelocities[i] += f * 40.0f;
	      if (Math.abs(this.yVelocities[i]) > 0.0F)
	      {
	        if (this.yVelocities[i] > 0.0F)
	        	this.yVelocities[i] -= f * 15.0f;
	        else
	        {
	          this.yVelocities[i] += f * 15.0f;
	        }
	      }
	      // Each position and its vertex copy advance together by velocity times f.
	      this.vertices[(i * 2)] = (this.xPositions[i] += this.xVelocities[i] * f);
	      this.vertices[(i * 2 + 1)] = (this.yPositions[i] += this.yVelocities[i] * f);
	      if (++i >= 200)
	      {
	          // A new direct buffer is allocated on every call: 4 bytes per float times 400 floats
	          // gives 1600 bytes, and position(0) rewinds it after put so readers start at the
	          // first float.
	          ByteBuffer localByteBuffer = ByteBuffer.allocateDirect(4 * this.vertices.length);
	          localByteBuffer.order(ByteOrder.nativeOrder());
	          this.vertexBuffer = localByteBuffer.asFloatBuffer();
	          this.vertexBuffer.put(this.vertices);
	          this.vertexBuffer.position(0);
	    	  return false;
	      }
	    }
	}
	
	/**
	 * count is only stored; x and y are the spawn point shared by all
	 * 200 particles.
	 */
	public CharacterInfo(int count, int x, int y)
	{
		this.xPositions = new float[200];
		this.yPositions = new float[200];
		this.xVelocities = new float[200];
		this.yVelocities = new float[200];
		this.timeLeft = 2500;
		this.vertices = new float[400];
		this.originX = x;
		this.originY = y;
		this.count = count;
		Random random = new Random();
		int i = 0;
		for(;;)
		{
			// Picks a random angle and a speed from 0 to 40. The vertical term adds 10, subtracts
			// 35 and adds an integer from 0 to 19, which biases the start toward negative y,
			// against the +40 pull in update. With cos = 0, y velocity lies between -35 and -16.
			double rand1 = random.nextDouble() * 360;
			double rand2 = random.nextDouble() * 40;
			this.xVelocities[i] = (float)(Math.sin(rand1) * rand2);
			this.yVelocities[i] = (float)(Math.cos(rand1) * (rand2 + 10.0D)) - 35.0f + random.nextInt(20);
			this.xPositions[i] = this.originX;
			this.yPositions[i] = this.originY;
			// Advances 0.2 s at once so particles start a little spread from the origin: for
			// example, an xVelocity of 20 moves x by 4.
			this.vertices[(i * 2)] = (this.xPositions[i] += this.xVelocities[i] * 0.2f);
			this.vertices[(1 + i * 2)] = (this.yPositions[i] += this.yVelocities[i] * 0.2f);
	      if (++i >= 200)
	      {
	          ByteBuffer localByteBuffer1 = ByteBuffer.allocateDirect(4 * this.vertices.length);
	          localByteBuffer1.order(ByteOrder.nativeOrder());
	          this.vertexBuffer = localByteBuffer1.asFloatBuffer();
	          this.vertexBuffer.put(this.vertices);
	          this.vertexBuffer.position(0);
	          // 16 bytes hold one RGBA color of four floats.
	          ByteBuffer localByteBuffer2 = ByteBuffer.allocateDirect(16);
	          localByteBuffer2.order(ByteOrder.nativeOrder());
	          this.whiteBuffer = localByteBuffer2.asFloatBuffer();
	          this.whiteBuffer.put(new float[] { 1.0F, 1.0F, 1.0F, 1.0F });
	          this.whiteBuffer.position(0);
	          ByteBuffer localByteBuffer3 = ByteBuffer.allocateDirect(32);
	          localByteBuffer3.order(ByteOrder.nativeOrder());
	          this.colorBuffer = localByteBuffer3.asFloatBuffer();
	          this.colorBuffer.put(new float[] { 0.25F, 0.25F, 0.25F, 0.5F, 0.5F, 0.5F, 0.5F, 0.25F });
	          this.colorBuffer.position(0);
	      	  return;
	      }
		}
	}
}
