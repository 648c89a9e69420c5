/*
 * Runs the stage on screen and slides between stages, while drawing a shared, moving backdrop
 * behind them. startTransition hands over a new stage: the first one is shown at once, and later
 * ones set transitioning. While transitioning is set, onAction moves both stages left over 300 ms
 * through currentMatrix, targetMatrix and the static offsets WorldSelector.slideX,
 * PackSelection.offsetX and levelStage.boardShiftX, then makes the target current. onAction also
 * eases slideY toward the new stage's footer Y and advances the backdrop layers that onRender
 * draws. When no slide runs, onAction and onRender are passed on to currentStage.
 */
package com.renriren.box.stages;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.engine.AbstractState;
import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;

public class Transition extends AbstractState {
	
	/**
	 * When true, onAction scrolls the tiled strip and onRender draws it; when false, onRender
	 * keeps resetting its clock.
	 */
	boolean showTexture = true;
	
	/**
	 * True only from a startTransition that has an existing stage until the 300 ms slide ends;
	 * while set, stages get no onAction and further startTransition calls are ignored.
	 */
	boolean transitioning = false;
    MyGameStage targetStage;
    MyGameStage currentStage;
	int slideBaseX;
	int slideDistance;
	/**
	 * Fraction of the 300 ms slide, capped at 1 when the slide ends.
	 */
	float slideProgress;
	float animProgress;
	
	Matrix currentMatrix;
	Matrix targetMatrix;
	
	float startOffset;
	
	/**
	 * Shared start time for both the 300 ms slide and the 500 ms vertical ease.
	 */
	long startTime;
	/**
	 * -1 means no pass of the moving image is running, so the next onAction restarts one.
	 */
	long loopStartTime = -1;
	
	/**
	 * Vertical offset added to every backdrop layer; onAction moves it toward targetOffset.
	 */
	float slideY = 0;
	float targetOffset = 0;
	/**
	 * When false, onAction and onRender return at once.
	 */
	boolean active3 = true;
	
	public Transition() {
		currentMatrix = new Matrix();
		targetMatrix = new Matrix();
		targetOffset = 0;
	}
	
	/**
	 * Shows the stage with no animation and drops any pending target. Exceptions are caught and
	 * ignored, so a null stage leaves currentStage null and targetOffset unchanged.
	 */
	public void setStage(MyGameStage stage) {
		try {
			currentStage = stage;
			targetStage = null;
			
			targetOffset = currentStage.getFooterY();
		}catch(Exception E) {
		}
	}
	
	/**
	 * Created on first render with a shader over bitmap 47; after that, only its local matrix
	 * changes.
	 */
	Paint TILE_PAINT;
	float TILE_Y_OFFSET = Graphics.scale(66);
	Matrix TILE_MATRIX = new Matrix();

	int scrollOffset;
	float imageX;
	float imageY;
	
	/**
	 * -1 makes the next onAction restart the tile scroll at offset 0.
	 */
	long tileStartTime = -1;

	int scrollPhase;
	
	/**
	 * onInitialize runs on the new stage before it is ever drawn.
	 */
	public void startTransition(MyGameStage stage) {
		try {
			if(transitioning) {
				return;
			}
			// First stage: show it directly without sliding
			if(currentStage == null) {
				stage.onInitialize();
				currentStage = stage;
				
				transitioning = false;
				
				startTime = SystemClock.elapsedRealtime();
				
				// slideY already matches the footer, so onAction does no vertical ease for the
				// first stage.
				slideY = stage.getFooterY();
				targetOffset = stage.getFooterY();
				
				return;
			}
			this.slideBaseX = 0;
			this.slideDistance = GameState.displayWidth;
			this.startTime = SystemClock.elapsedRealtime();
			stage.onInitialize();
			// The vertical ease starts from wherever slideY is now, even in the middle of an
			// earlier ease.
			startOffset = slideY;
			targetOffset = stage.getFooterY();
			this.targetStage = stage;
			this.transitioning = true;
		}catch(Exception E){
		}
	}

	@Override
	public void onCommand(int command) {
		// Only commands 6 and 7 are passed on, and only to the stage now shown, never to a target
		// that is still sliding in.
		if (command == 6) {
			this.currentStage.onCommand(6);
		}

		if (command == 7) {
			this.currentStage.onCommand(7);
		}

	}

