/*
 * Bounces a card under constant gravity after a delay, reflecting it off the surface's side walls
 * and relaunching it at the bottom; pause and resume shift the timestamps so a paused spell adds
 * no motion, and step never reports completion.
 */
package com.renriren.games.cardsLib;

import com.cysano.GameEngine;

public class BounceMotion implements CardMotion { // uses physical acceleration
	float gravity ;
	float velocityY ;
	float velocityX ;
	long delay ;
	long startTime = GameClock.now ;
	long lastTime ;
	long pauseStart ;

	public BounceMotion(long delay, float velocityX, Card card) {
		this(delay, velocityX, 0.05f, card) ;
	}

	@Override public void resume() {
		lastTime += GameClock.now - pauseStart ;
		startTime += GameClock.now - pauseStart ;
		pauseStart = 0 ;
	}

	@Override public void pause() {
		pauseStart = GameClock.now ;
	}

	public BounceMotion(long delay, float velocityX, float gravity, Card card) {
		this.delay = delay ;
		this.velocityX = velocityX ;
		this.gravity = gravity ;
		jump(card) ;
	}

	boolean started ;
	float currentX, currentY ;
	@Override public boolean step(Card card) {
		if (GameClock.now - startTime < delay) return false ;

		// The first active step only records the start point; from the next call on, time advances
		// by elapsed clock time divided by 10.
		if (!started) {
			started = true ;
			lastTime = startTime + delay ;
			currentX = card.getTargetX() ;
			currentY = card.getTargetY() ;
		}
		else {
			float dt = (float) (GameClock.now - lastTime) / 10.0f ;
			lastTime = GameClock.now ;
			// Apply gravity
			velocityY += gravity * dt ;
			// Move card
			currentX += velocityX * dt ;
			currentY += velocityY * dt ;
			card.setPosition(currentX, currentY) ;
			// Handle left and right walls collisions
			if (currentX < 0 && velocityX < 0) {
				velocityX *= -1.0f ;
				currentX = 0 ;
			}
			// A wall flips horizontal speed only while the card moves outward, so a card clamped
			// at an edge cannot flip back and forth.
			if (currentX > GameEngine.getSurfaceWidth() - card.getWidth() && velocityX > 0) {
				velocityX *= -1.0f ;
				currentX = GameEngine.getSurfaceWidth() - card.getWidth() ;
			}
			// Handle bottom collision
			if (currentY > GameEngine.getSurfaceHeight() - card.getHeight() && velocityY > 0) {
				jump(card) ;
				currentY = GameEngine.getSurfaceHeight() - card.getHeight() ;
			}
		}
		return false ;
	}

	public void jump(Card card) {
		// The launch speed, sqrt(2·gravity·targetY), rises exactly targetY before falling: targetY
		// 200 with gravity 0.05 gives jumpTime ≈ 89.4 and velocityY ≈ -4.47.
		float jumpHeight = card.getTargetY() * 2.0f ;
		float jumpTime = (float) Math.sqrt(jumpHeight / gravity) ;
		velocityY = -gravity * jumpTime ;
	}
}
