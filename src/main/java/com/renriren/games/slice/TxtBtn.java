/*
 * A two-state button that draws a centred text label over the on/off background textures from
 * Layers. Each constructor builds the text object and gives it a new BtnStyle painter. The
 * resource and string constructors then call calibre to shrink the font until the label fits.
 * setText and setBgScaleX call calibre again, so the label stays fitted after the text or the
 * background width changes.
 */
package com.renriren.games.slice;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.Texture;
import com.renriren.games.lib.TwoStateButton;

public class TxtBtn extends TwoStateButton {
	TextBase txt;
	BtnStyle btnstyle;

	public TxtBtn() {
		txt = TextBase.create();
		txt.setPainter(btnstyle = new BtnStyle());
	}


	public TxtBtn(int txtfond) {		
		txt = TextBase.createFromResource(txtfond);
		txt.setPainter(btnstyle = new BtnStyle());
		calibre();
	}
	
	
	public TxtBtn(String txtfond) {		
		txt = TextBase.createText(txtfond);
		txt.setPainter(btnstyle = new BtnStyle());
		calibre();
	}


	// Shrinks the font until the text fits in the button background
	public void calibre() {
		String s = txt.getText();
		// The text fits when its width times 11/8 is at most the background width, so a 100 px
		// label needs 137.5 px. The size stops at 10 even if the text still overflows.
		while (txt.getWidth() * 11f / 8f > backgroundOn.getWidth()  && btnstyle.getSize()>10)
		{
			btnstyle.setSize(btnstyle.getSize()-1);
			// A new TextBase is built from the saved string so the next check measures the text at
			// the smaller size.
			txt = TextBase.createText(s);
			txt.setPainter(btnstyle);
		}
	}

	
	
	@Override
	protected Texture getBgBtnOff() {
		return Layers.getBtnOff();
	}

	
	@Override
	protected Texture getBgBtnOn() {
		return Layers.getBtnOn();
	}

	
	public TextBase getTextObject() {
		return txt;
	}

	
	@Override
	public void renderChildren() {
		super.renderChildren();
		// Halving the leftover width and height centres the label on the button.
		txt.drawAt((int) (super.getWidth() - txt.getWidth()) / 2, (int) (super.getHeight() - txt.getHeight()) / 2);
	}	
	

	
	@Override
	public void setBgScaleX(float bgSx) {
		super.setBgScaleX(bgSx);
		calibre();
	}

	
	public void setBtn1() {
		this.setBgMarginTop(GameEngine.getDesiredScale(-4f));
	}

	
	public void setBtnPlay() {
		this.setBgMarginTop(GameEngine.getDesiredScale(-6f));
	}


	public void setText(String txt) {
		this.txt.setText(txt);
		calibre();
	}
}