	@Override
	public void reset() {
		try{
			// Back is ignored while a slide runs; otherwise the controller is told first, then the
			// stage.
			if(!transitioning){
				if(currentStage != null){
					BoxApplication.controller.onBack();
					currentStage.onBackPressed();
				}
			}
		}catch(Exception E){
		}
	}
	
	@Override
	public void onAction() {
		try{
			if(!active3) {
				return;
			}
			// Ease the vertical offset towards the target stage's offset over 500 ms
			if(slideY != targetOffset) {
				// Each frame lerps from the current slideY, not from the value at the start.
				// Example: 250 ms after startTime gives a progress of 0.5.
				animProgress = (SystemClock.elapsedRealtime() - startTime) / 500.0F;
				if(animProgress < 1.0F) {
					slideY = MathUtils.lerpEaseOut(slideY, targetOffset, animProgress);
				} else {
					slideY = targetOffset;
				}
			}
			// Starts a pass with the image just off the left edge.
			if(loopStartTime == -1) {
				loopStartTime = SystemClock.elapsedRealtime();
				imageX = Graphics.scaleFloat(Graphics.getBitmap(19).getWidth()*-1);
				imageY = Graphics.scaleFloat(216.66667F);
			} else {
				int imageWidth = Graphics.getBitmap(19).getWidth();
				// One pass takes 35 s. Example: width 100 and displayWidth 1280 at progress 0.5
				// gives x = -100 + 1480 * 0.5 = 640.
				float loopProgress = (SystemClock.elapsedRealtime() - loopStartTime) / 35000.0F;
				imageX = (imageWidth*-1 + (GameState.displayWidth+imageWidth*2) * loopProgress);
				if(loopProgress >= 1.0F)
				{
					// After a full pass, the next frame restarts the image from the left.
					loopStartTime = -1;
				}
			}
			if(showTexture){
				if(tileStartTime == -1) {
					tileStartTime = SystemClock.elapsedRealtime();
					scrollOffset = 0;
					scrollPhase = 0;
				}else{
					// Grows by width/80000 px per ms and wraps after width*80000 ms; onRender
					// reduces it modulo the width. Example: width 100 after 40000 ms gives 100 *
					// 0.5 = 50.
					scrollOffset = (int) (Graphics.getBitmap(47).getWidth() * ((SystemClock.elapsedRealtime() - tileStartTime) % (Graphics.getBitmap(47).getWidth()*80000) / 80000.0F));
				}
			}
			
			if(transitioning) {
				// Tells onRender and WorldSelector that a selector stage is part of this slide.
				if((currentStage == BoxApplication.packSelectionStage || currentStage  == BoxApplication.worldSelector) 
						|| (targetStage == BoxApplication.packSelectionStage || targetStage == BoxApplication.worldSelector)){
					GameState.selectorTransition = true;
				}else{
					GameState.selectorTransition = false;
				}
				
				// Slide both stages horizontally over 300 ms
				this.slideProgress = (SystemClock.elapsedRealtime() - this.startTime) / 300.0F;
				if(this.slideProgress < 1.0F) {
					// The current stage moves from slideBaseX to the left by displayWidth while
					// the target enters from displayWidth. Example: 1280 at progress 0.25 puts
					// them at -320 and 960.
					this.currentMatrix.setTranslate((float)this.slideBaseX - (float)GameState.displayWidth * this.slideProgress, 0.0F);
					this.targetMatrix.setTranslate((float)GameState.displayWidth - (float)GameState.displayWidth * this.slideProgress, 0.0F);
					// Stages that draw at their own static offset get the same x as their matrix:
					// the leaving one counts from slideBaseX, the entering one from displayWidth.
					if(currentStage == BoxApplication.worldSelector) {
						WorldSelector.slideX = (int)((float)this.slideBaseX - (float)GameState.displayWidth * this.slideProgress);
					} else if(targetStage == BoxApplication.worldSelector) {
						WorldSelector.slideX = (int)((float)GameState.displayWidth - (float)GameState.displayWidth * this.slideProgress);
					}

					if(currentStage == BoxApplication.packSelectionStage) {
						PackSelection.offsetX = (int)((float)this.slideBaseX - (float)GameState.displayWidth * this.slideProgress);
					} else if(targetStage == BoxApplication.packSelectionStage) {
						PackSelection.offsetX = (int)((float)GameState.displayWidth - (float)GameState.displayWidth * this.slideProgress);
					}

					if(currentStage == BoxApplication.playStage) {
						levelStage.boardShiftX = (int)((float)this.slideBaseX - (float)GameState.displayWidth * this.slideProgress);
					} else if(targetStage == BoxApplication.playStage) {
						levelStage.boardShiftX = (int)((float)GameState.displayWidth - (float)GameState.displayWidth * this.slideProgress);
					}
				} else {
					// Slide finished: the offsets return to 0, the target becomes the shown stage
					// and the selector flag clears.
					this.slideProgress = 1.0F;
					this.currentMatrix.setTranslate((float)this.slideBaseX - (float)GameState.displayWidth * 1.0F, 0.0F);
					this.targetMatrix.setTranslate((float)GameState.displayWidth * this.slideProgress, 0.0F);
					if(currentStage == BoxApplication.worldSelector) {
						WorldSelector.slideX = 0;
					} else if(targetStage == BoxApplication.worldSelector) {
						WorldSelector.slideX = 0;
					}

					if(currentStage == BoxApplication.packSelectionStage) {
						PackSelection.offsetX = 0;
					} else if(targetStage == BoxApplication.packSelectionStage) {
						PackSelection.offsetX = 0;
					}

					if(currentStage == BoxApplication.playStage) {
						levelStage.boardShiftX = 0;
					} else if(targetStage == BoxApplication.playStage) {
						levelStage.boardShiftX = 0;
					}
					
					this.transitioning = false;
					this.currentStage = this.targetStage;
					this.targetStage = null;
					
					GameState.selectorTransition = false;
				}
			} else if(!transitioning) {
				if(currentStage != null) {
					currentStage.onAction();
				}
			}
		}catch(Exception E){
		}
		
	}
	
