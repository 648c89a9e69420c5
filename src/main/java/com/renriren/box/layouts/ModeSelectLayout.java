/*
 * Runs the main mode menu. buildLayout places a banner at the top and two stacked buttons, each
 * with a small label below it: the best pack and level under challenge and the stored arcade score
 * under arcade. onAction polls both buttons each frame. A click sets GameState.gameMode to 1 or 2
 * and switches BoxApplication to the pack selection stage or the play stage; arcade also resets
 * its level and mode flags first. onRender draws the banner, the buttons and the labels in that
 * order.
 */
package com.renriren.box.layouts;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.TextButton;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class ModeSelectLayout extends GameObject
{	
	
    Bitmap bannerBitmap;
	TextButton challengeButton;
	TextButton packLabel;
	TextButton arcadeButton;
	TextButton scoreLabel;
	
	boolean finished;
	boolean active2 = false;
	int pressCount;
	float startTimeMs;
	float timeSpan;
	
	int buttonHeight;
	int buttonWidth;
	int bannerX;
	int bannerY;
	int topInset;
	int sideInset;

	
	
	public ModeSelectLayout()
	{
		this.active2 = false;
		this.pressCount = 0;
		this.finished = false;
		// The button size is set before buildLayout because the padding and every vertical
		// position there depend on buttonHeight.
		this.buttonHeight = (int) Graphics.scaleDpFloat(72.666664f);
		this.buttonWidth = Graphics.scaleDp(160);
		
		this.buildLayout();

	}

	public void buildLayout()
	{
		
		this.finished = false;
        this.active2 = true;
        
        this.bannerBitmap = Graphics.loadBitmap(44);
        // The banner is centred horizontally and centred vertically within a top band 143dp tall.
        this.bannerX = (GameState.displayWidth - this.bannerBitmap.getWidth())/2;
        this.bannerY = (Graphics.scaleDp(143)-this.bannerBitmap.getHeight())/2;
		
        int padding;
		
        // Padding splits the height left after a reserved area and the two buttons into thirds.
        // The reserved area is panelHeight on views taller than 720 pixels and 200dp otherwise.
        // Example: displayHeight 1280, panelHeight 300 and buttonHeight 145 give (1280-300-290)/3
        // = 230.
        if(Graphics.viewHeight() > 720)
        {
            padding = ((GameState.displayHeight - (int)GameState.panelHeight - this.buttonHeight*2)/3);
        }
        else
        {
            padding = ((GameState.displayHeight - Graphics.scaleDp(200) - this.buttonHeight*2)/3);
        }
        		
		
		this.challengeButton = new TextButton(40,Graphics.getString(R.string.res_challenge));
		this.challengeButton.setX(GameState.displayWidth/2-this.buttonWidth/2);
	    // Challenge sits one padding and one button height above the arcade button, then moves
	    // down 30dp. Continuing the example with scaleDp(30) as 60: 1280-460-290+60 = 590.
	    this.challengeButton.setY(GameState.displayHeight-padding*2-this.buttonHeight*2+Graphics.scaleDp(30));
		this.challengeButton.setWidth(this.buttonWidth);
		this.challengeButton.setHeight(this.buttonHeight);   
		this.challengeButton.setTypeface(GameState.font);
        
		// The stored best pack and level are zero-based and are shown one-based.
		this.packLabel = new TextButton(20,Graphics.getString(R.string.box_res_pack)+" "+(GameState.bestPack+1)+"  -  "+Graphics.getString(R.string.box_res_level)+" "+(GameState.bestLevel+1));
		this.packLabel.setX(GameState.displayWidth/2);
	    // The label starts right below the challenge button, offset by that button's bounds
	    // height.
	    this.packLabel.setY(this.challengeButton.getY()+this.challengeButton.getBoundsHeight());
	    this.packLabel.setStrokeWidth(3);
	    this.packLabel.getLabelStyle().setColor(0xff6F8FCA);
	    this.packLabel.getLabelStyle().setStrokeColor(0xff2B4A82);		
		
		this.arcadeButton = new TextButton(40,Graphics.getString(R.string.res_arcade));
		this.arcadeButton.setX(GameState.displayWidth/2-this.buttonWidth/2);
	    // The bottom of the arcade button sits one padding above displayHeight; in the example its
	    // Y is 1280-230-145 = 905.
	    this.arcadeButton.setY(GameState.displayHeight-padding-this.buttonHeight);
		this.arcadeButton.setWidth(this.buttonWidth);
		this.arcadeButton.setHeight(this.buttonHeight);   
		this.arcadeButton.setTypeface(GameState.font);
		
		this.scoreLabel = new TextButton(20,(""+GameState.arcadeScore));
		this.scoreLabel.setX(GameState.displayWidth/2);
	    this.scoreLabel.setY(this.arcadeButton.getY()+this.arcadeButton.getBoundsHeight());
	    this.scoreLabel.setStrokeWidth(3);
	    this.scoreLabel.getLabelStyle().setColor(0xff6F8FCA);
	    this.scoreLabel.getLabelStyle().setStrokeColor(0xff2B4A82);

		this.startTimeMs = SystemClock.elapsedRealtime();
	
	}
	
	@Override
	public void onAction()
	{

			// Both buttons are updated before either click flag is read, so both flags reflect
			// this frame.
			this.challengeButton.onAction();
			this.arcadeButton.onAction();
			
			if(this.challengeButton.clicked)
			{
			    BoxApplication.logTag("ModeJeuSelection"+"/"+"Challenge");
			    GameState.gameMode = 1;
				BoxApplication.switchStage(BoxApplication.packSelectionStage);				
			}
			
					   
			if(this.arcadeButton.clicked)
			{
			    BoxApplication.logTag("ModeJeuSelection"+"/"+"Arcade");
			    GameState.gameMode = 2;
				// Arcade always starts at level 1 with pack mode and continue mode off, whatever
				// the previous run left behind.
				GameState.arcadeLevel = 1;
				GameState.packMode = false;
				levelStage.continueMode = false;
			    BoxApplication.switchStage(BoxApplication.playStage);
			}
		
	
	}
	
	@Override
	public void onRender()
	{
		// The banner is fetched again each frame through loadBitmap, while bannerX and bannerY
		// come from the bitmap loaded in buildLayout.
		Graphics.drawBitmapAt(Graphics.loadBitmap(44), this.bannerX, this.bannerY);

		this.challengeButton.onRender();	
		this.packLabel.onRender();	
		this.arcadeButton.onRender();
		this.scoreLabel.onRender();
		
	}


	
	
}
