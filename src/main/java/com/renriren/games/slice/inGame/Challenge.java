/*
 * Plays the fixed levels that Pack0 stores by pack and level number, and hands geometry and ball
 * motion to it. Touching a ball ends the attempt at once by setting game.lost, so lost itself
 * never reports anything. A win writes the saved progression, unlocking the next level, or the
 * next pack after level 99. next advances to the following level, ends the pack, or ends the game
 * after the last pack.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.renriren.games.lib.GameActivity;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.PolygonTools;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.inGame.data.Score;
import com.renriren.games.slice.uiNode.progression.Progression;
import com.renriren.games.slice.uiNode.progression.ProgressionPack;

import java.io.IOException;

/*
 * Le mode de jeu défi.
 */

public class Challenge extends Mode {

	int pack, lvl;
	GoodJobNode won;
	LostNode lost;

	public Challenge(GameScene gameScene, int packNumber, int lvlNumber) {
		
		pack = packNumber;
		lvl = lvlNumber;
		won = new GoodJobNode(gameScene);
		lost = new LostNode(gameScene);
		
		won.setEnabled(false);
		lost.setEnabled(false);
	}

	@Override
	public void ballTouch(GameNode game) {
		
		// Stops play: the speed factor drops to 0, the cut stroke is hidden and the scene chrono
		// is paused, so the shown time freezes.
		game.lost = 1;
		game.lostTime = SystemClock.elapsedRealtime();
		game.speedFactor = 0;
		game.cut.hide();
		game.gameScene.chrono.pause();
	}
	
	
	@Override
	public boolean lost(GameNode game) {
		
		return false;
	}
	
	@Override
	public String chronoTime(GameNode game) {
		
		// The chrono text is blank while a tutorial runs.
		if (game.tuto == null)
			return game.chrono.getText();
		else return "";
	}

	
	@Override
	public void next(GameNode game) {
		
		// Level 99 closes a pack, and the counter moves to level 0 of the next pack. If there is
		// no next pack, pack and lvl are put back on the last level and the game ends. Neither
		// branch resets the game node.
		if (lvl == 99) {
			lvl = 0;
			if (++pack == Pack0.packs.length) {
				pack--;
				lvl = 99;
				game.gameScene.endGame();
				return;
			}
			game.gameScene.endPack();
			return;
		}
		
		lvl++;

		game.reset();
	}
	
	@Override
	public void retry(GameNode game) {
		
		game.reset();
	}

	@Override
	public void won(GameScene gameScene, long time, int nCut) {
		
		GameActivity.wonAGame();
		
		ProgressionPack packProgression = ProgressionPack.load(pack);
		Progression globalProgression = Progression.load();
		
		ProgressionPack progressionPackPlus1 = null;
		
		boolean packfinished = lvl == 99;
		
		// Premiere victoire dans ce lvl.
		if (packProgression.lvlMoves[lvl] == 0) {
			
			globalProgression.packFinished[pack] = packfinished;
			globalProgression.nbrLvl[pack]++;
			
			gameScene.home.selector.pack[pack].invalidate();
			
			if (packfinished) {
				
				progressionPackPlus1 = ProgressionPack.load(pack + 1);
				
				// When load gives null, nothing is unlocked or saved for the next pack.
				if (progressionPackPlus1 != null) {
					
					progressionPackPlus1.lvlLocked[0] = false;
					
					gameScene.home.getPack(pack + 1).lvls[0].invalidate();
					
					globalProgression.packLocked[pack + 1] = false;
					gameScene.home.selector.pack[pack + 1].invalidate();
				}
			}
			else {
				
				packProgression.lvlLocked[lvl + 1] = false;
				gameScene.home.getPack(pack).lvls[lvl + 1].invalidate();
			}
		}
		
		
		// The stored result is replaced on a first win, or when the new cut count and time earn
		// strictly more stars. A tie keeps the old result.
		if (
				packProgression.lvlMoves[lvl] == 0 ||
				Score.getNbStar(pack, lvl, packProgression.lvlMoves[lvl], packProgression.lvlTime[lvl]) < 
				Score.getNbStar(pack, lvl, nCut, time)) {
		
			packProgression.lvlMoves[lvl] = nCut;
			packProgression.lvlTime[lvl] = time;
		
			gameScene.home.getPack(pack).lvls[lvl].invalidate();
		}
		
		
		// A failed save is only printed; the progression in memory keeps the changes.
		try {
			
			packProgression.save();
			Progression.save();
			
			if (progressionPackPlus1 != null)
				progressionPackPlus1.save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public float wonPercentSizeNeed() {
		
		// Area share needed to win: pack 0 asks 40 below level 10, 50 below level 50, then 60;
		// every other pack asks 66.
		if (pack == 0) {
			if (lvl < 10) return 40;
			if (lvl < 50) return 50;
			return 60;
		}
		
		return 66;
	}
	
	
	@Override
	public float getSpeed(int lastSlice) {
		return Pack0.getSpeed(pack, lvl, lastSlice);
	}
	
	
	@Override
	public float getAngular(int lastSlice, int lastDist) {
		return Pack0.getAngular(pack, lvl, lastSlice, lastDist);
	}

	@Override
	public boolean getIsBigBall(int i) {
		return Pack0.getIsBigBall(pack, lvl, i);
	}

	@Override
	public Polygon getPrincipal(PolygonTools.ViewTransform trans, int x, int y, int w, int h) {
		
		return Pack0.get(pack, lvl, trans, x, y, w, h);
	}

	@Override
	public Polygon[] getObs(PolygonTools.ViewTransform trans) {
		
		return Pack0.getObs(pack, lvl, trans);
	}

	@Override
	public Triangle[] getBalls(PolygonTools.ViewTransform trans) {
		
		return Pack0.getBalls(pack, lvl, trans);
	}

	@Override
	public int[] getMetal() {
		
		return Pack0.getMetal(pack, lvl);
	}
	
	
	@Override
	public int getNStarsCut(int nCut, long time) {
		// The star count depends on the number of balls in this level.
		return Score.getNbStarNCut(getBalls(null).length, nCut);
	}
	
	@Override
	public int getNStarsTime(int nCut, long time) {
		return Score.getNbStarTime(getBalls(null).length, time);
	}

	@Override
	public void load(GameNode game) {
		
		// Pack 0 shows tutorial 0 on level 0 and tutorial 1 on level 4.
		if (lvl == 0 && pack == 0)
			game.tuto = new Tuto(game, 0);
		
		if (lvl == 4 && pack == 0)
			game.tuto = new Tuto(game, 1);
	}

	@Override
	public void onRender(GameNode game) {
		
	}

	@Override
	public void load_won_screen(GameNode game) {
		
		won.setCutTime(game.nCut, game.gameScene.chrono.getText(), game.gameScene.chrono.time());
		game.gameScene.won(won);
	}

	@Override
	public TransitionWidget lostNode(GameNode game) {

		return lost;
	}

	
}
