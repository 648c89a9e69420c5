/*
 * Static black full-screen fade: the start methods set the state and starting alpha, step moves
 * alpha by speed per call, and apply paints black at that alpha while any state is set. A finished
 * fade-in stays in the done state for exactly one step, which is when isFinished is true; a
 * fade-out drops straight to idle.
 */
package com.renriren.engine;

public class FadeController {
	
	public static void startFadeOut() {
		state = STATE_FADE_OUT;
		alpha = 255;
	}

	public static void startFadeIn() {
		state = STATE_FADE_IN;
		alpha = 0;
	}

	public static void stop() {
	}
	
	public static int getSpeed() {
		return speed;
	}

	/** Check if fading has finished (transition for one state starts) */
	public static boolean isFinished() {
		return state == STATE_DONE;
	}
	
	public static boolean isActive() {
		return state > 0;
	}
	
	public static void step() {
		
		if (state == 0) {
			return;
		}
		
		if (state == STATE_DONE) {
			state = 0;
			return;
		}
		
		if (state == STATE_FADE_IN)	{
			alpha += speed;
			if (alpha > 255) {
				state = STATE_DONE;
				alpha = 255;
			}
		} else {
			alpha -= speed;
			if (alpha < 0) {
				state = 0;
			}
		}
	}

	public static void reset(){
		state = 0;
		alpha = 255;
		// With speed 10, a fade-in from 0 passes 255 after 26 steps.
		speed = 10;
	}
	
	public static void apply() {
		if (state != 0) {
			Graphics.fillScreen(alpha << 24);
		}
	}

	public static void setSpeed(int speed) {
		FadeController.speed = speed;
	}

	private static int STATE_FADE_OUT = 1;
	private static int STATE_FADE_IN = 2;
	private static int STATE_DONE = -1;

	private static int holdFrames;
	private static int alpha;
	private static int state;
	private static int speed;
}
