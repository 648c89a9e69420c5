/*
 * Runs the endless arcade mode, where one time budget spans all levels. totalTime is the deadline
 * on the level chrono and totalTimeToAdd is a pending change to it: a ball touch books -10000 ms,
 * a win sets +15000 ms, and chronoTime feeds that amount into totalTime gradually. regen builds
 * each level at random. getPrincipal calls regen after next or retry clear principal, so
 * getPrincipal must run before getObs and getBalls.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.PolygonTools;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.inGame.data.Score;
import com.renriren.games.slice.inGame.styles.LvlText;
import com.renriren.slice.R;

import java.util.Random;

/*
 * Le mode jeu arcade.
 */

public class Arcade extends Mode {

	static TextFactory textFactory = new TextFactory(new LvlText());
	
	public static final Arcade arcade = new Arcade();
	
	
	Polygon principal;
	Polygon[] obstacles; 
	Triangle[] balls;
	int[] metal;
	
	int ingameW, ingameH;
	int marginLeft, marginTop;
	
	Random rand = new Random();
	
	// n du pack et n du lvl passés aux calculs de Pack0.
	int lvl = 50;
	int pack = 3;
	
	int difficulty;
	long totalTime;
	long totalTimeToAdd;

	public Arcade() {
		
		initParams();
	}
	
	@Override
	public void ballTouch(GameNode game) {
		
		totalTimeToAdd -= 10000;
	}

	
	@Override
	public boolean lost(GameNode game) {
		return game.chrono.time() > totalTime;
	}
	
	
	
	long lastClockTime;
	
	long previousRemainingTime;
	
	@Override
	public String chronoTime(GameNode game) {
		
		long r, timeToAdd;

		// Pending time moves at five times real speed, so a 16 ms frame moves 80 ms. A gap of 200
		// ms or more moves nothing, and that includes the first call, where lastClockTime is still
		// 0.
		timeToAdd = (SystemClock.elapsedRealtime() - lastClockTime) * 5;
		
		// Le temps en attente n'est reporté que si l'écart depuis la dernière image est court.
		if (timeToAdd < 1000) {
			
			// Caps the step at what is still pending: with 50 ms left, a step of 80 becomes 50.
			if (!(totalTimeToAdd > 0 && timeToAdd < totalTimeToAdd || 
					totalTimeToAdd < 0 && timeToAdd < -totalTimeToAdd)) {
				timeToAdd = Math.abs(totalTimeToAdd);
			}
			
			if (totalTimeToAdd > 0) {
				
				totalTime += timeToAdd;
				totalTimeToAdd -= timeToAdd;
			}
			else {
				
				totalTime -= timeToAdd;
				totalTimeToAdd += timeToAdd;
			}
		}
		
		lastClockTime = SystemClock.elapsedRealtime();
		
		r = totalTime - game.chrono.time();
		
		// Scaling both whole-second counts by the pending amount makes this fire when the shown
		// seconds rise while time is being added, or fall during a penalty, such as 12 s down to
		// 11 s. With nothing pending both sides are 0 and it never fires.
		if (r / 1000 * totalTimeToAdd > previousRemainingTime / 1000 * totalTimeToAdd) {
			game.chronoScale = 1.7f;
			
			if (totalTimeToAdd < 0) {
				game.proportionRedTime = 1;
			}
		}
		
		previousRemainingTime = r;
		
		return Chrono.format(r);
	}



	@Override
	public void next(GameNode game) {
		
		++difficulty;
		
		principal = null;
		
		// lost and chronoTime compare totalTime with the chrono, so subtracting the elapsed time
		// leaves totalTime holding what remained of the budget.
		totalTime -= game.chrono.time();
		game.reset();
		
		txt = textFactory.formatText(GameEngine.getString(R.string.level_arcade), "" + difficulty);
	}


	@Override
	public void retry(GameNode game) {
		
		principal = null;
		initParams();
		game.reset();
	}


