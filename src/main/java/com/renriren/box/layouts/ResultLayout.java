/*
 * Runs the overlay shown when a level or an arcade run is lost. buildLayout prepares the title, a
 * score label and a retry icon button placed according to gameMode. Each frame, onAction runs a
 * one-shot step when resultPending is set. It then either handles a retry click by resetting the
 * level or advances a reveal animation: a circle shrinking toward cellWidth/1.5 in
 * circleRevealMode, or, in arcade mode, a board rectangle whose bottom moves up. onRender darkens
 * everything outside that shape and draws the widgets once contentsShown is false.
 */
package com.renriren.box.layouts;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.PrefsStore;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.ControlButtons;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class ResultLayout extends GameObject
{		
	TitleLabel titleText;
	Event scoreText;
	Bitmap badgeBitmap;
	Button2 retryButton;
	
	/**
	 * Centre of the reveal circle; in arcade rectangle mode onAction reuses revealCenterY as the
	 * top of the rectangle.
	 */
	float revealCenterX;
	float revealCenterY;
	/**
	 * Bottom edge of the arcade reveal rectangle; it starts at the view height and is set only in
	 * the constructor.
	 */
	float rectBottom;
    /**
     * True while the reveal animation is still running; onRender draws the title, score and retry
     * button only when it is false.
     */
    boolean contentsShown;
	float revealRadius;
	
	int bottomInset;
	
	
	/**
	 * Set from outside to run the fail sound, the logging and the game counter step once on the
	 * next onAction.
	 */
	public boolean resultPending = false;
	
	public ResultLayout()
	{
		// These starting values describe a full-view circle; buildLayout then resets the radius
		// and moves the centre to GameState.centerX and centerY.
		this.revealCenterX = Graphics.viewWidth()/2.0f;
		this.revealCenterY = Graphics.viewHeight()/2.0f;
		this.rectBottom = Graphics.viewHeight();
		this.contentsShown = true;
		this.revealRadius =Graphics.viewHeight()/2.0f;
		this.buildLayout();
	}
	
	public void buildLayout()
	{
		this.revealRadius =Graphics.viewHeight()/2.0f;
		
		// Circle mode hides the contents until the circle finishes; otherwise they are shown at
		// once, unless the arcade rectangle animation in onAction hides them again.
		if(GameState.circleRevealMode)
		{
		    this.contentsShown = true;
		}
		
		else 
		{
		this.contentsShown = false;	
		}

        /** Adapt vertical bottom padding on larger devices */
        if(Graphics.isTablet())
        {
            this.bottomInset = 20;
        }
        else
        {
            this.bottomInset = 0;
        }
        this.titleText = new TitleLabel();
		
		if( GameState.gameMode == 1 && !GameState.packMode)
		     this.titleText.setText(Graphics.getString(R.string.res_fail));
		else
		     this.titleText.setText(Graphics.getString(R.string.res_fail));
		
		this.scoreText = new Event();
		this.scoreText.setTextStyle(GameState.createTextStyle());
		this.scoreText.getTextStyle().setTextSize(60);
		this.scoreText.getTextStyle().setStrokeWidth(3);
		// Challenge mode shows the moves used against the budget in red, for example 14/10, beside
		// a retry button at the bottom right.
		if(GameState.gameMode == 1)
		{
			this.scoreText.getTextStyle().setColor(0xffDD000B);
			this.scoreText.getTextStyle().setStrokeColor(0xff920007);
			this.scoreText.setText(levelStage.moveCount+"/"+levelStage.moveBudget);
			
			this.badgeBitmap = Graphics.loadBitmap(54);
			this.retryButton = new Button2();
			this.retryButton.setClipped(false);
			this.retryButton.setBitmaps(this.badgeBitmap,null,this.badgeBitmap,null);
			this.retryButton.setWidth(this.badgeBitmap.getWidth());
			this.retryButton.setHeight(this.badgeBitmap.getHeight());		
			// As in the other layouts, displayWidth is used as the horizontal extent and
			// displayHeight as the vertical one. The button sits at the right edge with a 20dp
			// margin.
			this.retryButton.setX(GameState.displayWidth-this.badgeBitmap.getWidth()-Graphics.scaleDp(20));
			this.retryButton.setY(GameState.displayHeight-this.badgeBitmap.getHeight()-Graphics.scaleDp(bottomInset));
			
			// The score sits at the horizontal centre of the width left of the retry button and at
			// the button's vertical middle. Example: displayWidth 720, a badge 120 wide and
			// scaleDp(20) as 40 give X = 280.
			this.scoreText.setX((GameState.displayWidth-this.badgeBitmap.getWidth()-Graphics.scaleDp(20))/2);
			
			this.scoreText.setY(this.retryButton.getY()+this.badgeBitmap.getHeight()/2);
			
			
		}
		else
		{		this.scoreText.getTextStyle().setColor(0xff00DA0B);
		        this.scoreText.getTextStyle().setStrokeColor(0xff009207);
		        // Tablets get size 40 text lifted 30dp above the panel line; phones get size 30
		        // text at displayHeight minus panelHeight, with up to five lines.
		        if(Graphics.isTablet())
		       {
		         this.scoreText.setX(GameState.displayWidth/2);
		         this.scoreText.setY(GameState.displayHeight-GameState.panelHeight-Graphics.scaleDp(30));
		         this.scoreText.getTextStyle().setTextSize(40);
		        }
		        if(!Graphics.isTablet())
		        {
		         this.scoreText.setY(GameState.displayHeight-GameState.panelHeight);
		         this.scoreText.getTextStyle().setTextSize(30);
		         this.scoreText.setX(GameState.displayWidth/2);
		         this.scoreText.setMaxLines(5);
		        }
				// Two lines: this run's score and the stored arcade best, each after its resource
				// label.
				this.scoreText.setText(Graphics.getString(R.string.res_score)+ " : "+ levelStage.score+"\n"+Graphics.getString(R.string.res_best_score)+ " : "+GameState.arcadeScore);
				
        
				this.badgeBitmap = Graphics.loadBitmap(53);
				this.retryButton = new Button2();
				this.retryButton.setClipped(false);
				this.retryButton.setBitmaps(this.badgeBitmap,null,this.badgeBitmap,null);
				this.retryButton.setWidth(this.badgeBitmap.getWidth());
				this.retryButton.setHeight(this.badgeBitmap.getHeight());		
				// Outside challenge mode the retry icon is centred horizontally at the bottom.
				this.retryButton.setX(GameState.displayWidth/2-this.badgeBitmap.getWidth()/2);
				this.retryButton.setY(GameState.displayHeight-this.badgeBitmap.getHeight()-Graphics.scaleDp(bottomInset));
				
		}
		
		// Both branches create retryButton, so the click sound and the reveal centre are set in
		// every mode.
		this.retryButton.setClickSound(BoxApplication.controller.tapSound);
		this.revealCenterX = GameState.centerX;
		this.revealCenterY = GameState.centerY;
		
	}
	
	@Override
	public void onAction()
	{
		// While ControlButtons.pending is set, the paused state is left on every frame.
		if(ControlButtons.pending)
	       { 
	        BoxApplication.controller.leavePausedState(); 
		   }
		
		if(this.resultPending )
		{
			if(GameState.gameMode == 1 && GameState.packMode == false)
			{
				BoxApplication.controller.playRetry();
				// Over budget logs EchecBasique and otherwise EchecOrphelin, with the same retry
				// sound in both cases. A challenge run in pack mode plays no sound and logs no tag
				// but still counts a game.
				if(levelStage.moveCount>levelStage.moveBudget)
				{
				    BoxApplication.logTag("ModeJeuChallenge/"+"Echec"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"EchecBasique");
				}
				else
				{
				    BoxApplication.logTag("ModeJeuChallenge/"+"Echec"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"EchecOrphelin");
				}
				
			}			
			else if(GameState.gameMode == 2 )
			{
			   // A score that equals or beats the stored best takes the playNewRecord call; a lower
			   // score takes playTimeUp.
			   if(levelStage.score >= GameState.arcadeScore)
			   {
			    BoxApplication.controller.playNewRecord();
			   }
			   else
			   {
			    BoxApplication.controller.playTimeUp();
			   }
				BoxApplication.logTag("ModeJeuArcade"+"/"+"Echec"+"/"+"MeilleurScore"+":"+GameState.arcadeScore+"/"+"score"+":"+levelStage.score);
				
			}
			
			// Counted once per resultPending request in every mode.
			PrefsStore.gameCount++;
			this.resultPending = false;
		}
		
		retryButton.onAction();
		// A retry click skips the reveal step for this frame.
		if(this.retryButton.clicked)
		{
			if(GameState.gameMode != 1)
			{				
				BoxApplication.logTag("ModeJeuArcade"+"/"+"Echec"+"/"+"MeilleurScore"+":"+GameState.arcadeScore+"/"+"score"+":"+levelStage.score+"/"+"Replay");
			}	
			else if (levelStage.moveCount>levelStage.moveBudget)
			     {
				 BoxApplication.logTag("ModeJeuChallenge"+"/"+"Echec"+"/"+"Pack"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"EchecBasique"+"/"+"Replay");
				 }
			else {BoxApplication.logTag("ModeJeuChallenge"+"/"+"Echec"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"EchecOrphelin"+"/"+"Replay");
			     }
			DebugLog.logInfo("koufkof", "hjhohoho");
			// Retrying leaves pack mode, clears the lost flag and hides the contents again before
			// the level restarts.
			GameState.packMode = false;
			levelStage.lost = false;

			this.contentsShown = true;
			levelStage.resetLevel();
		}
			else
			{
		// The radius drops 5 per frame down to cellWidth/1.5. Example: view height 1280 gives a
		// start of 640; cellWidth 720 gives a target of 480, reached after 32 frames.
		if(GameState.circleRevealMode)
		{
			// shrink the reveal circle until it reaches its final radius
			if(this.revealRadius > GameState.cellWidth/1.5f)
			{	
		      this.revealRadius = this.revealRadius - 5;
		      this.contentsShown = true;
		    }
			
			// Exact float equality holds only when the 5-unit steps land on the target; in the
			// 32-frame example they do, and this branch ends the animation.
			if(this.revealRadius == GameState.cellWidth/1.5f && this.contentsShown == true)
			{
		    this.contentsShown = false;
		        DebugLog.logInfo("koufdroid", "fincercleorphelin");
		    }
			
			// Otherwise the last step passes the target and is clamped. Example: cellWidth 700
			// gives a target of about 466.67, so 470 drops to 465 and is snapped back up to the
			// target.
			if(this.revealRadius < GameState.cellWidth/1.5f)
			{
		    this.revealRadius = GameState.cellWidth/1.5f;
			this.contentsShown = false;
			    DebugLog.logInfo("koufdroid", "fincercleorphelin");
			}
			
		}
		
		else
		{ 
			// Without the circle, only arcade mode animates: the top of the rectangle is fixed at
			// boardOffsetY and its bottom drops 10 per frame to rowHeight*cellScale+boardOffsetY.
			// Example: a start of 1280 and a target of 920 are reached after 36 frames.
			if(GameState.gameMode == 2 )
			{	
				this.revealCenterX = 0;
				this.revealCenterY = levelStage.boardOffsetY;
				
			   if(this.rectBottom > GameState.rowHeight*levelStage.cellScale+levelStage.boardOffsetY)
				{
			       
					this.rectBottom = this.rectBottom-10;
					this.contentsShown = true;
				}
				if(this.rectBottom == GameState.rowHeight*levelStage.cellScale+levelStage.boardOffsetY && this.contentsShown == true)
				{
					this.contentsShown = false;
					DebugLog.logInfo("kouf", "parici111");
				}
				// Clamps a step that passes the target; for example, with a target of 925, the
				// step from 930 lands on 920 and is pulled back to 925.
				if(this.rectBottom < GameState.rowHeight*levelStage.cellScale+levelStage.boardOffsetY)
				{
					this.rectBottom =  GameState.rowHeight*levelStage.cellScale+levelStage.boardOffsetY;
					this.contentsShown = false;
					DebugLog.logInfo("kouf", "parici111222");
				}
		    }
			
		}
		}
		
	}

	@Override
	public void onRender() 
	{
		if(GameState.circleRevealMode)
		{
			// Keeps the contents hidden while the circle is still larger than its target radius.
			if(this.revealRadius > GameState.cellWidth/1.5f)
			{
		      this.contentsShown = true;
		    }
			
			// darken everything outside the circle
			Path clippedPath = new Path();
			clippedPath.addCircle(revealCenterX, revealCenterY, this.revealRadius,Path.Direction.CCW);	
			
			Paint overlayPaint = new Paint();
			overlayPaint.setColor(android.graphics.Color.argb(150, 0, 0, 0));
			// The DIFFERENCE clip leaves the inside of the circle uncovered, so only the outside
			// is darkened; save and restore keep the clip from affecting the widgets drawn
			// afterwards.
			Graphics.canvas.save();
			Graphics.canvas.clipPath(clippedPath,Region.Op.DIFFERENCE);
		    Graphics.drawFullScreen(overlayPaint);
		    Graphics.canvas.restore();
		}
		else
		{
			if(GameState.gameMode == 2 )
			{		   
		    if(this.rectBottom > GameState.rowHeight*levelStage.cellScale+levelStage.boardOffsetY)
			{
		      
		      this.contentsShown = true;
		    
		    }
		    
		
		        // darken everything outside the board rectangle
		        Path clippedPath = new Path();
		        // The rectangle spans the full width, from revealCenterY (set to boardOffsetY in
		        // onAction) down to rectBottom.
		        clippedPath.addRect(0, this.revealCenterY,GameState.displayWidth, this.rectBottom,Path.Direction.CCW);	     		
			    Paint overlayPaint = new Paint();
			    overlayPaint.setColor(android.graphics.Color.argb(150, 0, 0, 0));
			    Graphics.canvas.save();
			    Graphics.canvas.clipPath(clippedPath,Region.Op.DIFFERENCE);
		        Graphics.drawFullScreen(overlayPaint);
		        Graphics.canvas.restore();
		    }
			else 
			{	
				// Other modes without the circle darken the whole screen.
				Graphics.fillBackground(android.graphics.Color.argb(150, 0, 0, 0));
			}
			
			
		}
		
		// The widgets are drawn after the overlay, so they sit on top of the darkened area.
		if(this.contentsShown == false)
		{
		    this.titleText.onRender();
			this.scoreText.onRender();
			this.retryButton.onRender();
		}
		
	}

}
