/*
 * A catchable, non-blocking, non-draggable collectible. On its first selection while active it
 * deactivates and hides itself, plays a sound and bursts sparks. It then adds one to the quantity
 * of the CheeseRegistry entry at its index, shows that entry's name and flushes the registry.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

import fennelor.kidspaint.R;

public final class CheesePiece extends MovablePiece {

	private Bitmap cheeseBitmap = GameEngine.loadBitmap(81);
	private int index;
	
	public CheesePiece(int index) {
		this.index = index;
	}

	@Override
	public boolean isCatchable() {
		return true;
	}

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
		return true;
	}

	@Override
    public void onSelect() {
		// setActive(false) runs first, so a second press finds active false and cannot collect
		// twice.
		if(active) {
			setActive(false);
			setVisible(false);
			MouseApp.sfxStar.play();
			// The 25-pixel offset is half the 50-pixel grid step that snapToGrid uses.
			Spark.burst(StageGame.effects, (int)x + 25, (int)y + 25);

			CheeseEntry cheese = CheeseRegistry.getEntry(index);
			// With no entry at this index, the piece still vanishes with sound and sparks, but
			// nothing is counted or shown.
			if(cheese != null) {
				cheese.quantity++;				
				UnlockView.show(GameEngine.getString(R.string.res_cheeses) + " '" + cheese.name + "'");
				CheeseRegistry.flush();
			}
		}
	}

    @Override
    public void onRender() {
    	if(visible && active) {
	    	// Centers the bitmap in the piece bounds; for example, width 50 with a 30-pixel bitmap
	    	// gives an offset of 10.
	    	GameEngine.drawBitmap(cheeseBitmap, 
	    			(int)x+(width-cheeseBitmap.getWidth())/2, 
	    			(int)y+(height-cheeseBitmap.getHeight())/2);
		}
	}
}
