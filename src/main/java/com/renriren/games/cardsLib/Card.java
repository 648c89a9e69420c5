/*
 * Represents a playing card as a scene node, cached per rank, suit and deck copy in the static
 * cards array. It draws two eased animations: a flip, timed by startTime and flipDuration, that
 * narrows the card horizontally and swaps textures halfway, and a move, timed by moveStartTime and
 * moveDuration, that eases a residual offset to zero after each setPosition. onAction steps an
 * optional CardMotion each frame, and adjustTiming keeps flip and move ending together.
 * TextureRegistry.provider must be set before any card is built.
 */
package com.renriren.games.cardsLib;

import com.cysano.GameEngine;
import com.cysano.GraphicsContext;
import com.cysano.Texture;
import com.cysano.node.Node;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;

public class Card extends Node {
	public static long settleDuration = 350 ;
	public static long defaultMoveDuration = 350 ;
	public static int deckCount = 1 ;
	public static Card[] cards = new Card[52] ;
	public static Card of(int rank, Famille suit) throws IllegalArgumentException, NoSuchFieldException, IllegalAccessException
	{ return getOrCreate(rank, suit, 0) ; }

	public static Card getOrCreate(int rank, Famille suit, int deckIndex) throws IllegalArgumentException, NoSuchFieldException, IllegalAccessException 
	{
		int cacheIndex = cacheIndex(rank, suit, deckIndex) ;
		if (cards[cacheIndex] == null) 
			cards[cacheIndex] = new Card(rank, suit, deckIndex) ;
		return cards[cacheIndex] ;
	}

	static TextFactory redTextCache = new TextFactory(new DefaultCardStyle());
	static TextFactory blackTextCache = new TextFactory(new CardTextStyle());
	public static void clearTextCaches() { redTextCache.invalidateAll(); blackTextCache.invalidateAll(); }

	public boolean highlighted ;
	public CardPile<?> pile ;
	public static float bellCurve(float x) { return (1.0f - x) * x ;}
	public static float easeOut(float x) { return x + 0.1f * (-bellCurve(x) / bellCurve(0.5f)) ; }
	public float dx ;
	private float residualX ;
	public float dy ;
	private float residualY ;
	public float scale = 1.0f ;
	public int rank ;
	public Famille suit ;
	private int deckIndex ;
	private int width ;
	private int height ;
	public int layer ;
	static int maxLayer ;

	private CardMotion animation;
	public long moveStartTime;
	public long moveDuration;
	public long flipDuration;

	/**
	 * Example: queen (12) of Coeur (ordinal 1) in deck 1 gives 13 + 11 + 52 = 76; rank must be
	 * 1..13 and deckIndex below deckCount, or the array access fails.
	 */
	public static int cacheIndex(int rank, Famille suit, int deckIndex) { return suit.ordinal() * 13 + (rank - 1) + deckIndex * 52 ; }
	public int cacheKey() { return cacheIndex(rank, suit, deckIndex) ; }

	public static void setDeckCount(int count) {
		if (count == deckCount) return ;
		deckCount = count ;
		// The new array is empty, so every previously cached card is dropped and getOrCreate
		// builds fresh ones.
		cards = new Card[deckCount * 52] ;
	}

	public float getTargetX() { return posX + dx ; }
	protected float posX ;

	public void setPosition(float x, float y) {
		if (this.posX == x && this.posY == y) return ;
		float progress = (float) (GameClock.now - moveStartTime) / moveDuration ;
		// Residual is old position minus new plus the offset still pending, so the card is drawn
		// where it was and eases over: from x 100 to 300 gives residualX -200, drawn at 100 at
		// first and at 300 - 200·(1 - easeOut(0.5)) = 300 - 120 = 180 halfway.
		residualX = this.posX - x + offsetX(progress);
		residualY = this.posY - y + offsetY(progress);
		this.posX = x ;
		this.posY = y ;
		// The move timer restarts only for residuals above one pixel, so tiny shifts snap without
		// animating.
		if (Math.abs(residualX) > 1 || Math.abs(residualY) > 1) {
			moveDuration = defaultMoveDuration ;
			moveStartTime = GameClock.now ;
			adjustTiming() ;
		}
	}

	public float getTargetY() { return posY + dy ; }
	protected float posY ;
	public void setLayer(int layer) { this.layer = layer ; maxLayer = Math.max(maxLayer, layer) ; }
	public void setAnimation(CardMotion animationOrNull) { animation = animationOrNull ; }
	public CardMotion getAnimation() { return animation ; }
	public void clearAnimation() { animation = null ; }
	// Commits the offset into the position, then moves back so the card animates from the offset spot
	public void applyDelta() {
		if (dx == 0.0f && dy == 0.0f) return ;
		float oldDx = dx ;
		float oldDy = dy ;
		float newPosX = posX += dx ;
		float newPosY = posY += dy ;
		dx = 0 ;
		dy = 0 ;
		setPosition(newPosX - oldDx, newPosY - oldDy);
	}

	int offsetX(float progress) {
		if (progress > 1) return 0 ;
		return (int) (residualX * (1.0f - easeOut(progress))) ;
	}

	int offsetY(float progress) {
		if (progress > 1) return 0 ;
		return (int) (residualY * (1.0f - easeOut(progress))) ;
	}

	boolean faceDown ;
	
	public boolean hit(int x, int y) { 
		// Bounds are inclusive and use posX/posY, not the eased drawn position.
		if (faceDown || highlighted) return false ;
		if (x < posX || y < posY) return false ;
		if (x > posX + width || y > posY + height) return false ;
		return true ;
	}

	public int getHeight() { return height ; }

	public boolean isAnimating() {
		return animation != null || GameClock.now < startTime + flipDuration || GameClock.now < moveStartTime + moveDuration;
	}

