/*
 * Provides a full-width, clickable row for a pack or level list. The name label is on the left,
 * the score label on the right, and an optional bonus count sits to the left of the score. The
 * row's hit area is the whole display width at posY, as tall as a list column. The three
 * set...Colors methods restyle the name and score labels for selected, default and locked states.
 * onRender can lay a translucent white band under the row when it is highlighted.
 */
package com.renriren.box.utils;

import android.graphics.Color;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.stages.PackSelection;
import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;

/***
 * 
 * The button used for selecting worlds and levels.
 * 
 */
public class PackItem extends Button2 {
	Event nameLabel,scoreLabel,bonusLabel;
	boolean highlighted = false;
	int rewardValue,bonusCount;

	/**
	 * reward and bonus are only used when bonus is positive. In that case the score text is
	 * replaced by reward over 100, so a reward of 5 shows "+5/100".
	 */
	public PackItem(String name, String score,int posX,int posY, boolean highlighted, int reward, int bonus) {
			this.rewardValue=reward;
			this.bonusCount=bonus;
			nameLabel = new Event();
			nameLabel.setText(name);
			nameLabel.setStyle(GameState.createTextStyle());
			nameLabel.setWidth(GameState.displayWidth);
			nameLabel.setHeight(PackSelection.columnWidth);
			// The name label starts 10 dp right of posX. The score label spans the whole display
			// width with a -10 dp offset and right alignment, so it ends 10 dp from the right
			// edge.
			nameLabel.setX(posX + Graphics.dpToPx(10));
			nameLabel.setY(posY);
			
			nameLabel.setFontSize(35);
			nameLabel.setWrap(false);
			nameLabel.setVerticalAlign((byte) 0);
			nameLabel.setHorizontalAlign((byte) 1);
			scoreLabel = new Event();
			scoreLabel.setText(score);
			scoreLabel.setStyle(GameState.createTextStyle());
			scoreLabel.setHeight(PackSelection.columnWidth);
			scoreLabel.setWidth(GameState.displayWidth);
			scoreLabel.setX(Graphics.dpToPx(-10));
			scoreLabel.setY(posY);
			
			
			scoreLabel.setFontSize(35);
			scoreLabel.setWrap(false);
			scoreLabel.setVerticalAlign((byte) 0);
			scoreLabel.setHorizontalAlign((byte) 2);
			this.highlighted=highlighted;
			if(bonusCount>0){
				scoreLabel.setText("+"+rewardValue+'/'+"100");
				// bonusLabel is created only here, and onRender checks the same bonusCount test
				// before drawing it.
				bonusLabel = new Event();
				bonusLabel.setText(""+bonusCount);
				bonusLabel.setStyle(GameState.createTextStyle());
				bonusLabel.getStyle().setGradientStart(0xFFFF8D00);
				bonusLabel.getStyle().setGradientEnd(0xFFA14300);
				bonusLabel.setHeight(PackSelection.columnWidth);
				bonusLabel.setWidth(GameState.displayWidth);
				bonusLabel.setY(posY);
				bonusLabel.setFontSize(35);
				bonusLabel.setWrap(false);
				bonusLabel.setVerticalAlign((byte) 0);
				bonusLabel.setHorizontalAlign((byte) 2);
				// Shifts the bonus label left from the score label's x by the measured width of
				// the score text plus the bounds width of the reward digits.
				bonusLabel.setX(scoreLabel.getX()-bonusLabel.getStyle().measureBounds(""+reward).width()-scoreLabel.getStyle().measureWidth(scoreLabel.getText()));
			
			}


			setX(0);
			setY (posY);
			setWidth(GameState.displayWidth);
			// The row's height comes from the score label, which is set to
			// PackSelection.columnWidth above.
			setHeight (scoreLabel.getHeight());
			setClickSound(BoxApplication.controller.clickSound);
	}

	
	public int getLabelY() {
		// Returns posY as given to the constructor, since nothing else moves the name label.
		return (int) nameLabel.getY();
	}
	/**
	 * lightBlue
	 */
	public void setSelectedColors() {
		// Only the name and score labels change colour. The bonus label keeps its orange gradient
		// in every state.
		nameLabel.getStyle().setGradientStart(0xFF6F8FCA);
		nameLabel.getStyle().setGradientEnd(0xFF2B4A82);
		scoreLabel.getStyle().setGradientStart(0xFF6F8FCA);
		scoreLabel.getStyle().setGradientEnd(0xFF2B4A82);

	}

	/**
	 * orange
	 */
	public void setDefaultColors() {
		nameLabel.getStyle().setGradientStart(0xFFFF8D00);
		nameLabel.getStyle().setGradientEnd(0xFFA14300);
		scoreLabel.getStyle().setGradientStart(0xFFFF8D00);
		scoreLabel.getStyle().setGradientEnd(0xFFA14300);

	}

	/**
	 * grey
	 */
	public void setLockedColors() {
		
		scoreLabel.getStyle().setGradientStart(0xFFCCCCCC);
		scoreLabel.getStyle().setGradientEnd(0xFF707070);
		nameLabel.getStyle().setGradientStart(0xFFCCCCCC);
		nameLabel.getStyle().setGradientEnd(0xFF707070);
	}

	@Override
	public void onAction() { 
		super.onAction(); 
	}

	@Override
	public void onRender() {

		if(highlighted){
			// Alpha 120 of 255 gives a half-transparent white band under the labels, one column
			// tall.
			Graphics.fillRect(x,y,GameState.displayWidth,PackSelection.columnWidth,Color.argb(120, 255, 255,255));
		} 
		nameLabel.onRender(); 
		scoreLabel.onRender(); 
		if(bonusCount>0){
			bonusLabel.onRender();
		}
	}

}
