/*
 * Widget that draws a TextBase, and optionally a padded background rectangle, inside its bounds.
 * Alignment and width are forwarded to the text object so it lays out and wraps to match the
 * widget. Color and size calls go through whichever painter the text currently uses.
 */
package com.cysano.ui;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;

public class TextWidget extends BaseWidget {
	protected TextBase text;
	protected int bColor;
	public TextWidget(){
		super();
		text = TextBase.create();
	}
	public int getBColor(){
		return bColor;
	}
	public int getMaxLines(){
		return text.getMaxLines();
	}
	public String getText(){
		return text.getText();
	}
	public float getTextColor(){
		return text.getPainter().getColor();
	}
	public TextBase getTextObject(){
		return text;
	}
	public float getTextSize(){
		return text.getPainter().getSize();
	}
	public TextPainter getTextStyle(){
		return text.getPainter();
	}
	public boolean getWordWrap(){
		return text.isWordWrap();
	}
	@Override
	public void onRenderProc() {
		super.onRenderProc();
		// The background texture is still drawn when there is no text to show.
		if (text == null || text.isEmpty()){
			return;
		}
		int textX, textY;
		// alignment 1 = left/top, 2 = right/bottom, anything else centers
		if (alignHorizontal == 1){
			textX = 0;
		} else if (alignHorizontal == 2){
			textX = (int)(width - text.getWidth());
		} else {
			// Example: a width of 200 and a text width of 80 give textX = 60.
			textX = (int)((width - text.getWidth())/ 2.0f);
		}
		// textY starts at the baseline offset, and the vertical alignment offset is added on top
		// of it.
		textY = (int)text.getBaselineOffset();
		if (alignVertical == 1){
			textY += 0;
		} else if (alignVertical == 2){
			textY += (int)(height - text.getHeight());
		} else {
			textY += (int)((height - text.getHeight()) / 2.0f);
		}
		if (bColor != 0){
			// The rectangle is padded by 5% of the text size on each side. Text 80 wide and 20
			// high gives a rectangle at textX-4 and textY-1, 88 wide and 22 high. A bColor of 0
			// disables it.
			GameEngine.getRenderer().fillRect((int)(textX-text.getWidth()*.1f*0.5f), (int)(textY-text.getHeight()*0.1f*.5f), (int)(text.getWidth()+text.getWidth()*.1f*0.5f+text.getWidth()*.1f*0.5f), (int)(text.getHeight()+text.getHeight()*.1f*.5f+text.getHeight()*.1f*.5f), bColor);
		}
		text.drawAt(textX, textY);
	}
	
	@Override
	public void setAlignHorizontal(int alignment) {
		// The text object also receives the alignment so it can align lines within its own layout.
		super.setAlignHorizontal(alignment);
		text.setAlignX(alignment);
	}
	
	@Override
	public void setAlignVertical(int alignment) {
		super.setAlignVertical(alignment);
		text.setAlignY(alignment);
	}
	
	public void setBColor(int hex){
		bColor = hex;
	}
	
	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		text.setMaxWidth((int)height);
	}
	/**
	 * Set the maximum lines for wrapping text.
	 * @param maxLines
	 */
	public void setMaxLines(int maxLines){
		text.setMaxLines(maxLines);
	}
	
	public void setText(String str){
		text.setText(str);
	}
	
	public void setTextColor(int hex){
		text.getPainter().setColor(hex);
	}
	public void setTextSize(float size){
		text.getPainter().setSize(size);
	}
	public void setTextStyle(TextPainter painter){
		text.setPainter(painter);
	}
	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		// The wrap width follows the widget width, so text wraps inside the widget's bounds.
		text.setWrapWidth((int)width);
	}
	/**
	 * Turn word wrapping on/off.
	 * @param isWordWrap
	 */
	public void setWordWrap(boolean isWordWrap){
		text.setWordWrap(isWordWrap);
	}
}
