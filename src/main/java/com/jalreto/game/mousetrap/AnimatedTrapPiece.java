/*
 * A board piece that sliding pieces pass through and that loops four animation frames while idle.
 * Its first selection while neither triggered nor caught plays a coin sound, increments and saves
 * the world counter, and sets the flag bit numbered by the inherited frame field in BitFlagStore.
 * Once triggered it rises toward y = -50 over roughly twenty renders, then deactivates and parks
 * itself off-screen. A caught piece draws one fixed bitmap instead.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;

public final class AnimatedTrapPiece extends MovablePiece {
	
	public static final int[] FRAMES = new int[] {
		66,
		67,
		69,
		68,
		};

	public boolean triggered;
	public boolean caught;
	private float progress;
	private int frame2;
	
	@Override
	public boolean blocksMovement() {
		return false;
	}

	@Override
    public void onSelect() {
		if (!triggered && !caught) {
			triggered = true;
			MouseApp.sfxCoin.play();
			MouseApp.world.offset++;
			MouseApp.world.save();
			BitFlagStore.setBit(frame, true);
		}
	}
	
	@Override
	public void onAction() {
		super.onAction();
	}

    @Override
    public void onRender() {
    	if (triggered) {
	 		if(progress >= 1) {
				setActive(false);
				setPosition(-1000, -1000);
				return;
			}	else	{
				// progress gains 0.05 per render, so about twenty renders take it from 0 to 1.
				progress += 0.05;
				// Each frame is shown for 8 ticks.
				frame2 = (frame2 + 2) % (FRAMES.length * 8);
				GameEngine.drawBitmap(GameEngine.loadBitmap(FRAMES[frame2 / 8]), (int)x + 9, (int)MathUtils.lerp(y, -50, progress) + 9);
			}
    	} else if(caught) {
    		GameEngine.drawBitmap(GameEngine.loadBitmap(65), (int)x + 9, (int)y + 9);
    	}	else {
    		// Idle step of 1: each of the four frames lasts 8 renders before the cycle wraps.
    		frame2 = (frame2 + 1) % (FRAMES.length * 8);
    		GameEngine.drawBitmap(GameEngine.loadBitmap(FRAMES[frame2 / 8]), (int)x + 9, (int)y + 9);
    	}
	}
}
