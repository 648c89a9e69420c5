/*
 * Drives one grid bubble during play. setup puts it at its column with y at 0; onAction then
 * raises it to its target row while fading it in, and once it has grown turns a tap on it into a
 * logged grid tap, a burst and a growth step. advance moves it micro to mini to medium to big, and
 * from big adds 10 points and hides it. burst, only for big bubbles, takes four MovingBubbles, a
 * FrameAnimation and a PopEffect from StageGame pools. Nothing happens while StageGame.isRunning
 * is false.
 */
package com.renriren.sports.engine.items;

import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;
import com.renriren.engine.TouchInput;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.Enums.enumBubbleState;
import com.renriren.sports.engine.Enums.enumCharacter;
import com.renriren.sports.engine.Enums.enumDirection;
import com.renriren.sports.engine.FrameSequencer;
import com.renriren.sports.stages.StageGame;

public final class Bubble extends ImageSprite {

	/**
	 * Set by updateScale from the growth state: 0.5, 0.666, 0.75 or 1 from micro to big.
	 */
	public float scale2;
	public float yOffset;
	public enumBubbleState state = enumBubbleState.micro;
	public int characterFrame;
	public int iconFrame;
	public int frame;
	public int imageId;
	private long lastActionTime;
	/**
	 * Row the bubble rises to after setup; y climbs from 0 until it reaches this.
	 */
	private float targetY;
	public boolean grown;
	private int gridX = 0;
	private int gridY = 0;
	private enumCharacter character = enumCharacter.baseball;

	public Bubble() {
		show();
		x = Graphics.spawnX;
		y = Graphics.spawnY;
		if (Graphics.isLargeScreen())
			setSize(64, 64);
		else
			setSize(48, 48);
		
		characterFrame = 0;
		characterFrame = FrameSequencer.applyFrame(this, state, characterFrame, true, character);
		iconFrame = (int) (Math.random() * 100);
		frame = (int) (Math.random() * 100);
		imageId = 289;
		this.setSmooth(Graphics.isSmoothing());
	}

	@Override
	public void onUnload() {
		grown = false;
		show();
		// Random start frame from 0 to 6, so reused bubbles don't animate in step.
		characterFrame = (int) (Math.random() * 7);
		if (Graphics.isLargeScreen())
			setSize(64, 64);
		else
			setSize(48, 48);

		// onUnload keeps the current growth state and target; only visibility, size, frame and
		// smoothing are refreshed.
		characterFrame = FrameSequencer.applyFrame(this, state, characterFrame, true, character);
		this.setSmooth(Graphics.isSmoothing());
	}

	@Override
	public void onAction() {
		if(StageGame.isRunning){
			long now = Graphics.frameTime;
			// Animation advances when more than one frameTime unit has passed, or on every call
			// while the bubble is still rising.
			if (now - lastActionTime > 1 || !grown) {
				lastActionTime = now;
				characterFrame = FrameSequencer.applyFrame(this, state, characterFrame, true,
						character);
				iconFrame = FrameSequencer.applyBubbleFrame(this, state, iconFrame);
				frame = FrameSequencer.advance(frame);
				
				// rise toward targetY while fading in
				if (!grown) {
					// With targetY 200 each call adds 9 (8 plus 1), and alpha is y/200 of 255, so
					// y 9 gives 11; after 23 calls y is 207.
					y += (int) (targetY / 25) + 1;
					int alpha = (int) (y / targetY * 255);
					// Overshoot values such as 263 at y 207 are skipped; the bubble is set fully
					// opaque and snapped to targetY just below.
					if (alpha <= 255 && alpha >= 0) {
						setAlpha(alpha);
					}
					if (y >= targetY) {
						setAlpha(255);
						grown = true;
						y = targetY;
					}
					
					// Returning here means a rising bubble can't be tapped.
					return;
				}
			}
	
			if ((TouchInput.down && StageGame.canTap())) {
				if (StageGame.remainingTaps > 0
						&& containsPoint2(TouchInput.x, TouchInput.y)) {
					// touchLog is a comma-separated list of gridX-gridY pairs, so taps at (2,3)
					// then (0,1) give "2-3,0-1".
					if(StageGame.touchLog.length() > 0)
						StageGame.touchLog += ",";
					StageGame.touchLog += "" + gridX + "-" + gridY;
					
					// burst runs before advance because advance(true) on a big bubble hides it and
					// skips its own burst.
					burst();
					StageGame.onBubbleTapped();
					advance(true);
				}
			}
		}
	}
	
