package com.galvotra.findthedifference;

/**
 * Holds one particle's start point, velocity, timing, life and sprite. The constructor starts it
 * inactive with zero life.
 */
public final class Particle {

	float startX;
	float startY;
	float velocityX;
	float velocityY;
	long startTime;
	long endTime;
	float life;
	float maxLife;
	ScrollingTexturedQuad sprite;
	float size;
	boolean active;

	public Particle(float life, ScrollingTexturedQuad sprite, float scale) {
		super();
		this.life = 0;
		maxLife = life;
		this.sprite = sprite;
		size = scale;
		active = false;
	}

}
