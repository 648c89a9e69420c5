/*
 * Builds and draws a modal message box from three bitmaps: a top, a body stretched to fit the
 * message length, and a bottom. It shows a title, wrapped text, and either a single OK button or a
 * Yes/No pair. computeLayout sets lineScale and the centred offsets that every later position
 * depends on, so it runs after the bitmaps and message are set and before any label or button is
 * placed. The owner calls onAction each frame and then polls isOkClicked and isCancelClicked.
 */
package com.renriren.box.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class PopupDialog extends GameObject {

	Bitmap bottomBitmap, bodyBitmap, topBitmap;
	Event titleLabel, messageLabel;
	TextButton okButton,cancelButton;
	String message;
	/**
	 * True when a cancel button exists. onAction and onRender check this before touching
	 * cancelButton, which is null otherwise.
	 */
	Boolean withCancel;

	int buttonHeight, buttonWidth, offsetX = 0, offsetY = 0;

	float lineScale;

	/***
	 * Constructor.
	 * 
	 * @param function true to add a cancel button next to the ok button
	 * @param title dialog title
	 * @param message dialog text
	 */
	public PopupDialog(boolean function, String title, String message) {
		bottomBitmap = Graphics.loadBitmap(49);
		bodyBitmap = Graphics.loadBitmap(50);
		buttonHeight = (int) Graphics.dpToPx(40);
		topBitmap = Graphics.loadBitmap(51);
		buttonWidth = (int) Graphics.dpToPx(80);
		this.withCancel = function;
		this.message = message;

		computeLayout();

		titleLabel = new Event();
		titleLabel.setStyle(GameState.createTextStyle());
		titleLabel.getStyle().setTextSize(Graphics.dpToPx(25));
		titleLabel.getStyle().setStrokeWidth(2);
		titleLabel.getStyle().setGradientStart(0xFFFF8D00);
		titleLabel.getStyle().setGradientEnd(0xFFA14300);
		titleLabel.setText(title);
		titleLabel.setX(offsetX + topBitmap.getWidth()/2);
		titleLabel.setY(offsetY + Graphics.dpToPx(36));

		messageLabel = new Event();
		messageLabel.setStyle(GameState.createTextStyle());
		messageLabel.getStyle().setTextSize(Graphics.dpToPx(23));
		messageLabel.getStyle().setStrokeWidth(0);
		messageLabel.getStyle().setGradientStart(0xFF6F8FCA);
		messageLabel.getStyle().setGradientEnd(0xFF2B4A82);
		messageLabel.setText(message);
		messageLabel.setX(offsetX +  Graphics.dpToPx(5));
		// The text's y is the unstretched total height divided by 1.5, measured from the dialog's
		// top.
		messageLabel.setY(offsetY +
				(topBitmap.getHeight()+bottomBitmap.getHeight()+bodyBitmap.getHeight())/1.5f);
		messageLabel.setWidth((int) (bodyBitmap.getWidth() - Graphics.dpToPx(10)));
		messageLabel.setWrap (true);
		
		
		okButton = new TextButton(30, Graphics.getString(R.string.res_yes));
		okButton.setWidth (buttonWidth);
		okButton.setHeight (buttonHeight);
		if (withCancel) {
			// Three equal gaps around two buttons across the body width. For example, a body of
			// 600 with 200 px buttons gives gaps of 66, so OK is at 66 and Cancel at 332.
			int buttonSpacer =  (bodyBitmap.getWidth() - ( 2 * buttonWidth));
			buttonSpacer /= 3;
			
			cancelButton = new TextButton(30, Graphics.getString(R.string.res_no));
		    cancelButton.setWidth (buttonWidth);
		    cancelButton.setHeight (buttonHeight);
		    cancelButton.setX(offsetX+(buttonSpacer *2)+okButton.width);
		    // The buttons sit with their bottom edge on the bottom of the dialog, which is the top
		    // plus the stretched body plus the bottom bitmap.
		    cancelButton.setY( offsetY+(topBitmap.getHeight() + (lineScale * bodyBitmap
					.getHeight())
		            + bottomBitmap.getHeight() - (buttonHeight)));
		    okButton.setX(offsetX+(buttonSpacer));
		okButton.setY( offsetY+(topBitmap.getHeight() + (lineScale * bodyBitmap
				.getHeight())
		        + bottomBitmap.getHeight() - (buttonHeight)));
		} else {
			
			// With a single button, the label becomes the OK string in place of Yes, and the
			// button is centred on the top bitmap.
			okButton.setText(Graphics.getString(R.string.res_ok));
			okButton.setX( offsetX+(topBitmap.getWidth()/2) - (buttonWidth / 2));
			okButton.setY( offsetY+(topBitmap.getHeight() + (lineScale * bodyBitmap.getHeight())
	        + bottomBitmap.getHeight() - (buttonHeight))); 
		}
	}

	public boolean isCancelClicked() {
		if(cancelButton!=null){
			// Returns false when there is no cancel button, so callers need not check which kind
			// of dialog they hold.
			return cancelButton.clicked;
		}else return false;
	}

	public boolean isOkClicked() {
		return okButton.clicked;
	}

	public void computeLayout() {
		// Stretches the body one unit per 63 characters, plus one. Messages under 63 characters
		// get 1.5 rather than 1, so a 40-character message uses 1.5 and a 130-character one uses
		// 3.
		lineScale =  (int)(message.length() / 63) +1 ;
		if(lineScale==1){
			lineScale=1.5f;
		}
		// Centres the dialog horizontally on the width of the top bitmap.
		offsetX = ((GameState.displayWidth - topBitmap.getWidth()) / 2);
		// Centres the total height, top plus scaled body plus bottom, on displayHeight, used here
		// as the vertical extent.
		offsetY =(int) ((GameState.displayHeight - (topBitmap.getHeight()
		        + bottomBitmap.getHeight() + (lineScale * bodyBitmap.getHeight()))) / 2f);
	}

	@Override
	public void onAction() {
		okButton.onAction();
		if (withCancel) {
			cancelButton.onAction();
		}

	}

	@Override
	public void onRender() {
		 // A black overlay at alpha 160 dims everything drawn before it. The parts after it are
		 // drawn in stacking order.
		 Graphics.fillScreen(Color.argb(160, 0, 0, 0));
		Graphics.drawBitmap(topBitmap, offsetX, offsetY);
		

		 Graphics.drawBitmapScaled(bodyBitmap, (int) offsetX,
		 (int) ((topBitmap.getHeight())+offsetY),(int)( bodyBitmap.getWidth()),
		 (int)(lineScale * bodyBitmap.getHeight()) );

		// The bottom bitmap is placed below the stretched body, not below the bitmap's natural
		// height.
		Graphics.drawBitmap(bottomBitmap, offsetX, offsetY
		        + (int) (topBitmap.getHeight() + (lineScale * bodyBitmap
		                .getHeight())));

		titleLabel.onRender();
		messageLabel.onRender();
		okButton.onRender();
		if (withCancel) {
			cancelButton.onRender();
		}

	}
}
