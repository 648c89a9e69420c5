/*
 * Shows the 100 levels of the world at GameState.worldIndex as a scrolling four-column grid of
 * buttons and starts the chosen level. onEnter, which onInitialize also runs, builds and colours
 * the buttons from GameState.levelProgress, picks a starting scroll and sets loaded; onAction and
 * onRender do nothing until loaded is set. onAction turns drags and flings into scrollOffset, then
 * passes the touch to the buttons in scrolled coordinates and switches to playStage on a click.
 * onRender draws the grid clipped above a bottom strip and shifted by slideX and scrollOffset,
 * then draws the fixed header and the progress count.
 */
package com.renriren.box.stages;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.Toast;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.utils.PackItem;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;
import com.renriren.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

public class WorldSelector extends MyGameStage {

	/**
	 * Fling speed per frame added to scrollOffset; it decays in onAction.
	 */
	private static float scrollVelocity = 0.0F;
	/**
	 * Transition writes this horizontal offset. It starts one displayWidth off screen.
	 */
	public static int slideX = GameState.displayWidth;
	/**
	 * Shared by all instances and obtained only once, in the first onEnter.
	 */
	private static VelocityTracker2 scroller;

	int rowSpacing;
	int maxScroll;
	PackItem hud;
	TitleLabel header;
	private static float lastTouchY;
	/**
	 * Holds the y at touch-down, used to tell a tap from a drag on release.
	 */
	float touchStartX;
	/**
	 * False while onEnter rebuilds the grid; onAction and onRender skip their work until it is
	 * true.
	 */
	boolean loaded;
	Event progressLabel;
	/**
	 * How far the grid is scrolled up; onAction keeps it between 0 and maxScroll.
	 */
	protected float scrollOffset;
	int gridTopMargin;
	Bitmap levelButtonImage;
	Button2[] levelButtons;

	public WorldSelector() {
		rowSpacing = Graphics.scale(20);
		this.loaded = false;
		this.touchStartX = 0.0F;
	}
	
	/**
	 * Negates how far the scaled 772 px height goes past the screen height less a bottom margin
	 * (112 on wide screens, 56 otherwise), then scales the result again; Transition eases its
	 * backdrop toward this value.
	 */
	@Override
	public int getFooterY() {
		if(Graphics.isWideScreen()) {
			return Graphics.scale(-1*(Graphics.scale(772)-GameState.displayHeight-Graphics.scale(112)));
		}else
			return Graphics.scale(-1*(Graphics.scale(772)-GameState.displayHeight-Graphics.scale(56)));
		
	}

	/**
	 * Every command shows the same short toast, whatever its number.
	 */
	@Override
	public void onCommand(int i) {
		Toast.makeText(Graphics.getContext(), Graphics.getString(R.string.puzzle_level_unlock_rule),Toast.LENGTH_SHORT).show();
	}

	/**
	 * Back logs this pack's tag and moves to the pack selection stage.
	 */
	@Override
	public void reset() {
		BoxApplication.logTag("Pack/" + (GameState.worldIndex+1) + "/LevelSelector/BackButton");
		BoxApplication.switchStage(BoxApplication.packSelectionStage);
	}