	public boolean isMoving() {
		return dx != 0 || dy != 0 || Math.abs(residualX) > 1 || Math.abs(residualY) > 1 ;
	}

	public boolean isFaceDown() { return faceDown ; }
	public boolean isFaceUp() { return !faceDown ; }

	private Card(int rank, Famille suit, int deckIndex) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		this.rank = rank ; this.suit = suit ;
		this.deckIndex = deckIndex ;
		cards[cacheKey()] = this ;
		String rankString = "" ;
		switch (rank) {
		case 1: rankString = "A" ; break ;
		case 11: rankString = "J" ; break ;
		case 12: rankString = "Q" ; break ;
		case 13: rankString = "K" ; break ;
		default: rankString += rank ; break ;
		}
		loadFaceTexture() ;
		width = frontTexture.getWidth() ;
		height = frontTexture.getHeight() ;
		highlightTexture = TextureRegistry.getHighlightTexture();
		// Red suits take their label from redTextCache and black ones from blackTextCache; each
		// suit gets its own backTexture.
		switch (suit) {
		case Pique:
			label = blackTextCache.fromStrings(rankString) ;
			backTexture = TextureRegistry.getPiqueTexture() ;
			break ;
		case Coeur:
			label = redTextCache.fromStrings(rankString) ;
			backTexture = TextureRegistry.getCoeurTexture() ;
			break ;
		case Trefle:
			label = blackTextCache.fromStrings(rankString) ;
			backTexture = TextureRegistry.getTrefleTexture() ;
			break ;
		case Carreau:
			label = redTextCache.fromStrings(rankString) ;
			backTexture = TextureRegistry.getCarreauTexture() ;
			break ;
		}
	}

	@Override
	public void onAction() {
		if (animation != null)
			if (animation.step(this))
				 animation = null ;
	}

	long startTime ; 
	Texture frontTexture ;
	Texture backTexture ;
	Texture highlightTexture ;
	TextRun label ;

	@Override
	public void onRenderProc() {
		float progress = (float) (GameClock.now - startTime) / flipDuration ;
		if (progress > 1) progress = 1 ;
		Texture t ;
		// The texture swaps halfway; at rest (progress 1) a face-up card shows backTexture with
		// its label, a face-down one frontTexture.
		if (progress < 0.5) {
			if (faceDown) t = backTexture ;
			else t = frontTexture ;
		}
		else {
			if (faceDown) t = frontTexture ;
			else t = backTexture ;
		}
		progress = 0.5f - progress ;
		// 4·(0.5 - progress)² goes from 1 to 0 halfway and back to 1, e.g. 0.25 at progress 0.25;
		// it scales the x axis.
		float scaleY = 4.0f * progress * progress ;
		GraphicsContext renderer = GameEngine.getRenderer() ;
		renderer.pushState();
		progress = (float) (GameClock.now - moveStartTime) / moveDuration ;
		if (progress > 1) residualX = residualY = 0 ;
		renderer.translate(
				posX + dx + offsetX(progress) + width * (1.0f - scaleY),
				posY + dy + offsetY(progress) + height * (1.0f - scaleY) / 3.0f);
		renderer.scale(scaleY, 1.0f);
		t.drawQuad();
		if (t == backTexture) label.draw();
		if (highlighted) highlightTexture.drawQuad();
		renderer.popState();
	}

	public void reset() { animation = null ; scale = 1.0f ; }
	public void snapToTarget() {
		// Folds the pending eased offset into posX/posY, then drops dx/dy without adding them and
		// zeroes both timers.
		float progress = (float) (GameClock.now - moveStartTime) / moveDuration ;
		posX += offsetX(progress) ;
		posY += offsetY(progress) ;
		residualX = residualY = 0 ;
		dx = dy = 0 ;
		moveStartTime = startTime = 0 ;
	}

	public void adjustTiming() {
		if (Math.abs(residualX) < 1 && Math.abs(residualY) < 1) {
			moveStartTime = 0 ;
			return ;
		} 
		boolean animatingFlip = startTime + flipDuration > GameClock.now ;
		boolean animatingMove = moveStartTime + moveDuration > GameClock.now ;
		if (animatingFlip && animatingMove) {
			long totalTime = Math.max(startTime + flipDuration - GameClock.now, moveStartTime + moveDuration - GameClock.now) ;
			// Both are stretched to end at the later finish while keeping each one's elapsed
			// fraction: a flip 100 into 350 plus a fresh 350 move give totalTime 350, flipDuration
			// 350/(1 - 100/350) = 490 and startTime now - 140, still 140/490 ≈ 0.29 done.
			flipDuration = (long) ((float) totalTime / (1.0f - (float) (GameClock.now - startTime) / flipDuration)) ;
			moveDuration = (long) ((float) totalTime / (1.0f - (float) (GameClock.now - moveStartTime) / moveDuration)) ;
			startTime = GameClock.now + totalTime - flipDuration ;
			moveStartTime = GameClock.now + totalTime - moveDuration ;
		}
	}

	public int getWidth() { return width ; }

	public void turnFaceDown() {
		// Turning down sets startTime to 0, so no flip is drawn; turning up starts a timed flip.
		if (!faceDown) startTime = 0 ;
		RedrawThrottle.playCardSound() ;
		faceDown = true ;
	}

	public void turnFaceUp() {
		if (faceDown) startTime = GameClock.now ;
		flipDuration = settleDuration ;
		adjustTiming();
		RedrawThrottle.playCardSound() ;
		faceDown = false ;
	}

	public void loadFaceTexture() {
		frontTexture = TextureRegistry.getFrontTexture();
	}

	@Override
	public String toString() {
		return String.valueOf(rank) + "-" + suit ;
	}
}