	@Override
	public void onRender() {
		
		try{
			if(!active3) {
				return;
			}
			// Layers are drawn back to front, each shifted by slideY, before the stage so that the
			// stage draws on top.
			Graphics.drawBitmap(Graphics.getBitmap(22), 0.0F, slideY);

			Graphics.drawBitmap(Graphics.getBitmap(19), imageX, imageY + slideY);
			
			if(showTexture){
				Bitmap tile = Graphics.getBitmap(47);
				
				// The shader's local matrix shifts the repeating pattern sideways and places it at
				// the strip's y.
				TILE_MATRIX.setTranslate((float)(scrollOffset % tile.getWidth()), TILE_Y_OFFSET + slideY);
	
				if (TILE_PAINT == null) {
					
					TILE_PAINT = new Paint();
					TILE_PAINT.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
				}
				
				TILE_PAINT.getShader().setLocalMatrix(TILE_MATRIX);
				
				Graphics.fillRect(0.0F, (int) (TILE_Y_OFFSET + slideY), GameState.displayWidth, tile.getHeight(), TILE_PAINT);
			
			}else{
				// Keeps the scroll clock at the current time while the strip is hidden, so showing
				// it again starts from offset 0.
				tileStartTime = SystemClock.elapsedRealtime();
				
				scrollOffset = 0;
			}

			// Bitmap 48 is drawn here except on the two selector stages, and also during any slide
			// that involves them, because WorldSelector draws its own copy only when
			// selectorTransition is false.
			if(currentStage != BoxApplication.packSelectionStage && currentStage != BoxApplication.worldSelector) {
				Graphics.drawBitmap(Graphics.getBitmap(48), Graphics.scaleFloat(182.66667F), Graphics.scaleFloat(66.0F) + slideY);
			}
			
			if(GameState.selectorTransition) {
				Graphics.drawBitmap(Graphics.getBitmap(48), Graphics.scaleFloat(182.66667F), Graphics.scaleFloat(66.0F) + slideY);
			}

			if(!transitioning) {
				if(currentStage != null) {
					currentStage.onRender();
				}
			} 
			
			if(transitioning) {
				if(currentStage != null) {
					if(targetStage != null) {
						// Each stage renders under its own translation, and save and restore keep
						// one stage's canvas changes away from the other; setMatrix(null) then
						// returns the canvas to identity.
						Graphics.canvas.setMatrix(this.currentMatrix);
						Graphics.canvas.save();
						if(currentStage != null) {
							currentStage.onRender();
						}
	
						Graphics.canvas.restore();
						Graphics.canvas.setMatrix(this.targetMatrix);
						Graphics.canvas.save();
						if(targetStage != null) {
							targetStage.onRender();
						}
	
						Graphics.canvas.restore();
						Graphics.canvas.setMatrix((Matrix)null);
					}
				}
			}
		}catch(Exception E){
		}
	}

}
