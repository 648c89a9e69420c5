/*
 * Base class for board pieces, turning touch events into selection, taps and dragging along one
 * axis. onAction handles three phases. A press inside the piece claims the shared
 * StageGame.touchActive flag and calls onSelect. A move slides the piece one pixel at a time along
 * its direction while it stays inside the board and clear of blocking pieces. A release after a
 * drag snaps the piece to the 50-pixel grid, counts a move and passes any catchable overlap to
 * onCollide; a release without a drag calls onRelease. Subclasses override the capability queries
 * and hooks.
 */
package com.jalreto.game.mousetrap;

import android.os.SystemClock;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.TouchInput;

public abstract class MovablePiece extends Sprite3 {
	
	/**
	 * True once a drag has actually shifted the piece during the current press; on release it
	 * decides between snapping and onRelease.
	 */
	private boolean moved;
    /**
     * elapsedRealtime of the previous press, used for double-tap detection.
     */
    private long lastTapTime;
    
    /**
     * Last touch position; each move event measures its delta from here.
     */
    private int lastX, lastY;
    /**
     * LEFT means horizontal dragging; any other non-NONE value, DOWN or UP, drags vertically.
     */
    private int direction;
    private boolean selected;
    public int frame;
    
    public static class Direction {
    	public static final int NONE = 0;
    	public static final int LEFT = 1;
    	public static final int DOWN = 2;
    	public static final int UP = 3;
    }
    	
	/**
	 * Bitmap ids handed to GameEngine.loadBitmap by StaticPiece.setBitmapIndex. There are 59
	 * entries, indices 0 to 58, and the trailing labels give each row's indices.
	 */
	public static final int[] BITMAP_IDS = new int[] {
		0,
		18, 16, 17,		// 01-02-03
		22, 70, 75,		// 04-05-06
		80, 76, 66,		// 07-08-09
		40, 38, 39,		// 10-11-12
		25, 23, 24,		// 13-14-15
		61, 59, 60,		// 16-17-18
		52, 50, 51,		// 19-20-21
		37, 35, 36,		// 22-23-24
		31, 29, 30,		// 25-26-27
		72, 71, 73, 74,	// 28-29-30-31
		43, 41, 42,		// 32-33-34
		58, 56, 57,		// 35-36-37
		55, 53, 54,		// 38-39-40
		49, 47, 48,		// 41-42-43
		34, 32, 33,		// 44-45-46
		64, 62, 63,		// 47-48-49
		46, 44, 45,		// 50-51-52
		28, 26, 27,		// 53-54-55
		21, 19, 20,		// 56-57-58
		};
   
	public boolean isCatchable() {
		return false;
	}
	
	public boolean blocksMovement() {
		return true;
	}
	
	/**
	 * By default a piece is draggable only once setDirection has given it a non-NONE value.
	 */
	public boolean hasDirection() {
		return direction != Direction.NONE;
	}
	
	/**
	 * Returning false makes onAction ignore all touch for the piece.
	 */
	public boolean isEnabled() {
		return true;
	}

	public void onCollide(MovablePiece other) {
	}
	
	public void onSelect() {		
	}	
	
	public void onDeselect() {		
	}
	
	/**
	 * Handles a tap without a drag. When selected (set only through setSelected) and
	 * Achievements.isFeatureMaster1() is true, it removes the piece and sparks at the touch point.
	 * It then either plays a coin sound and increments and saves the world counter, or plays a
	 * star sound.
	 */
	public void onRelease() {
		if (selected && Achievements.isFeatureMaster1()) {
			setActive(false);
            // findOverlap does not check active, so parking the piece far off the board keeps it
            // from matching overlaps.
            setPosition(-1000, -1000);
            Spark.burst(StageGame.effects, TouchInput.touchX, TouchInput.touchY);
            if(Achievements.isCoinMaster4()) {
            	MouseApp.sfxCoin.play();
            	MouseApp.world.offset++;
            	MouseApp.world.save();
            } else {
            	MouseApp.sfxStar.play();
            }       
		}
	}

	@Override
	public void onRender() {	
	}
    
	public void onDoubleTap() {		
	}
	  
    public void snapToGrid() {
        // The 0.4 bias snaps to the next cell once the fraction reaches 0.6. With offsetX 10: x 84
        // gives 1.48 + 0.4, truncated to 1, so x becomes 60; x 90 gives 2.0, so x becomes 110.
        x = ((int)((x-StageGame.offsetX) / 50f + 0.4f)) * 50 + StageGame.offsetX;
        y = ((int)((y-StageGame.offsetY) / 50f + 0.4f)) * 50 + StageGame.offsetY;
    }
    
    /**
     * Linear scan that returns the first catchable sprite, other than source, whose rectangle
     * overlaps source, or null if there is none.
     */
    public static MovablePiece findOverlap(MovablePiece source) {
        int n = StageGame.sprites.size();
        for (int i = 0; i < n; i++) {
        	MovablePiece target = StageGame.sprites.get(i);
        	if (target!=source) {
                if (target.isCatchable()) {
                    if (source.overlaps(target)) {
                        return target;
                    }
                }
        	}
        }
		return null;
	}
    
