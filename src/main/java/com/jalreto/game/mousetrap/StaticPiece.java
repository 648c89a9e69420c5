/*
 * A non-blocking, non-draggable piece that ignores touch and draws one bitmap from
 * MovablePiece.BITMAP_IDS centered in its bounds.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

public final class StaticPiece extends MovablePiece {
	
	private Bitmap bitmap;

	@Override
	public boolean blocksMovement() {
		return false;
	}

	@Override
	public boolean hasDirection() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	/**
	 * Valid index runs from 0 to 58. This must be called before onRender, which otherwise calls
	 * getWidth on a null bitmap.
	 */
	public void setBitmapIndex(int index) {
		this.bitmap = GameEngine.loadBitmap(MovablePiece.BITMAP_IDS[index]);
	}
		
	@Override
	public void onRender() {
		GameEngine.drawBitmap(bitmap, 
				(int)x+(width-bitmap.getWidth())/2, 
				(int)y+(height-bitmap.getHeight())/2);		
	}

}
