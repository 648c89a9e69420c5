/*
 * Builds and runs the overlay shown when a level is won. buildLayout reads the move count and
 * budget from levelStage once, and only when gameMode is 1 it picks the title, the colours and a
 * "moves/budget" label and places the replay and next buttons. onAction runs a one-shot finish
 * step when pendingFinish has been set from outside. It then polls the replay button and, only if
 * replay was not clicked, the next button, writing the outcome back into levelStage and GameState.
 * onRender draws a translucent black backdrop, the title and a set of widgets chosen by mode.
 */
package com.renriren.box.layouts;

import android.graphics.Bitmap;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.PrefsStore;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class LevelWinLayout extends GameObject 
{
	TitleLabel titleText;
    Event headerText;
    Event firstText;
    Event secondText;
    Event thirdText;
    Event bestText;
    Event statusText;
    Event progressText;
    
    Button2 nextButton;
    Button2 replayButton;

    Bitmap laurelBitmap;
    Bitmap nextIconBitmap;
    Bitmap replayIconBitmap;
    Bitmap homeIconBitmap;
    Bitmap crownBitmap;
    Bitmap ribbonBitmap;
    Bitmap medalBitmap;
    Bitmap starBitmap;
    
	/**
	 * Set from outside to request the win logging, the win sound and the game counter step on the
	 * next onAction; onAction clears it, so the step runs once per request.
	 */
	public boolean pendingFinish = false;
	
	/**
	 * Extra dp that lifts the buttons off the bottom edge: 20 on tablets and 0 elsewhere,
	 * converted through Graphics.scaleDp where it is used.
	 */
	int topOffset;
	
	public LevelWinLayout()
	{
		// Every widget value comes from the GameState and levelStage values current at
		// construction; calling buildLayout again rebuilds from fresh values.
		this.buildLayout();
	}
	public void buildLayout()
	{
		if(Graphics.isTablet())
		{
			this.topOffset = 20;
		}
		else
		{
		    this.topOffset = 0;
		}
		this.titleText = new TitleLabel();
		// Only challenge mode (gameMode 1) creates the progress label and both buttons; in other
		// modes those fields keep their previous values.
		if(GameState.gameMode == 1)
		{
			        
		    
		    this.progressText = new Event();
		    this.progressText.setTextStyle(GameState.createTextStyle());
		    // Going over the budget is the almost-won outcome and takes the yellow colour pair;
		    // equal to or under the budget takes green. Example: 12 moves on a budget of 10 is
		    // over.
		    if(levelStage.moveCount > levelStage.moveBudget)
		    {
		    this.progressText.getTextStyle().setColor(0xffDDDD0B);
			this.progressText.getTextStyle().setStrokeColor(0xff929207);	
		    }
		    else
		    {
		    this.progressText.getTextStyle().setColor(0xff00DA0B);
			this.progressText.getTextStyle().setStrokeColor(0xff009207);
		    }
			
		    
		    this.replayIconBitmap = Graphics.loadBitmap(53);
		    this.nextIconBitmap = Graphics.loadBitmap(46);
			
		    this.replayButton = new Button2();              
		    this.replayButton.setClipped(false);			
		    this.replayButton.setBitmaps(this.replayIconBitmap,null,this.replayIconBitmap,null);
		    this.replayButton.setWidth(this.replayIconBitmap.getWidth());
		    this.replayButton.setHeight(this.replayIconBitmap.getHeight());
		    // The icon is aligned to the bottom: its top sits its own height plus
		    // scaleDp(topOffset) above displayHeight, so on tablets it is raised by 20dp.
		    this.replayButton.setY(GameState.displayHeight-this.replayIconBitmap.getHeight()-Graphics.scaleDp(this.topOffset));
		    this.replayButton.setClickSound(BoxApplication.controller.tapSound);
			
		    this.nextButton = new Button2();              
		    this.nextButton.setClipped(false);			
		    this.nextButton.setBitmaps(this.nextIconBitmap,null,this.nextIconBitmap,null);
		    this.nextButton.setWidth(this.nextIconBitmap.getWidth());
		    this.nextButton.setHeight(this.nextIconBitmap.getHeight());
		    this.nextButton.setY(GameState.displayHeight-this.nextIconBitmap.getHeight()-Graphics.scaleDp(this.topOffset));
		    this.nextButton.setClickSound(BoxApplication.controller.tapSound);
	        
			this.progressText.getTextStyle().setTextSize(60);
            this.progressText.getTextStyle().setStrokeWidth(Graphics.scaleDp(4));
			// Example: moveCount 8 with moveBudget 10 shows 8/10.
			this.progressText.setText(levelStage.moveCount+"/"+levelStage.moveBudget);
			
			// Same over-budget rule as the label colour, so the title and the label always agree
			// on the outcome.
			if(levelStage.moveCount > levelStage.moveBudget)
			{
				this.titleText.setText(Graphics.getString(R.string.res_almost_win_level));
				this.titleText.getTextStyle().setColor(0xffDDDD0B);
			    this.titleText.getTextStyle().setStrokeColor(0xff929207);
			}
			else
			{
			    this.titleText.setText(Graphics.getString(R.string.res_win_level));
			    this.titleText.getTextStyle().setColor(0xff00DA0B);
			    this.titleText.getTextStyle().setStrokeColor(0xff009207);
			}
			
			
			// The next button hugs the right edge with a 20dp margin, and replay is centred in the
			// width left of it. Example: displayWidth 720, both icons 120 wide and scaleDp(20)
			// giving 40: next X is 560 and replay X is (720-120-40)/2-60 = 220.
			this.nextButton.setX(GameState.displayWidth-this.nextIconBitmap.getWidth()-Graphics.scaleDp(20));		
			this.replayButton.setX((GameState.displayWidth-this.nextIconBitmap.getWidth()-Graphics.scaleDp(20))/2-this.replayIconBitmap.getWidth()/2);
			
			// The label is anchored at the horizontal centre of the replay button and half an icon
			// height above its top, so it must be placed after the button.
			this.progressText.setX(this.replayButton.getX()+this.replayIconBitmap.getWidth()/2);
			this.progressText.setY(this.replayButton.getY()-this.replayIconBitmap.getHeight()/2);
		}
		
	}
	
	@Override
	public void onAction()
	{
		// One-shot finish step. It logs the outcome tag with the world and level shown one-based,
		// plays the win sound, increments PrefsStore.gameCount and clears the flag.
		if(this.pendingFinish == true)
		{
		    if (levelStage.moveCount > levelStage.moveBudget)
		    {
		        // Example: worldIndex 0 and levelIndex 4 give the tag
		        // ModeJeuChallenge/FinLevel/Pack/1/Level/5/Moyen.
		        BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Moyen");
		        // Both outcomes make the same playWinning call; only the logged tag differs.
		        BoxApplication.controller.playWinning();
		        
		    }
		    else {
		        BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Parfait");
		        BoxApplication.controller.playWinning();
		        
		    }
			
			PrefsStore.gameCount++;
			this.pendingFinish = false;
									
		}
		
		// Replay is polled first; when it reports a click, the next button is not polled at all in
		// that frame.
		this.replayButton.onAction();
		if(this.replayButton.clicked)
		{
		    if (levelStage.moveCount > levelStage.moveBudget)
		    {
		        BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Moyen"+"/"+"Replay");
		        
		        
		    }
		    else {
		        BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Parfait"+"/"+"Replay");
		        
		    }
			// Clears the won flag and restarts the stage without touching levelIndex or
			// worldIndex, so the same level is played again.
			levelStage.levelWon = false;
	    	levelStage.resetLevel();	
			
				
		}
		else
		{if(GameState.gameMode == 1)
			{
			this.nextButton.onAction();
			if(this.nextButton.clicked)
			{

                if (levelStage.moveCount > levelStage.moveBudget)
                {
                    BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Moyen"+"/"+"Next");
                    
                }
                else {
                    BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinLevel"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Level"+"/"+(1+GameState.levelIndex)+"/"+"Parfait"+"/"+"Next");
                    
                }
			    DebugLog.logVerbose("koufdrdoi", "hahaha");
				// after the last level of a pack, move on to the next pack
				if(++GameState.levelIndex > 99)
				{
					
					// Reached when the pre-increment pushes levelIndex past 99. Example:
					// levelIndex 99 becomes 100, so worldIndex advances, levelIndex restarts at 0
					// and packComplete is raised on levelStage.
					GameState.worldIndex++;
					GameState.levelIndex = 0;
					levelStage.packComplete = true;
				// With no braces, this check guards only the pendingFinish assignment on the pack
				// layout; levelWon is cleared whatever packMode is.
				if(GameState.packMode == false)
				    levelStage.packLayout.pendingFinish = true;
				    levelStage.levelWon = false;
				}
				else
				{
				    // Inside a pack the stage is reset with the levelIndex already incremented
				    // above.
				    levelStage.resetLevel();
				    levelStage.levelWon = false;
				}
			}
		    }

	    }
	
	}
	@Override
	public void onRender() 
	{
		// Translucent black (alpha 150 of 255) covers the whole screen first, so every widget
		// drawn after it sits on top.
		Graphics.fillBackground(android.graphics.Color.argb(150, 0, 0, 0));
  		
		this.titleText.onRender();
		
		// The widgets are chosen per mode; mode 1 draws exactly the three that buildLayout
		// created.
		if(GameState.gameMode == 1)
		{
			this.replayButton.onRender();
			this.nextButton.onRender();
			this.progressText.onRender();
		}
		else if(GameState.gameMode == 2 )
		{
			this.headerText.onRender();
			this.statusText.onRender();
			this.progressText.onRender();
		}
		else if(GameState.gameMode == 3)
		{
			// Mode 3 loads the star bitmap again on every frame and draws it at a 5dp left margin,
			// with its top half the label's bounds height above that label's y.
			this.starBitmap = Graphics.loadBitmap(42);
			this.bestText.onRender();
			// When tutorialEnabled is set, only the first label gets a star and replay is shown;
			// otherwise all three labels get stars and next is shown.
			if(GameState.tutorialEnabled)
			{
				Graphics.drawBitmap(this.starBitmap, Graphics.scaleDp(5), this.firstText.y-this.firstText.getBoundsHeight()/2);
				this.firstText.onRender();
				this.replayButton.onRender();
				this.thirdText.onRender();
			}
			else
			{
				Graphics.drawBitmap(this.starBitmap, Graphics.scaleDp(5), this.firstText.y-this.firstText.getBoundsHeight()/2);
				Graphics.drawBitmap(this.starBitmap, Graphics.scaleDp(5), this.thirdText.y-this.thirdText.getBoundsHeight()/2);
	      	 	Graphics.drawBitmap(this.starBitmap, Graphics.scaleDp(5), this.secondText.y-this.secondText.getBoundsHeight()/2);
		
				this.firstText.onRender();
			    this.thirdText.onRender();
			    this.secondText.onRender();
			    this.nextButton.onRender();
			}
		}
		
	}
	
}