    public boolean overlaps(MovablePiece other) {
        float left = this.x;
        float top = this.y;
        // Positions are truncated to int before the rectangles are compared.
        int right = (int) left + this.width;
        int bottom = (int) top + this.height;
        float leftOther = other.x;
        float topOther = other.y;
        int rightOther = (int) leftOther + other.width;
        int bottomOther = (int) topOther + other.height;   
        return MathUtils.rectsOverlap((int) left, (int) top, right, bottom, 
        		(int) leftOther, (int) topOther, rightOther, bottomOther);
    }
    
    /**
     * Same test as overlaps but with this piece's top-left moved to the given position, so a
     * candidate step can be checked before it is committed.
     */
    public boolean overlapsAt(MovablePiece other, int leftRewind, int topRewind) {
        int left = leftRewind;
        int top  = topRewind;
        int right = left + this.width;
        int bottom = top + this.height;
        float leftOther = other.x;
        float topOther = other.y;
        int rightOther = (int) leftOther + other.width;
        int bottomOther = (int) topOther + other.height;   
        return MathUtils.rectsOverlap(left, top, right, bottom,
        		(int) leftOther, (int) topOther, rightOther, bottomOther);
    }
    
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	@Override
	public void onAction() {
		if (!isEnabled()) 
			return;
		
	    if (TouchInput.isDown) {
	        // The press must land inside this piece while no other piece holds the shared touch
	        // flag.
	        if (containsPoint(TouchInput.touchX,TouchInput.touchY) && !StageGame.touchActive) {
	            StageGame.touchActive = true;
	            lastX = TouchInput.touchX;
	            lastY = TouchInput.touchY;
	            moved = false;
	            pressed = true;
	            onSelect();
	            GameEngine.vibrate(25);

	            long time = SystemClock.elapsedRealtime();
	            // Two presses within 200 ms call onDoubleTap after onSelect; lastTapTime updates
	            // on every press, so a third quick press also counts.
	            if ((time - lastTapTime) < 200) {
	            	onDoubleTap();
                }
                lastTapTime = time;
	        } else {
	            // A down event outside this piece clears pressed, so the later move and release
	            // branches ignore it.
	            pressed = false;
	        }
	    } else
	    if (TouchInput.isUp && pressed) {
	        pressed = false;
	        // Only a draggable piece that actually moved snaps, counts a move and checks for a
	        // catchable overlap.
	        if (hasDirection() && moved) {
	        	GameEngine.vibrate(25);
                playSound();
                snapToGrid();
                StageGame.moveCounter.increment();
                MovablePiece collide = MovablePiece.findOverlap(this);
                if (collide != null) {
                    onCollide(collide);
                }
	        }
	        // A press with no drag counts as a tap; onDeselect follows in either case.
	        if (!moved) {
	            onRelease();
	        }	        
	        onDeselect();
	        moved = false;
	    } else
	    if (TouchInput.isMoving && pressed && hasDirection()) {
	    	final int delta;	    
	    	if (direction==Direction.LEFT) {
	    		delta = TouchInput.touchX - lastX;
	    	} else {
	    		delta = TouchInput.touchY - lastY;
	    	}
	        lastX = TouchInput.touchX;
	        lastY = TouchInput.touchY;
	        // The piece steps one pixel at a time so it stops at the last free position. Example:
	        // delta -5 gives s -1 and n 5, up to five single-pixel steps.
	        int s = delta < 0 ? -1 : 1;
	        int n = Math.abs(delta);
	        if(n > 0) {
		        int link = (int)x;
		        int link2 = (int)y;
		        for (int i = 0; i < n; i++) {
		        	if (direction == Direction.LEFT) {
		        		link += s;
		        	} else {
		        		link2 += s;
		        	}		        	
		        	// Each candidate rectangle must lie wholly inside the board rectangle; the
		        	// first step that leaves it ends the move.
		        	if(MathUtils.rectInside(
		        			link, link2, link+width, link2+height, 
		        			StageGame.offsetX, StageGame.offsetY, StageGame.offsetX+StageGame.boardWidth,
		        			StageGame.offsetY+StageGame.boardHeight)) {		        		
		                int nn = StageGame.sprites.size();
		                for(int l = 0; l < nn; l++) {
		                    MovablePiece target = StageGame.sprites.get(l);
		                    if(target!=this) {
				                if (target.blocksMovement()) {
				                    if (overlapsAt(target, link, link2)) {
				                        // Stops at the last accepted position. The rest of the
				                        // delta is dropped, and because lastX and lastY were
				                        // already updated, the next event measures from the new
				                        // finger position.
				                        return;
				                    }
				                }  
				            }
				        }
				        // moved is set only after at least one step has been accepted.
				        moved = true;
				        x = link;
				        y = link2;
		        	} else {
		        		return;
		        	}
		        }
	    	}
	    }
	}

	/**
	 * Played on release after a real drag; subclasses may override it.
	 */
	public void playSound() {
		MouseApp.sfxClick.play();
		
	}
    
}
