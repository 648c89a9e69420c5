/*
 * A touchable, transformable widget holding a position, a size, a rotation angle, scale factors
 * and a pivot. Rendering and hit testing apply the same transform, so touches match what is drawn.
 * Touch handling is a small state machine: a down inside the widget sets pressed, moves are
 * forwarded while pressed, and an up ends the press. Subclasses react through the empty onTouch
 * hooks.
 */
package com.cysano.ui;

import com.cysano.GameEngine;
import com.cysano.GraphicsContext;
import com.cysano.Sound;
import com.cysano.SoundFactory;
import com.cysano.Texture;
import com.cysano.math.Quad;
import com.cysano.math.Vector2;
import com.cysano.node.Container;

import scene.Alignable;
import scene.Positionable;
import scene.Rotatable;
import scene.Scalable;
import scene.Sizable;
import scene.TouchListener;

public class BaseWidget extends Container implements Sizable, Positionable, Rotatable, Scalable, TouchListener, Alignable{
	/**
	 * pivotX and pivotY follow the center set by setWidth and setHeight until setPivotX or
	 * setPivotY marks them as custom.
	 */
	protected float width, height, centerX, centerY, x, y, angle, scaleX, scaleY, pivotX, pivotY;
	protected int alignHorizontal, alignVertical;
	protected Texture background;
	protected boolean pressed, customPivotX, customPivotY;
	protected String trackerTag;
	protected Sound sound;
	protected Quad ar;
	protected Vector2 lastHitPoint;
	public BaseWidget(){
		super();
		ar = new Quad();
		angle = 0.0f;
		scaleX = 1.0f;
		scaleY = 1.0f;
		lastHitPoint = new Vector2();
		// Every widget starts with the engine's default button sound. Passing null to setSound
		// silences it.
		sound = SoundFactory.create(GameEngine.getParameters().getDefaultButtonSound());
	}
	
	@Override
	public int getAlignHorizontal() {
		return alignHorizontal;
	}

	@Override
	public int getAlignVertical() {
		return alignVertical;
	}

	@Override
	public float getAngle() {
		return angle;
	}

	public Texture getBackground() {
		return background;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getPivotX() {
		return pivotX;
	}

	@Override
	public float getPivotY() {
		return pivotY;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}
	
	public Sound getSound(){
		return sound;
	}
	
	public String getTrackerTag() {
		return trackerTag;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}
	
	public boolean hasTransform(){
		return angle != 0.0f || scaleX != 1.0f || scaleY != 1.0f;
	}

	/**
	 * Untransformed widgets use a half-open box test. With x=10 and width=20, touches from 10 to
	 * 29 hit.
	 */
	public boolean hit(int touchX, int touchY) {
		if (!hasTransform()){
			if (touchX >= x && touchX < x+width && touchY >=y && touchY < y+height){
				return true;
			}
			return false;
		}

		// ar and lastHitPoint are reused scratch objects, so each test allocates nothing.
		lastHitPoint.set(touchX, touchY);

		// create a Quad that represents our Widget
		ar.getVertexA().set(0.0f, 0.0f);
		ar.getVertexB().set(width, 0.0f);
		ar.getVertexC().set(width, height);
		ar.getVertexD().set(0.0f, height);

		// translate the origin (note that we are translating the rotation center)
		ar.translate(-pivotX, -pivotY);

		// scale the quad
		ar.scale(scaleX, scaleY);

		// rotate the quad
		ar.rotate(angle);

		// now translate with pivot added
		ar.translate(x+pivotX, y+pivotY);
		// and we're done.  Now we can check if point was contained inside our Quad.
		return ar.contains(lastHitPoint);
	}
	
	public boolean isPressed(){
		return pressed;
	}
	
	@Override
	public void onActionProc() {
		// The tag is tracked before the container's own action handling runs.
		GameEngine.trackEvent(getTrackerTag());
		super.onActionProc();
	}
	
	@Override
	public boolean onProcessTouchDown(int touchX, int touchY) {
		if (this.hit(touchX, touchY)){
			pressed = true;
			// The sound plays before onTouchDown, so subclasses react after audible feedback.
			if (sound != null){
				sound.play();
			}
			onTouchDown(touchX, touchY);
		} else {
			// A miss clears pressed, so later moves and the up are ignored.
			pressed = false;
		}
		return pressed;
	}
	
	@Override
	public boolean onProcessTouchMove(int touchX, int touchY) {
		// Moves are forwarded for as long as the press lasts, even after the finger leaves the
		// widget's bounds.
		if (pressed){
			onTouchMove(touchX, touchY);
		}
		return pressed;
	}
	@Override
	public boolean onProcessTouchUp(int touchX, int touchY) {
		if (!pressed){
			return false;
		}
		onTouchUp(touchX, touchY);
		// pressed is cleared only after onTouchUp, so the hook still sees the widget as pressed.
		pressed = false;
		return true;
	}

	@Override
	public void onRender() {
		// These steps are the reverse of those in hit: translate to the pivot's world position,
		// rotate, scale, then move the pivot back to the local origin. pushState and popState keep
		// the transform from affecting siblings.
		GraphicsContext context = GameEngine.getRenderer();
		context.pushState();
		context.translate(x+pivotX, y+pivotY);
		context.rotate(angle);
		context.scale(scaleX, scaleY);
		context.translate(-pivotX, -pivotY);
		super.onRender();
		context.popState();	
	}
	
	@Override
	public void onRenderProc() {
		if (background != null){
			// The background is drawn before the children, so it lies beneath them.
			background.drawQuad();
		}
		super.onRenderProc();
	}

	@Override
	public void setAlignHorizontal(int alignment) {
		alignHorizontal = alignment;
	}

	@Override
	public void setAlignVertical(int alignment) {
		alignVertical = alignment;
	}

	@Override
	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setBackground(Texture texture) {
		background = texture;
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
		// Example: a height of 40 gives a centerY of 20, and it becomes pivotY unless a custom
		// pivot was set.
		centerY = this.height / 2.0f;
		if (!customPivotY){
			pivotY = centerY;
		}
	}

	@Override
	public void setPivotX(float X) {
		pivotX = X;
		// Once this flag is set, later width changes no longer re-center the pivot.
		customPivotX = true;
	}

	@Override
	public void setPivotY(float Y) {
		pivotY = Y;
		customPivotY = true;
	}

	@Override
	public void setScaleX(float X) {
		scaleX = X;
	}

	@Override
	public void setScaleY(float Y) {
		scaleY = Y;
	}
	
	public void setSound(Sound sound){
		this.sound = sound;
	}
	
	public void setTrackerTag(String tag){
		trackerTag = tag;
	}

	@Override
	public void setWidth(float width) {
		this.width = width;
		centerX = this.width / 2.0f;
		if (!customPivotX){
			pivotX = centerX;
		}
	}

	@Override
	public void setX(float X) {
		x = X;
	}

	@Override
	public void setY(float Y) {
		y = Y;
	}
	
	public void track(){
		GameEngine.trackEvent(trackerTag);
	}
	
	/**
	 * Empty hooks that subclasses override. They are called only from the touch processing methods
	 * above.
	 */
	public void onTouchDown(int touchX, int touchY){
		
	}
	
	public void onTouchMove(int touchX, int touchY){
		
	}
	
	public void onTouchUp(int touchX, int touchY){
		
	}
}