	@Override
	public synchronized void onAction() {
		synchronized(this) {
			
		
		if(!loaded){
			return;
		}
		
		if(TouchInput.released) {
			// On release, the tracker's velocity over 100 units is negated to start a fling in
			// scroll terms.
			scroller.addMovement(TouchInput.x, TouchInput.y);
			scroller.computeCurrentVelocity(100);
			scrollVelocity = -scroller.getYVelocity();
		} else if(TouchInput.down) {
			scroller.addMovement(TouchInput.x, TouchInput.y);
			// Touch-down stops any fling and sets where the drag starts.
			lastTouchY = TouchInput.y;
			scrollVelocity = 0.0F;
		} else if(TouchInput.active) {
			scroller.addMovement(TouchInput.x, TouchInput.y);
			// Moving the finger up raises scrollOffset by the distance moved since the last frame.
			this.scrollOffset += (lastTouchY - (float)TouchInput.y);
			lastTouchY = TouchInput.y;
		}

		this.scrollOffset += scrollVelocity;
		if(scrollVelocity != 0.0F) {
			// The fling decays by 0.8 per frame and stops below 1. Example: 10 becomes 8, then
			// 6.4, then 5.12.
			scrollVelocity *= 0.8F;
			if(Math.abs(scrollVelocity) < 1.0F) {
				scrollVelocity = 0.0F;
			}
		}

		// Clamping runs after the fling step, so the offset stays within 0 and maxScroll even
		// while velocity remains.
		if(this.scrollOffset < 0.0F) {
			this.scrollOffset = 0.0F;
		}

		if(this.scrollOffset > (float)this.maxScroll) {
			this.scrollOffset = (float)this.maxScroll;
		}

		if(TouchInput.down) {
			// Records the y at touch-down; a release more than 15 px from it skips the buttons.
			// Example: down at 300 and release at 320 is 20 px, so there is no click.
			this.touchStartX = (float)TouchInput.y;
		}
		
		// Buttons only react when the touch was not a scroll gesture
		if (!TouchInput.released || Math.abs((float) TouchInput.y - touchStartX) <= 15.0F) {
			
			// Buttons sit in content coordinates, so the shared touch y is shifted by the scroll
			// here and shifted back after the loop.
			TouchInput.y = (int) (TouchInput.y + this.scrollOffset);
			
			Button2[] buttons = this.levelButtons;
			int count = buttons.length;

			for (int index = 0; index < count; ++index) {
				Button2 buton = buttons[index];
				buton.onAction();
				
				if (buton.clicked) {
					
					// Progress -1 blocks entry: postMessage(1) is called and the stage does not
					// change.
					if (GameState.levelProgress[GameState.worldIndex][buton.priority] == -1) {
						postMessage(1);
					} else {
						
						GameState.levelIndex = buton.priority;
						
						// Progress values 0, 1 and 2 only choose which tag is logged; any other
						// value logs nothing.
						switch (GameState.levelProgress[GameState.worldIndex][GameState.levelIndex]) {
						
						case 0:
							BoxApplication.logTag("Pack/" + (GameState.worldIndex+1) + "/LevelSelector/LevelSelected/" + (GameState.levelIndex+1) + "/FirstTime");
							break;
							
						case 1:
							BoxApplication.logTag("Pack/" + (GameState.worldIndex+1) + "/LevelSelector/LevelSelected/" + (GameState.levelIndex+1) + "/Moyen");
							break;
							
						case 2:
							BoxApplication.logTag("Pack/" + (GameState.worldIndex+1) + "/LevelSelector/LevelSelected/" + (GameState.levelIndex+1) + "/Parfait");
							break;
						}
						
						GameState.packMode = false;
						GameState.gameMode = 1;
						
						BoxApplication.switchStage(BoxApplication.playStage);
					}
				}
			}
			
			TouchInput.y = (int) (TouchInput.y - this.scrollOffset);

		}

		}
		

	}

	@Override
	public synchronized void onEnter() {
		
		// Cleared first, so onAction and onRender skip the grid until it is fully rebuilt.
		loaded = false;
		
		DebugLog.logInfo("kouf","ONENTERWORLDSELECTOR");
		
		this.levelButtonImage = Graphics.getBitmap(43);
		bottomImage = Graphics.getBitmap(21);
		
		if(Graphics.isWideScreen()) {
			gridTopMargin = Graphics.scale(130);
		}else
			gridTopMargin = Graphics.scale(200);
		
		header = new TitleLabel();
		header.setText(Graphics.getString(R.string.box_res_pack) + " " + (GameState.worldIndex+1));
		this.scrollOffset = 0.0F;
		int completedCount;
		// Indexes below 0 or above packCount fall back to world 0.
		if(GameState.worldIndex < 0 || GameState.worldIndex > GameState.packCount) {
			GameState.worldIndex = 0;
		}

		completedCount = 0;

		// Counts levels with progress above 0, for the progress label and the starting scroll.
		for(int level = 0; level < 100; ++level) {
			if(GameState.levelProgress[GameState.worldIndex][level] > 0) {
				++completedCount;
			}
		}

		progressLabel = new Event();
		progressLabel.setTextStyle(GameState.createTextStyle());
		progressLabel.getStyle().setTextSize(30.0F);
		progressLabel.getStyle().setStrokeWidth(3.0F);
		progressLabel.setX(GameState.displayWidth / 2);
		progressLabel.setY((int) Graphics.scale(65));
		progressLabel.setAlignment((byte) 0);
		progressLabel.setText(String.valueOf(completedCount) + "/100");
		progressLabel.getStyle().setGradientStart(-16721397);
		progressLabel.getStyle().setGradientEnd(-16739833);
		// This gives equal gaps around 4 columns. Example: displayWidth 1280 and width 200 give
		// (1280 - 800) / 5 = 96, so column 2 sits at x = 400 + 288 = 688.
		int gap = (GameState.displayWidth - this.levelButtonImage.getWidth() * 4) / 5;
		this.levelButtons = new Button2[100];

		// Grid of 100 level buttons, 4 per row
		for(int level = 0; level < 100; ++level) {
			Button2 button = new Button2();
			button.setBitmaps(this.levelButtonImage, (Bitmap)null, this.levelButtonImage, (Bitmap)null);
			button.setClipped(false);
			// The column is level % 4 and the row is level / 4. Example: level 9 with width 200,
			// height 200, gap 96, rowSpacing 20 and margin 200 sits at x = 200 + 2*96 = 392 and y
			// = 2*220 + 200 = 640.
			button.setX(level % 4 * this.levelButtonImage.getWidth() + (level % 4 + 1) * gap);
			button.setY(this.rowSpacing*(level / 4) + this.levelButtonImage.getHeight() * (level / 4) + gridTopMargin);
			
			button.setWidth(this.levelButtonImage.getWidth());
			button.setHeight(this.levelButtonImage.getHeight());
			
			button.getLabel().setWidth(button.getWidth());
			button.getLabel().setHeight(button.getHeight());
			
			button.getLabel().getStyle().setTypeface(GameState.font);
			button.getLabel().getStyle().setStrokeWidth((float)Graphics.scale(3));
			button.getLabel().getStyle().setStrokeColor(-1);
			button.getLabel().getStyle().setTextSize((float) Graphics.scale(30));
			button.setText("" + (level + 1));
			button.getLabel().getStyle().setGradient(true);
			button.setClickSound(BoxApplication.controller.clickListener);
			// Label colours follow the level's progress value; any value outside -1 to 2 keeps the
			// default colours.
			switch(GameState.levelProgress[GameState.worldIndex][level]) {
			case -1:
				button.getLabel().getStyle().setGradientStart(-3355444);
				button.getLabel().getStyle().setGradientEnd(-3355444);
				break;
			case 0:
				button.getLabel().getStyle().setGradientStart(-9465910);
				button.getLabel().getStyle().setGradientEnd(-13940094);
				break;
			case 1:
				button.getLabel().getStyle().setGradientStart(-29440);
				button.getLabel().getStyle().setGradientEnd(-6208768);
				break;
			case 2:
				button.getLabel().getStyle().setGradientStart(-16721397);
				button.getLabel().getStyle().setGradientEnd(-16739833);
			}
			
			this.levelButtons[level] = button;
			
			// priority carries the level index, which onAction reads back on a click.
			button.priority = level;
		}

		if(scroller == null) {
			scroller = VelocityTracker2.obtain();
		}

		// Starts scrolled down by whole rows of completed levels. Example: 9 completed with height
		// 200 and spacing 20 gives 2 * 220 = 440; onAction then clamps it to maxScroll.
		this.scrollOffset = completedCount / 4 * this.levelButtonImage.getHeight() + completedCount / 4 * rowSpacing;
		
		// The bottom of the last button minus the screen height, plus hintX and 75 scaled px of
		// extra room.
		maxScroll = (int) ((int) (levelButtons[levelButtons.length-1].getY()+ this.levelButtonImage.getHeight())-
				GameState.displayHeight+GameState.hintX+Graphics.scale(75));
		
		loaded = true;
	}
	
