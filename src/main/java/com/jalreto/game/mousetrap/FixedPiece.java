/*
 * A catchable, non-blocking piece that ignores touch, because MovablePiece.onAction returns at
 * once when isEnabled is false.
 */
package com.jalreto.game.mousetrap;

public final class FixedPiece extends MovablePiece {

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
		return false;
	}
	
}
