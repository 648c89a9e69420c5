/*
 * Draws the player's slicing stroke and turns it into a cut. A touch down starts the inner stroke
 * at that point, and moves set its target. Each action step pulls the stroke's end halfway toward
 * the target, and the stroke stops with a hit sound if the segment crosses metal. A touch up
 * passes the segment to game.onEndCut unless the stroke was stopped.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.arrays.NodeArray;
import com.cysano.ui.BaseWidget;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;

import scene.TouchListener;

public class Cut extends BaseWidget implements TouchListener {
	
	class CutLay extends BaseWidget {

		public int sx, sy, ex, ey, cex, cey;

		Texture layerDrawer;
		int width, height;
		Cut owner;
		
		public void onRenderProc() {

			float a;

			if (owner.hide) {
				// Fades the stroke out over one second after hide: 400 ms later, alpha is 0.6.
				a = 1 - (SystemClock.elapsedRealtime() - inHide) / 1000.f;
				if (a < 0) a = 0;
				else if (a > 1) a = 1;
				layerDrawer.drawTransformed(this.width / 2, 0, 0, 1, a);
			} 
			else
				layerDrawer.drawAt(0, - this.height / 2);
		}

		
		@Override
		public void onActionProc() {

			if (owner.hide) return;
			
			// Integer easing: an ex of 100 moving toward a cex of 151 becomes 125.
			ex = ex + (cex - ex) / 2;
			ey = ey + (cey - ey) / 2;
			
			for (PolyWrapperBoard poly : owner.game.principaux)
				for (Polygon p : poly.metal)
					if (p.intersectsSegment(sx, sy, ex, ey)) {
						Snds.sndHit();
						owner.hide();
						return;
					}

			float angle = Geometry2D.angleBetween(sx, sy, ex, ey);
			
			// The scale maps the texture width onto the segment: a 100 px segment over a 200 px
			// texture gives 0.5.
			float w2 = Geometry2D.distance(sx, sy, ex, ey) / this.width;
			
			super.setScaleX(w2);
			super.setScaleY(w2);

			super.setAngle(angle);
		}
		
		public void move(int x, int y) {
			
			cex = x;
			cey = y;
		}
		

		public void start(int x, int y) {
			
			cex = sx = ex = x;
			cey = sy = ey = y;

			super.setX(x);
			super.setY(y);
			
			// Zero scale keeps the stroke invisible until the first move.
			super.setScaleX(0);
			super.setScaleY(0);
			super.setAngle(0);
			
			owner.hide = false;
		}
		
		
		public void end() {
			
			// A hidden stroke, such as one stopped by metal, is not reported.
			if (! owner.hide)
				owner.game.onEndCut(sx, sy, ex, ey);
			owner.hide();
		}
		

		public CutLay(Cut owner) {

			this.owner = owner;

			layerDrawer = Layers.getCoupe();

			this.width = this.layerDrawer.getWidth();
			this.height = this.layerDrawer.getHeight();
		}
	}

	NodeArray<Particule> arr;
	boolean hide;
	long inHide;
	GameNode game;
	CutLay render;
	int lastTouchX, lastTouchY;

	public Cut(GameNode game) {
	
		render = new CutLay(this);
		addChild(render);

		arr = new NodeArray<>(Particule.class, 130);
		arr.setEnabled(true);
		arr.setVisible(true);
		addChild(arr);

		this.game = game;

		hide = true;

		super.setX(0);
		super.setY(0);

		super.setHeight(GameEngine.getSurfaceHeight());
		super.setWidth(GameEngine.getSurfaceWidth());
	}

	public void hide() {

		hide = true;
		inHide = SystemClock.elapsedRealtime();
	}

	@Override
	public void onAction() {

		// Once the game is won or lost, the particles are dropped on each step.
		if (game.won || game.lost != 0)
			arr.clear();
		else {
			super.onAction();
		}
	}

	@Override
	public void onRender() {

		if (!(game.won || game.lost != 0))
			super.onRender();
	}

	@Override
	public synchronized void onTouchDown(int x, int y) {

		if (game.won || game.lost != 0) hide();
		else render.start(x, y);
	}

	@Override
	public synchronized void onTouchMove(int etx, int ety) {

		if (game.won || game.lost != 0)
			hide();
		else
			render.move(etx, ety);

		// Particles appear only above 45 fps and when the finger moved less than 100 px since the
		// last move. Each is placed at a random point on that step and moves at speed 2, at
		// opposite offsets from this widget's angle.
		if (GameEngine.getAudioTicker().getFps() > 45)
			if (Geometry2D.distance(lastTouchX, lastTouchY, etx, ety) < 100) {

				// on initialise de nouvelles particules.
				Particule p = arr.allocate();

				// The pool holds 130. When it is full no particle is made, and the second particle
				// is tried only if the first one was allocated.
				if (p != null) {
					double angle = getAngle() + 4.71238898038469;

					float fx = (float) Math.cos(angle) * 2;
					float fy = (float) Math.sin(angle) * 2;


					float x = (float) Math.random();

					p.reset(
						lastTouchX + (etx - lastTouchX) * x, 
						lastTouchY + (ety - lastTouchY) * x, 
						fx, fy);

					angle = getAngle() - 4.71238898038469;

					fx = (float) Math.cos(angle) * 2;
					fy = (float) Math.sin(angle) * 2;

					p = arr.allocate();
					x = (float) Math.random();

					if (p != null)
						p.reset(
							lastTouchX + (etx - lastTouchX) * x, 
							lastTouchY + (ety - lastTouchY) * x, 
							fx, fy);
				}
			}

		// Updated even while hidden, so the next move measures from this point.
		this.lastTouchX = etx;
		this.lastTouchY = ety;
	}

	@Override
	public synchronized void onTouchUp(int x, int y) {

		if (game.won || game.lost != 0) hide();
		else render.end();
	}
}