	@Override
	public void onInitialize() {
		// Transition calls onInitialize on the incoming stage, so each switch to this stage
		// rebuilds the grid from the current progress.
		onEnter();
	}


	Bitmap bottomImage;
	@Override
	public void onRender() {
		if(!loaded){
			return;
		}
		
		Graphics.canvas.save();
		
		if(Graphics.isTablet()||Graphics.isLargeScreen()){
			// Leaves a strip at the bottom, 90 dp on tablets and large screens and 50 dp
			// otherwise, where no button is drawn.
			int bottomNavbarHeight = (int) Graphics.dpToPx(90);
			
			DebugLog.logInfo("kouf","ClipH " + bottomNavbarHeight);
			DebugLog.logInfo("kouf","Density " + Graphics.getDensity());
			DebugLog.logInfo("kouf","buffer  " + Graphics.getBuffer(1));
			
			Graphics.clipRect(0, 0, Graphics.getCanvasWidth(), Graphics.getCanvasHeight()-bottomNavbarHeight);
			
			
		}else{
			int bottomNavbarHeight = (int) Graphics.dpToPx(50);
			
			DebugLog.logInfo("kouf","ClipH " + bottomNavbarHeight);
			DebugLog.logInfo("kouf","Density " + Graphics.getDensity());
			DebugLog.logInfo("kouf","buffer  " + Graphics.getBuffer(1));
			
			Graphics.clipRect(0, 0, Graphics.getCanvasWidth(), Graphics.getCanvasHeight()-bottomNavbarHeight);
			
		}
		
		// setMatrix replaces any matrix Transition has set, so the sideways slide here comes only
		// from slideX; the negative scroll moves the grid up.
		Matrix matrix = new Matrix();
		matrix.setTranslate(slideX, -this.scrollOffset);
		Graphics.canvas.setMatrix(matrix);
		for(int i = 0; i < 100; ++i) {
			levelButtons[i].onRender();
		}
		
		Graphics.resetClip();
		Graphics.canvas.restore();

		
		// During a slide that involves a selector, Transition draws bitmap 48 itself, so this
		// footer is skipped.
		if(!GameState.selectorTransition) {
			Graphics.drawImage(bottomImage, 0, getFooterY());
			Graphics.drawBitmap(Graphics.getBitmap(48), Graphics.scaleFloat(182.66667F), this.getFooterY()+Graphics.scaleFloat(66.0F));
		}

		// Drawn after the restore with no translation, so they stay in place while the grid
		// scrolls.
		header.onRender();
		progressLabel.onRender();
	}
}