	@Override
	public void onRender(){
		if (state == enumBubbleState.big) {
			// Big bubbles draw an extra bitmap on frames 9 to 11, offset up and left by 1.5 times
			// the half size; other frames add nothing.
			switch (frame) {
			case 9:
				Graphics.drawBitmap(
						Graphics.loadBitmap(238),
						(int) (x - (halfWidth * 1.5)), (int) (y - (halfHeight * 1.5)));
				break;
			case 10:
				Graphics.drawBitmap(
						Graphics.loadBitmap(239),
						(int) (x - (halfWidth * 1.5)), (int) (y - (halfHeight * 1.5)));
				break;
			case 11:
				Graphics.drawBitmap(
						Graphics.loadBitmap(240),
						(int) (x - (halfWidth * 1.5)), (int) (y - (halfHeight * 1.5)));
				break;
			}
		}
		
		super.onRender();
		// The overlay is drawn after the sprite, raised by yOffset and turned with the sprite's
		// rotation.
		Graphics.drawBitmap(Graphics.loadBitmap(imageId), (int) x, (int) (y-yOffset), getRotation(), 1f, SportsApp.bitmapPaint);
	}

	public void advance(boolean tap) {
		if(visible){
			switch (state) {
			case micro:
				state = enumBubbleState.mini;
				// The first growth of any bubble plays bgImage once. SportsApp.growSoundPlayed stops it
				// replaying.
				if(!SportsApp.growSoundPlayed){
					SportsApp.bgImage.play();
					SportsApp.growSoundPlayed = true;
				}
				break;
			case mini:
				state = enumBubbleState.medium;
				if(!SportsApp.growSoundPlayed){
					SportsApp.bgImage.play();
					SportsApp.growSoundPlayed = true;
				}
				break;
			case medium:
				state = enumBubbleState.big;
				if(!SportsApp.growSoundPlayed){
					SportsApp.bgImage.play();
					SportsApp.growSoundPlayed = true;
				}
				break;
			case big:
				StageGame.addScore(10);
				if(!tap)
					burst();
				// Same one-shot guard as the growth sound: once burstSoundPlayed is set, later
				// bursts stay silent.
				if(!SportsApp.burstSoundPlayed){
					SportsApp.iconImage.play();
					SportsApp.burstSoundPlayed = true;
				}
				// Hiding makes later advance calls do nothing, since the whole switch sits inside
				// the visible check.
				visible = false;
				if(tap){
					switch(StageGame.gameMode){
						case arcade:
							
							break;
						case puzzle:
							break;
					}
				}
				break;
			}
			
			updateScale();
		}
	}

	public void burst() {
		// Smaller bubbles spawn nothing, so tapping one only grows it.
		if (state == enumBubbleState.big) {
			MovingBubble m;
			
			// spawn-bubbles
			m = StageGame.bubblePool.obtain();
			// Each spawned bubble sits one of its own steps from this bubble and inherits its
			// state and character.
			m.x = x; m.y = y + m.step; m.direction = enumDirection.top;
			m.bubbleState = state; m.character = character;
			
			m = StageGame.bubblePool.obtain();
			m.x = x + m.step; m.y = y; m.direction = enumDirection.left;
			m.bubbleState = state; m.character = character;
			
			m = StageGame.bubblePool.obtain();
			m.x = x; m.y = y - m.step; m.direction = enumDirection.bottom;
			m.bubbleState = state; m.character = character;
			
			m = StageGame.bubblePool.obtain();
			m.x = x - m.step; m.y = y; m.direction = enumDirection.right;
			m.bubbleState = state; m.character = character;

			// frame animation
			FrameAnimation f = (FrameAnimation) StageGame.frameAnimPool.obtain();
			f.x = x; f.y = y;

			// pop-effect
			PopEffect p = (PopEffect) StageGame.popPool.obtain();
			p.x = x; p.y = y;
		}
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void updateScale() {
		switch (state) {
		case big:
			scale2 = 1;
			break;
		case medium:
			scale2 = 0.75f;
			break;
		case mini:
			scale2 = 0.666f;
			break;
		case micro:
			scale2 = 0.5f;
			break;
		}
	}

	/**
	 * y is reset to 0 and the given y kept as targetY, which starts the rise in onAction.
	 */
	public void setup(float x, float y, int gx, int gy, enumCharacter chr) {
		this.character = chr;
		this.x = x;
		this.y = 0;
		this.targetY = y;
		this.gridX = gx;
		this.gridY = gy;
	}
}