	@Override
	public void won(GameScene gameScene, long time, int nCut) {
		
		// Replaces any pending amount rather than adding to it, so a penalty not yet applied is
		// dropped.
		totalTimeToAdd = 15000;
	}

	
	@Override
	public void load_won_screen(GameNode game) {
		
		game.next();
		loadTime = SystemClock.elapsedRealtime();
	}

	
	@Override
	public TransitionWidget lostNode(GameNode game) {
		
		GoodJobNodeArcade goodJob = new GoodJobNodeArcade(game.gameScene);
		goodJob.setLvl(difficulty);
		goodJob.setEnabled(false);
		
		return goodJob;
	}
	
	
	@Override
	public float getSpeed(int lastSlice) {
		return Pack0.calcSpeed(pack, lvl, lastSlice);
	}
	
	
	@Override
	public float getAngular(int lastSlice, int lastDist) {
		return Pack0.calcAngular(pack, lvl, lastSlice, lastDist);
	}
	
	
	@Override
	public boolean getIsBigBall(int i) {
		return Pack0.calcIsBigBall(pack, lvl, i);
	}

	
	@Override
	public Polygon getPrincipal(
			PolygonTools.ViewTransform trans, 
			int x, int y, int w, int h) {
		
		if (principal == null) {
			regen();
		}
		
		Polygon pr = principal.copy();
		PolygonTools.fitToViewport(pr, trans, x, y * 1.5f, w, h);
		
		return pr;
	}
	
	
	@Override
	public Polygon[] getObs(PolygonTools.ViewTransform trans) {
		
		Polygon[] r = new Polygon[obstacles.length];

		for (int i = 0; i < r.length; ++i) {
			PolygonTools.applyTransform(r[i] = obstacles[i].copy(), trans);
		}
		
		return r;
	}
	
	
	@Override
	public Triangle[] getBalls(PolygonTools.ViewTransform trans) {
		
		Triangle[] r = new Triangle[balls.length];
		
		for (int i = 0; i < r.length; ++i)
			PolygonTools.applyTransformToTriangle(r[i] = balls[i].copy(), trans);
		
		return r;
	}
	
	@Override
	public int[] getMetal() {
		return metal;
	}
	
	
	@Override
	public int getNStarsCut(int nCut, long time) {
		return Score.getNbStarNCut(balls.length, nCut);
	}
	
	@Override
	public int getNStarsTime(int nCut, long time) {
		return Score.getNbStarTime(balls.length, time);
	}
	
	
	public void initParams() {
		
		difficulty = 1;
		totalTime = 30000;
		totalTimeToAdd = 0; 
	}
	
	
	public void regen() {


		int n;
		// The second argument grows with difficulty: at difficulty 12 it is 7 + 10 + 2 + 0..2.
		principal = PolygonTools.randomPolygon(5 + rand.nextInt(2), 7 + Math.min(difficulty, 10) + difficulty % 10 + rand.nextInt(3));

		// Ball count equals difficulty up to 4, then grows slowly: difficulty 12 gives 7, since ln
		// 8 ≈ 2.08 truncates to 2.
		if (difficulty < 5)
			balls = Pack0.calcBalls(principal, difficulty);
		else
			balls = Pack0.calcBalls(principal, 5 + (int)Math.log(difficulty - 4));

		// Nombre de metal suivant la compléxité.
		n = 0;
		// Gives 0 to 5 metal pieces in all. At difficulty 12 the four terms are 0, 1, 1 and 0, so
		// n = 2.
		n += Math.min(difficulty / 3 % 4, 2);
		n += Math.min(difficulty / 7 % 2, 1);
		n += Math.min(difficulty / 11 % 2, 1);
		n += Math.min(difficulty / 13 % 2, 1);

		metal = Pack0.calcMetal(principal, n);			

		// Les obs.
		obstacles = Pack0.calcObs(
				principal, 
				Math.min(difficulty / 2 % 4, 2), 
				balls);
	}
	

	@Override
	public float wonPercentSizeNeed() {
		return 55;
	}
	
	
	long loadTime;
	TextRun txt;
	
	
	@Override
	public void load(GameNode game) {
		
	}
	
	
	@Override
	public void onRender(GameNode game) {
		
		float a;
		
		a = (SystemClock.elapsedRealtime() - loadTime) / 1000.f;
		
		if (a > 3) return;
		// Alpha rises over the first second, holds through the second, and fades over the third,
		// so 2.5 s gives 0.5. After that nothing is drawn.
		if (a > 1) a = a < 2 ? 1 : 3 - a;
		
		if (txt != null)
			txt.drawPartial(
					(int)(GameEngine.getSurfaceWidth() - txt.getTotalWidth()) / 2, 
					(int)(GameEngine.getSurfaceHeight() - txt.getMaxHeight()) / 2, a);
	}
}
