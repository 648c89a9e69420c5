/*
 * Keeps a board as two parallel sets of shapes: a physics set (p, obstacles, metal,
 * flowerX/flowerY and ball positions) and a render set (pRender, obstaclesRender, metalRender and
 * the r_flower arrays). onActionProc plays the intro started by animate(), which eases position
 * and angle to zero. It then moves the physics set a tenth of the way toward the offset given to
 * decale. endDecaleRender shifts the render set by the widget's position, and onRenderProc draws
 * every shadow before any fill.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.ui.BaseWidget;
import com.renriren.games.lib.ArrayUtils;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.lib.geom.Vector2;
import com.renriren.games.slice.Conf;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.RenderUtil;
import com.renriren.games.slice.ball.BallWrapper;
import com.renriren.games.slice.lerps;

import java.util.LinkedList;
import java.util.List;

public class PolyWrapperBoard extends BaseWidget {

	float[] flowerX;
	float[] flowerY;
	// rendering only
	private float r_flowerX[], r_flowerY[];

	/**
	 * Offset still to apply to the physics set. decale sets it, and each onActionProc consumes a
	 * tenth of what remains.
	 */
	public float todecX, todecY;

	public Polygon pRender;
	public Polygon p;
	public LinkedList<BallWrapper> balls;
	public LinkedList<Polygon> obstacles;
	public LinkedList<Polygon> metal;
	public LinkedList<Polygon> obstaclesRender;
	public LinkedList<Polygon> metalRender;

	List<Triangle>[] cacheFleurs;

	float fangle;

	/**
	 * When flowerX is non-null, flowerY must also be non-null and at least as long, because later
	 * loops index both up to flowerX.length.
	 */
	public PolyWrapperBoard(Polygon board, float[] flowerX, float[] flowerY,
			int[] flower) {
		this(board);

		this.flower = flower;
		if (flowerX != null) {
			this.flowerX = ArrayUtils.copy(flowerX);
			this.flowerY = ArrayUtils.copy(flowerY);

			r_flowerX = ArrayUtils.copy(flowerX);
			r_flowerY = ArrayUtils.copy(flowerY);
		}
	}

	/**
	 * The passed polygon goes unchanged into the physics list. Its copy is shifted back by the
	 * shadow vector before going into the render list; for example, angleShadow 0 and obsShadow 5
	 * give a shift of (-5, 0).
	 */
	public void addDeco(Polygon obsLst, boolean isMetal) {

		final float xDiff = (float) Math.cos(angleShadow) * obsShadow;
		final float yDiff = (float) Math.sin(angleShadow) * obsShadow;

		final Polygon pLocal = obsLst.copy();
		pLocal.translate(-xDiff, -yDiff);

		if (isMetal) {
			metal.add(obsLst);
			metalRender.add(pLocal);

		} else {
			obstacles.add(obsLst);
			obstaclesRender.add(pLocal);

		}
	}

	public PolyWrapperBoard(Polygon board) {
		this.p = board;
		this.pRender = board.copy();
		obstacles = new LinkedList<Polygon>();
		metal = new LinkedList<Polygon>();
		obstaclesRender = new LinkedList<Polygon>();
		metalRender = new LinkedList<Polygon>();

		balls = new LinkedList<BallWrapper>();
		angleShadow = Conf.angleShadow;
		boardShadow = Conf.boardShadow;
		obsShadow = Conf.obsShadow;
	}

	@Override
	public void onActionProc() {
		final boolean ready;
		if (timeStart != 0) {
			// Example: with animate()'s xStart of 500, if lerpBoard returns 0.25 for the elapsed
			// ratio, coef is 0.75 and x becomes 375.
			if (SystemClock.elapsedRealtime() - timeStart < Conf.startAnimTime) {
				final float cx = SystemClock.elapsedRealtime() - timeStart;
				final float ratio = cx / Conf.startAnimTime;
				float coef = 1 - lerps.lerpBoard(ratio);
				this.setX(xStart * coef);
				this.setY(yStart * coef);
				this.setAngle(angleStart * coef);
				ready = false;
			} else {
				timeStart = 0;
				this.setX(0);
				this.setY(0);
				this.setAngle(0);
				ready = true;
			}

		} else {
			ready = true;
		}

		// Stepping stops once the remaining length is 1 or less. For example, from (100, 0) each
		// call takes 10%, so after 44 calls about 0.97 is left unapplied.
		if (todecX * todecX + todecY * todecY > 1) {

			final float X, Y;
			{
				X = todecX / 10;
				Y = todecY / 10;
			}

			todecX -= X;
			todecY -= Y;
			this.setX(this.getX() + X);
			this.setY(this.getY() + Y);
			p.translate(X, Y);
			for (Polygon obsLst : obstacles) {
				obsLst.translate(X, Y);
			}

			for (Polygon obsLst : metal) {
				obsLst.translate(X, Y);
			}

			for (BallWrapper ball : balls) {
				final Vector2 pos = ball.ball.pos;
				pos.x += X;
				pos.y += Y;
			}

			if (flowerX != null) {
				for (int i = 0; i < flowerX.length; i++) {
					flowerX[i] += X;
					flowerY[i] += Y;
				}
			}

		} else {
			// action turns on only when no offset is pending and the intro is done; |= keeps it on
			// until animate() clears it.
			action |= ready;
		}

		if (action) {
			for (BallWrapper ball : balls) {
				ball.onAction();
			}
		}
	}

	/**
	 * Replaces any offset still pending rather than adding to it.
	 */
	public void decale(float x, float y) {
		todecX = x;
		todecY = y;
	}

	/**
	 * Each call shifts the render set again by minus the widget's current position, so repeated
	 * calls add up.
	 */
	public void endDecaleRender() {
		final float x = this.getX(), y = this.getY();
		{
			float X = -x, Y = -y;
			pRender.translate(X, Y);

			{
				if (flowerX != null) {
					for (int i = 0; i < flowerX.length; i++) {
						r_flowerX[i] -= x;
						r_flowerY[i] -= y;
					}
				}
			}
			for (Polygon obs : obstaclesRender) {
				obs.translate(X, Y);
			}

			for (Polygon obs : metalRender) {
				obs.translate(X, Y);
			}
		}

	}

	@Override
	public void onRender() {
		super.onRender();
		if (action) {
			for (BallWrapper ball : balls) {
				ball.onRender();
			}
		}
	}

	public void decaleRender(float x, float y) {
		super.setX(x);
		super.setY(y);
	}

	@Override
	public void onRenderProc() {
		if (!Conf.ia) {
			RenderUtil
					.renderPolygonShadow(pRender, Layers.getBorder(), boardShadow, angleShadow);
		}

		RenderUtil.renderPolygon(pRender, Layers.getBoard());

		for (Polygon pp : obstaclesRender) {
			RenderUtil.renderPolygonShadow(pp, Layers.getObstacleBorder(),
					obsShadow, angleShadow);
		}

		for (Polygon pp : metalRender) {
			RenderUtil.renderPolygonShadow(pp, Layers.getMetalBorder(), obsShadow,
					angleShadow);
		}

		for (Polygon pp : obstaclesRender) {
			RenderUtil.renderPolygon(pp, Layers.getObstacle());
		}

		for (Polygon pp : metalRender) {
			RenderUtil.renderPolygon(pp, Layers.getMetal());
		}
	}

	// animation
	long timeStart;
	float angleStart, xStart, yStart;

	/**
	 * Places the widget at (500, 900), turned 60 degrees about the board's centre, and clears
	 * action so balls pause until the intro and any pending offset finish.
	 */
	public void animate() {
		this.xStart = 500;
		this.setX(500);
		this.yStart = 900;
		this.setY(900);
		this.angleStart = (float) Math.toRadians(60);
		this.setAngle((float) Math.toRadians(60));

		this.setPivotX(p.centerX());
		this.setPivotY(p.centerY());
		timeStart = SystemClock.elapsedRealtime();
		action = false;

	}

	public boolean action = true;
	float angleShadow;
	float boardShadow;
	float obsShadow;

	int[] flower;

}
