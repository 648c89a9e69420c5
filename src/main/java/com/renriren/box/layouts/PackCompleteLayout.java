/*
 * Runs the overlay shown when a challenge pack is finished. buildLayout stacks a title, a
 * full-width share text, a rate text and a centred next icon button. onAction logs the pack
 * completion once when pendingFinish is set, then polls all three buttons. Next either resets the
 * stage for the following pack or, once worldIndex reaches packCount, starts an endless run of
 * random levels in pack mode. Rate only raises levelStage.celebrateRequested, and share only logs
 * a tag.
 */
package com.renriren.box.layouts;

import android.graphics.Bitmap;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.TextButton;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Button2;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

import java.util.Random;

public class PackCompleteLayout extends GameObject 
{
	TitleLabel titleText;
	TextButton shareButton;
	TextButton rateButton;
	Button2 nextButton;
	
	Bitmap buttonBitmap;
	
	public boolean pendingFinish = false;
	
	int bottomOffset;
	
	
	public PackCompleteLayout()
	{
		this.buildLayout();
	}
	
	public void buildLayout()
	{
		if(Graphics.isTablet())
		{
			this.bottomOffset = 5;		
		}
		
		else
		{
			this.bottomOffset = -32;

		}
				
		this.titleText = new TitleLabel();
	    this.titleText.setText(Graphics.getString(R.string.box_res_pack_completed));
	    this.titleText.setTextSize(Graphics.scaleDp(36));
		
		
		
		
		this.buttonBitmap = Graphics.loadBitmap(46);
		this.nextButton = new Button2();
		this.nextButton.setClipped(false);
		this.nextButton.setBitmaps(this.buttonBitmap,null,this.buttonBitmap,null);
	    this.nextButton.setX(GameState.displayWidth/2-this.buttonBitmap.getWidth()/2);
		// The next icon is centred horizontally, with its top placed its own height plus
		// GameState.hintX plus 50dp above the bottom edge.
		this.nextButton.setY(GameState.displayHeight-GameState.hintX-this.buttonBitmap.getHeight()-Graphics.scaleDp(50));
		this.nextButton.setWidth(this.buttonBitmap.getWidth());
		this.nextButton.setHeight(this.buttonBitmap.getHeight());
		this.nextButton.setClickSound(BoxApplication.controller.tapSound);
        
		
		this.shareButton = new TextButton(40,Graphics.getString(R.string.res_share_title));
        this.shareButton.setClipped(false);
        this.shareButton.setWidth(GameState.displayWidth);
        // The height is the measured bounds of the label text, so the tap area spans the full
        // screen width but only one line of text in height.
        this.shareButton.setHeight(this.shareButton.getLabelStyle().measureBounds(this.shareButton.getLabelText()).height());
        this.shareButton.setX(0);
        // Share goes one third of the way down the gap between the bottom of the title and the top
        // of the next button, so the next button must already be placed. Example: title at 100
        // with height 80 and next at 1000 give 180+820/3 = 453.
        this.shareButton.setY(this.titleText.getY()+this.titleText.getHeight()+((int)(this.nextButton.getY()-(this.titleText.getY()+this.titleText.getHeight()))/3));
        this.shareButton.setClickSound(BoxApplication.controller.tapSound);
		
        this.rateButton = new TextButton(35,Graphics.getString(R.string.res_rateme));
        this.rateButton.setWidth(GameState.displayWidth);
        this.rateButton.setHeight(this.rateButton.getLabelStyle().measureBounds(this.rateButton.getLabelText()).height());
        this.rateButton.setX(0);
        // Rate sits 50dp below the bottom of the share text.
        this.rateButton.setY(this.shareButton.getY()+this.shareButton.getHeight()+ Graphics.scaleDp(50) );
        
		
	}
	
	
	@Override
	public void onAction() 
	{
		// One-shot step that logs the finished pack one-based and clears the flag so the tag is
		// sent once.
		if(this.pendingFinish == true)
		{
		    BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinPack"+"/"+(GameState.worldIndex+1));
			this.pendingFinish = false;
		}
		this.nextButton.onAction();
		this.rateButton.onAction();
		this.shareButton.onAction();
		
		if(this.nextButton.clicked )
		{
		    BoxApplication.logTag("ModeJeuChallenge"+"/"+"Pack"+"/"+(1+GameState.worldIndex)+"/"+"Next");
			// When worldIndex has reached packCount, play continues with random levels: worldIndex
			// becomes -1, levelIndex is drawn from 0 to 99 inclusive and pack mode is switched on.
			if(GameState.worldIndex>=GameState.packCount)
			{		
				// all packs done: continue with random levels
				GameState.worldIndex = -1;
				GameState.levelIndex = new Random().nextInt(100);
				GameState.gameMode = 1;
				GameState.packMode = true;
			    levelStage.continueMode = false;
			    levelStage.resetLevel();
			    levelStage.packComplete = false;
			    // Returning here skips the rate and share checks for this frame.
			    return;
			}
			else
			{
			    levelStage.resetLevel();	
			    levelStage.packComplete = false;
			}
			
		}
		
		if(this.rateButton.clicked)
		{
		    // Rate only raises a flag for levelStage to act on later.
		    levelStage.celebrateRequested = true;
		}
		
		if(this.shareButton.clicked)
		{
		    BoxApplication.logTag("ModeJeuChallenge"+"/"+"FinPack"+"/"+(1+GameState.worldIndex)+"/"+"Share");
		}
	}

	@Override
	public void onRender() 
	{
		this.titleText.onRender();
		this.nextButton.onRender();
		this.rateButton.onRender();
		this.shareButton.onRender();
	}
	
	
}
