/*
 * Animates a GameObject's x between the two constructor values. start places the sprite at the
 * interpolated start. After the delay, counted in update calls, each update adds 0.05 to progress,
 * so the move takes about 20 updates. The update after progress reaches 1 stops the tween. update
 * does nothing without a sprite or before start.
 */
package com.renriren.engine;

import interpolator.Interpolator;

/**
 * 动画，动作执行器
 *
 */
public class Tween {
	private Interpolator interpolator;
	private float startX;
	private float startY;
	private float progress;
	private int remaining;
	private int delay;
	private boolean running;
	private GameObject sprite;
	public Tween(float sx,float sy,Interpolator inter,int time){
		interpolator=inter;
		delay=time;
		startX=sx;
		startY=sy;
	}
	public void update(){
		if(sprite==null||!running) return;
		if(remaining>0){
			remaining--;
		}else{
			if(progress>=1){
				running=false;
				return;
			}
			// Float steps of 0.05 may leave progress just under 1 after 20 steps; the clamp below
			// then ends it at exactly 1 one step later.
			progress+=0.05;
			if(progress>1){
				progress=1;
			}
		}
		sprite.setX(MathUtils.lerp(startX, startY, interpolator.getInterpolation(progress)));
	}
	public boolean isFinished(){
		return !running;
	}
	public void setSprite(GameObject target){
		sprite=target;
	}
	/**
	 * setSprite must be called first, because this method uses sprite without the null check that
	 * update has.
	 */
	public void start(){
		remaining=delay;
		running=true;
		progress=0;
		sprite.setX(MathUtils.lerp(startX, startY, interpolator.getInterpolation(0)));
	}
}
