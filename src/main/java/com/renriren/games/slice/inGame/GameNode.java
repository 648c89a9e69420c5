/*
 * Runs one round of the slicing game: it holds the live board pieces, draws them with a top bar of
 * time, cut count and score, advances them every frame, and turns each finished swipe into new
 * pieces. onEndCut clips every board against the swipe segment, moves pieces that hold no enabled
 * ball into the polycuted pool, rebuilds principaux from the rest, gives the decorations out again
 * and hands each ball a new obstacle array. Score comes from the remaining perimeter against
 * startSize, and the level-specific rules come from the mode object. reset (called through
 * setArcade or setLvl) must run before any render or action call, since it builds principaux and
 * the text runs. Rendering, action, onEndCut and explosion all synchronize on this instance.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.arrays.NodeArray;
import com.cysano.GraphicsContext;
import com.cysano.node.Container;
import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.ArrayUtils;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.PolygonTools;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.slice.Conf;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.ball.Ball;
import com.renriren.games.slice.ball.BallWrapper;
import com.renriren.games.slice.inGame.styles.ShadowedTextScoreInGame;

import java.util.LinkedList;

public class GameNode extends Container
{
	/**
	 * Set to SystemClock.elapsedRealtime() here on a win; onActionProc measures the lost and win
	 * animation delays from this stamp.
	 */
	public long lostTime;
	/**
	 * Live board pieces, each with its own balls, obstacles and metal lists; onEndCut replaces the
	 * whole array on every accepted cut.
	 */
	PolyWrapperBoard[] principaux;
	/**
	 * Pool of up to 1000 wrappers for pieces cut free or blown apart; explosion stops filling it
	 * when allocate returns null.
	 */
	NodeArray<PolyWrapper> polycuted;
	Chrono chrono;
	TextRun score, cutLbl, time;
	
	Cut		  cut; 
	Texture bgInterface1, bgInterface2;
	
	/**
	 * Loss state driven by onActionProc: 0 playing, 1 lost and waiting, 2 exploded, 3 handed to
	 * the scene.
	 */
	public int lost;
	public boolean won;
	public int nCut;
	
	/**
	 * Both decay every rendered frame: proportionRedTime by a factor of 0.89, and chronoScale's
	 * excess over 1 by a factor of 0.79.
	 */
	public float proportionRedTime;
	public float chronoScale;
	
	GameScene gameScene;
	float startSize;
	
	static TextFactory scoreFactory = new TextFactory(ShadowedTextScoreInGame.getScore());
	
	int marginTop, marginBottom, marginLeft, width, height;
	
	public GameNode(Chrono pChrono, GameScene pGameScene)
	{
		gameScene		   = pGameScene;
		this.bgInterface1  = Layers.getBgInterface1();
		this.bgInterface2  = Layers.getBgInterface2();
		this.height		   = GameEngine.getSurfaceHeight();
		this.width		   = GameEngine.getSurfaceWidth();

		// The top margin equals the interface bar's height, so the board area starts below the
		// bar.
		this.marginTop    = bgInterface1.getHeight();
		this.marginBottom = height/10;
		
		this.marginLeft   = width/8; 

		polycuted         = new NodeArray<PolyWrapper>(PolyWrapper.class, 1000);
		// Without Conf.partTop the pool is a child and super.onRender draws it under the boards;
		// with it, onRender and onActionProc drive the pool themselves, drawing it after the
		// boards.
		if (!Conf.partTop)
			addChild(polycuted);

		cut = new Cut(this);

		chrono = pChrono;
	}
	
	public float speedFactor;

	public Tuto tuto;
	
	@Override
	public void onRender() 
	{
	   synchronized(this)
	   {
	    
		  synchronized (this) {
		
			  	  // Skipping super.onRender under Conf.ia also skips the polycuted child when it
			  	  // was added.
			  	  if (!Conf.ia) {
   	  super.onRender();
			  	  }

		bgInterface1.drawAt(0,0);
		bgInterface2.drawAt((bgInterface1.getWidth() - bgInterface2.getWidth())/2, bgInterface1.getHeight());
		
		for ( PolyWrapperBoard wrapper : principaux)
			wrapper.onRender();
		if (Conf.partTop)
			polycuted.onRender();

		cut.onRender();

		//time
		String stringtime = mode.chronoTime(this);
		if (!time.getText().equals(stringtime)) {
			time = scoreFactory.fromStrings(stringtime);
		}
		
		// The width left after the three labels is split into three gaps. Example: width 800 with
		// label widths 120, 80 and 100 gives scaleBox ≈166.7, so time sits at x≈83, the cut count
		// at 370 and the score at ≈616, with half a gap at each screen edge.
		float scaleBox = (width - (score.getTotalWidth() + cutLbl.getTotalWidth() + time.getTotalWidth()))/3.0f;
		int translateX = (int) (scaleBox/2);
		int translateY = (int) (marginTop - ((time.getMaxHeight())))/2;
		
		GraphicsContext gc = GameEngine.getRenderer();
		gc.pushState();
		
		// Translate, scale, translate back: this scales the time label about its horizontal
		// centre. chronoScale 1.5 shrinks to 1.395 on the next frame.
		gc.translate(translateX + time.getTotalWidth()/2.0f, translateY);
		gc.scale(chronoScale, chronoScale);
		chronoScale = (chronoScale - 1)*0.79f + 1;
		proportionRedTime *= 0.89f;
		
		gc.translate(-translateX - time.getTotalWidth()/2.0f, -translateY);
		time.drawAt(translateX, translateY);
		// The second pass takes proportionRedTime as its last argument, so it fades as that value
		// decays.
		time.drawCentered(translateX, translateY, 1, 0.1f, 0.1f, proportionRedTime);
		gc.popState();
		
		//score
		translateX = (int) (5.0f*scaleBox/2.0f + time.getTotalWidth() + cutLbl.getTotalWidth());
		translateY = (int) (marginTop - ((score.getMaxHeight())))/2;
		
		score.drawAt(translateX, translateY);
		
		//cut nb
		translateX = (int) (scaleBox*3/2 + time.getTotalWidth());
		translateY = (int) (marginTop - ((cutLbl.getMaxHeight())))/2;
		
		cutLbl.drawAt(translateX, translateY);
			
		if (tuto != null) {
			tuto.onRender();
		}
			
		// The mode draws its own overlay last, on top of the HUD.
		mode.onRender(this);
	}
	   }
	}
	
	/**
	 * Uses each polygon's first vertex as its test point and adds it to every board that contains
	 * that point. Only when no board matches are enabled pool pieces searched; a polygon matching
	 * nothing is dropped.
	 */
	private void toBoardPart(Polygon[] obst, boolean bCut)
	{
		for (int i = 0; i < obst.length; ++i)
		{
			boolean added = false;
			float x = obst[i].xs[0];
			float y = obst[i].ys[0];
			for (PolyWrapperBoard p : principaux)
			{
				if (p.p.containsPoint(x, y)) {	
					p.addDeco(obst[i], bCut);
					added = true;
				}
			}
			
			if (!added)	{
				//search in polycuted
				for (int e = 0; e < polycuted.getSize(); ++e) {
					if (polycuted.get(e).isEnabled() && polycuted.get(e).shape.containsPoint(x, y)) {
						polycuted.get(e).addDeco(obst[i], bCut);
					}
				}
			}
		}
	}
	
	public void ballTouch() {
		mode.ballTouch(this);
	}
	
	public synchronized void explosion() {
		
		if (!(mode instanceof Arcade))
			Snds.sndExplosion();
		
		// allDeco sums metal sizes and allMetal sums obstacle sizes; the arrays below are sized
		// from them, and both counters are then reused as fill indices.
		int allDeco = 0;
		int allMetal = 0;
		for (int i = 0; i < principaux.length; ++i) {
			allDeco += principaux[i].metal.size();
			allMetal += principaux[i].obstacles.size();
		}
		
		Polygon[] metal         = new Polygon[allDeco];
		Polygon[] deco          = new Polygon[allMetal];
		
		allDeco = 0;	
		allMetal = 0;
		
		for (int i = 0; i < this.principaux.length; ++i) {
			for (Polygon decoLaunch : this.principaux[i].obstacles)	{
				deco[allMetal++] = decoLaunch;
			}

			for (Polygon decoLaunch : this.principaux[i].metal)	{
				metal[allDeco++] = decoLaunch;
			}	
		}
		
		Polygon[] joffreyBaratheon = new Polygon[this.principaux.length]; 
		for (int i = 0; i < this.principaux.length; ++i) {
			joffreyBaratheon[i] = this.principaux[i].p;
		}
		
		int height = this.height;
		int width = this.width;
		
		// demiHeight is the full height, and the loops step by a quarter of each dimension; on an
		// 800-wide screen that gives columns at x 0-200, 200-400, 400-600 and 600-800.
		int hauteur = height/4;
		int largeur = width/4;
		float demiWidth = width/2;
		float demiHeight = height;
		
		// cut everything into a 4x4 grid of pieces
		for (int i = 0 ; i < width; i+= largeur) {
			
			joffreyBaratheon = Polygon.clipAll(joffreyBaratheon, i, 0, i + largeur, demiHeight);
			metal = Polygon.clipAll(metal, i, 0, i + largeur, demiHeight);
			deco = Polygon.clipAll(deco, i, 0, i + largeur, demiHeight);
		}
		
		for (int i = 0 ; i < height; i+= hauteur) {
			
			joffreyBaratheon = Polygon.clipAll(joffreyBaratheon, 0, i, width, i + hauteur);
			metal = Polygon.clipAll(metal, 0, i, width, i + hauteur);
			deco = Polygon.clipAll(deco, 0, i, width, i + hauteur);
		}
		
		
			for (int i = 0; i < joffreyBaratheon.length; ++i) {
				
				Polygon s = joffreyBaratheon[i];
				PolyWrapper tPolyWrapper = polycuted.allocate();
				if (tPolyWrapper == null)
				 break;
				tPolyWrapper.reset(s);		
				
				float x = s.centerX();
				float y = s.centerY();
				
				// Fragments are pushed away from the horizontal centre and toward negative y.
				// Example: width 800, height 1200 and centre (700, 300) give vent 0.375 and velX
				// 5.625, vent2 -0.75 and velY -7.5; vent2 stays in [-1, 0].
				float vent = (x - demiWidth)/width;
				float vent2 = (y - demiHeight)/demiHeight;

				
				tPolyWrapper.velX = vent * 15;	
				tPolyWrapper.velY = vent2 * 10;	
				// Halves whatever angular velocity reset gave the fragment.
				tPolyWrapper.angularVel /= 2;
			}
		
		// The original boards and their render copies are shifted 10000 units right instead of
		// being removed, so they stay in principaux but leave the screen.
		for (PolyWrapperBoard p : this.principaux) {
			p.flower = null;
			for (Polygon s : p.obstaclesRender) {
				s.translate(10000, 0);
			}
			for (Polygon s : p.metalRender) {
				s.translate(10000, 0);
			}
			p.pRender.translate(10000, 0);
			
			for (Polygon s : p.obstacles) {
				s.translate(10000, 0);
			}
			for (Polygon s : p.metal) {
				s.translate(10000, 0);
			}
			p.p.translate(10000, 0);
		}
		
		
		// No board contains a test point any more after the shift, so toBoardPart falls through to
		// the new pool fragments; metal is added with the true flag.
		toBoardPart(deco, false);
		toBoardPart(metal, true);
	}
	/**
	 * Moves every board, its balls and each enabled pool piece to x = -2000.
	 */
	public void hideBoard() {
		for (PolyWrapperBoard p : this.principaux) {
			p.setX(-2000);
			
		for (BallWrapper ball : p.balls) {
		ball.ball.pos.x = -2000;
		}
		
		}
		
		for (int i = 0; i < polycuted.getSize(); ++i) {
			if (polycuted.get(i).isEnabled()) {
			polycuted.get(i).setX(-2000);
			}
			}
		
	}
	
	public void next() {
		mode.next(this);
	}
	
	@Override
	public void onActionProc() 
	{
		synchronized (this) {
		
		synchronized (this) {
		
		if (tuto != null)
			tuto.onAction();
		
		// The cut only advances once the first board's action flag is set.
		if (principaux != null && principaux.length != 0 && principaux[0].action)
			cut.onAction();
		
		if (Conf.partTop)
			polycuted.onAction();
		
		for ( PolyWrapperBoard wrapper : principaux) {
			wrapper.onAction();
		}
		// Each loss stage waits its own delay from lostTime: after lostAnimTime the board
		// explodes, and after lostAnimTime2 the scene gets the mode's lost node and the state
		// stops at 3.
		if (lost == 1 && (SystemClock.elapsedRealtime() - lostTime) > Conf.lostAnimTime) {
			lost++;
			explosion();
		} else if (lost == 2 && (SystemClock.elapsedRealtime() - lostTime) > Conf.lostAnimTime2) 	{
			gameScene.lost(mode.lostNode(this));
			lost = 3;
		}
		
		if (lost == 0) {
		if (mode.lost(this)) {
			lost = 1;
		} else {
			if (won) {
				// Eases decAngle 5% of the way to maxDecAngle per frame; from 0 toward π/10 the
				// first step is about 0.0157.
				decAngle = maxDecAngle + (decAngle - maxDecAngle)*0.95f;
				
				if (SystemClock.elapsedRealtime() - lostTime > Conf.WinAnimTime)
					mode.load_won_screen(this);
			}
			
			// While the cut is shown, any live enabled ball on an active board that the current
			// segment crosses is killed.
			if (!cut.hide)
			for (PolyWrapperBoard wrapper : principaux) {
				if (wrapper.action) { //check is cut intersect a ball
				for (BallWrapper ballWrapper : wrapper.balls) {
					Ball ball = ballWrapper.ball;
					if (!ball.dead && ball.isEnabled() && ball.collisionSeg(cut.render.sx, cut.render.sy, cut.render.ex, cut.render.ey)) {
						ball.kill();
					}
				}
				}
			}
		}
			}
		}
	}
	}
	
	public static float decAngle, maxDecAngle;
	/**
	 * How far each surviving split piece is pushed away from the cut line; reset sets it to 20.
	 */
	float decalDist;
	
	/**
	 * Ignored once lost, before the first board is active, and after a win.
	 */
	public synchronized void onEndCut(int pStartX, int pStartY, int pEndX, int pEndY) {
		if (lost != 0)
			return;

		if (!principaux[0].action || won)
			return;

		int sx = pStartX;
		int sy = pStartY;
		int ex = pEndX;
		int ey = pEndY; 

		// A swipe crossing any metal polygon is dropped entirely, before anything is changed.
		for (PolyWrapperBoard board : principaux)
		{
			for (Polygon cutPoly : board.metal)	{
				if (cutPoly.intersectsSegment(sx, sy, ex, ey)) {
					return;
				}
			}
		}
		
		int allDeco = 0;
		for (int i = 0; i < principaux.length; ++i) {
			allDeco += principaux[i].obstacles.size();
		}
		
		Polygon[] deco          = new Polygon[allDeco];
		
		allDeco = 0;
		
		for (int i = 0; i < principaux.length; ++i) {
			for (Polygon decoLaunch : this.principaux[i].obstacles)	{
				deco[allDeco++] = (decoLaunch);
			}
		}
		
		Polygon[][] parts = new Polygon[principaux.length][];

		// Each board is split along the swipe line, and parts[i] keeps the pieces coming from
		// board i.
		for (int i = 0; i < principaux.length; ++i) {
			PolyWrapperBoard board = principaux[i];
			parts[i] = board.p.clipAgainst(pStartX, pStartY, pEndX, pEndY);
		}
		
		LinkedList<Polygon> liste = new LinkedList<Polygon>();
		boolean bCut = false;
		
		//test if a poly is free
		for (int part = 0; part < parts.length; ++part)
		for (int j = 0; j < parts[part].length; j++) {

			Polygon s = parts[part][j];
			boolean free = true;
			for (PolyWrapperBoard board : principaux) {
			for (BallWrapper ballWrapper : board.balls) {
				Ball b = ballWrapper.ball;
				if (b.isEnabled() && s.containsPoint(b.pos.x, b.pos.y)) {
					b.p = s;
					
					
					free = false;
				}
			}
			}
			
			if (free) {
				liste.add(s);
				parts[part][j] = null;
				
				bCut = true;
			}
		}
		
		//parts contain only non free polygon
		
		for (Polygon s : liste) {
			polycuted.allocate().reset(s);
		}
		
		//now make parts compact 
		int tailleApres = 0;
		// Removes nulls by moving the last live entry into the hole and retrying the same slot.
		// Example: [A, null, B] becomes [A, B, null] with two survivors added to tailleApres.
		for (int i = 0; i < parts.length; ++i) {
			int taille = parts[i].length - 1;
			for (int j = 0; j <= taille; j++){
				if (parts[i][j] == null) {
					parts[i][j] = parts[i][taille];
					parts[i][taille] = null;
					taille--;
					j--;
				}
			}
			tailleApres += taille + 1;
		}
		
		PolyWrapperBoard[] principauxBak = this.principaux;
		this.principaux = new PolyWrapperBoard[tailleApres];
		
		float sommePerimetre = 0;
		
		int j = 0;
		for (int i = 0; i < parts.length; i++){
			for (int k = 0; k < parts[i].length; ++k){
				if (parts[i][k] != null) {
				// Each kept piece inherits its source board's flower data and position.
				this.principaux[j] = new PolyWrapperBoard(parts[i][k], principauxBak[i].flowerX, principauxBak[i].flowerY, principauxBak[i].flower);
				this.principaux[j].decaleRender(principauxBak[i].getX(), principauxBak[i].getY());
				sommePerimetre += this.principaux[j].p.perimeter();

				// Only boards that were split into at least two kept pieces push them apart: after
				// compaction a non-null second entry means two or more survivors.
				if (parts[i].length > 1 && parts[i][1] != null) {
					//decale
						float ox = this.principaux[j].p.centerX();
						float oy = this.principaux[j].p.centerY();

						// The return value is unused; the next line reads the foot of the
						// perpendicular through getIntersectX/Y, and the piece moves decalDist
						// away from that point.
						Geometry2D.perpendicularDistance(pStartX, pStartY, pEndX, pEndY, ox, oy);					
						float angleDec = Geometry2D.angleBetween(ox, oy, Geometry2D.getIntersectX(), Geometry2D.getIntersectY());
						
						this.principaux[j].decale(-(float)Math.cos(angleDec) * decalDist, -(float)Math.sin(angleDec) * decalDist);
				}

				j++;

				}
			}
		}


		if (bCut) {
			Snds.sndCut();
		} else {
			Snds.sndVent();
		}

		// A cut counts when the number of boards changed or a piece fell free.
		if (this.principaux.length != principauxBak.length || bCut) {
			++nCut;
		}
		
		// Obstacles are clipped along the swipe and given out again; metal is added back whole,
		// one polygon at a time, from the old boards.
		Polygon[] newObs = Polygon.clipAll(deco, pStartX, pStartY, pEndX, pEndY);
		toBoardPart(newObs, false);
		
		Polygon[] deco2          = new Polygon[1];
		
		for (PolyWrapperBoard board : principauxBak)
		for (Polygon cutPoly : board.metal)	{
			deco2[0] = cutPoly;
			toBoardPart(deco2, true);
		}
		//put obstacles
		
		int sommeNew = 0;
		
		for (PolyWrapperBoard board : principaux)
			sommeNew += board.metal.size();
			
		float offsetCol = 0, offsetColY = 0;
		
		int end = 0;
		
		// With colShadow each collision polygon gets a copy shifted by the shadow offset, doubling
		// the array.
		if (Conf.colShadow) {
			offsetCol = Conf.obsShadow * (float)Math.cos(Conf.angleShadow);
			offsetColY = Conf.obsShadow * (float)Math.sin(Conf.angleShadow);
			end = (newObs.length + sommeNew)*2;
		} else {
			end = (newObs.length + sommeNew);
		}
		
		Polygon[] newObs2 = new Polygon[end];
		
		j = 0;
		for (PolyWrapperBoard board : principaux) {
			for (Polygon deca : board.metal) {
				newObs2[j] = deca;
				++j;
				if (Conf.colShadow) {
					Polygon decalAdd = deca.copy();
					decalAdd.translate(-offsetCol, -offsetColY);
					newObs2[j] = decalAdd;
					++j;
				}
			}	
		}

		for (Polygon newObsP : newObs) {
			newObs2[j] = newObsP;
			j++;
			
			if (Conf.colShadow) {
				Polygon decalAdd = newObsP.copy();
				decalAdd.translate(-offsetCol, -offsetColY);
				newObs2[j] = (decalAdd);
				j++;
			}
			
		}
		
		// Each ball of the old boards receives the new obstacle array and joins every new board
		// that contains its position; disabled balls join none.
		for (PolyWrapperBoard board : principauxBak)
		for (BallWrapper ball : board.balls) {
			ball.ball.obstacles = newObs2;
			
			for (PolyWrapperBoard boardTest : principaux)
			if (ball.ball.isEnabled() && 
				boardTest.p.containsPoint(ball.ball.pos.x, ball.ball.pos.y))
				boardTest.balls.add(ball);
			
		}	
		
		for (PolyWrapperBoard p : this.principaux) {
			p.endDecaleRender();
		}
		
			
		float wonSizeNeed = mode.wonPercentSizeNeed();
		// coeff3 simplifies to (1 - coeff)/coeff2. Example: 80% needed and 60% of the starting
		// perimeter left gives 0.4/0.8 = 0.5, shown as 50%; the win comes at coeff ≤ 0.2.
		float coeff = sommePerimetre / startSize;
		float coeff2 = wonSizeNeed/100.0f;
		float coeff3 = (1 - (((coeff-1) + coeff2) / coeff2));
		int affScore = (int) (100.0f * coeff3);
		
		boolean wonTest = false;
		if (coeff3 >= 1) { 
		wonTest = true;
			affScore = 100;
		} else  {
			// Keeps 100% for a real win if float rounding truncates to 100 below the threshold.
			if (affScore == 100){
				affScore = 99;
			}
		}
		
		score = scoreFactory.fromStrings(affScore + "","%");
		cutLbl = scoreFactory.fromStrings(nCut + "");
	
		
		// A win zeroes speedFactor, stamps lostTime for the win animation, pauses the clock and
		// reports time and cut count to the mode.
		if (wonTest) {

			speedFactor = 0;

			won = true;
			lostTime = SystemClock.elapsedRealtime();
			chrono.pause();
			mode.won(gameScene,chrono.time(), nCut);
		}

	}

	/**
	 * Requires mode to be set, since mode.load, the board and the balls all come from it.
	 */
	public void reset()	{
		tuto = null;
		mode.load(this);
		
		this.setEnabled(true);
		nCut = 0;
		chrono.reset();
		decalDist = 20;
		lost = 0;
		won = false;
		
		decAngle = 0;
		maxDecAngle = (float) (Math.PI/10);
		
		speedFactor = 1;
		
		score   = scoreFactory.fromStrings("0", "%");
		time   = scoreFactory.fromStrings("0");
		cutLbl   = scoreFactory.fromStrings("0");
	
		
		polycuted.clear();
		polycuted.setEnabled(true);
		polycuted.setVisible(true);
		
		Polygon mur;
		
		PolygonTools.ViewTransform trans = PolygonTools.createTransform();
		
		// The mode's principal polygon is fitted into the screen minus margins, and the same
		// transform object is passed to getBalls and getObs.
		mur = mode.getPrincipal(trans,marginLeft, marginTop,width - marginLeft * 2, height - marginTop - marginBottom);

		float epaisseur = GameEngine.getDesiredScale(Conf.border);
		Polygon[] borders = mur.toStroke(epaisseur);
			
		// The inflated polygon becomes the main board and the source of the metal quads; the first
		// two stroke polygons are appended to the obstacles.
		Polygon decoMurInterne = mur.inflate(epaisseur);
		
		Triangle[] balls = mode.getBalls(trans);
		Polygon[] deco = mode.getObs(trans);
		
		//adding border
		deco = ArrayUtils.copyOf(deco,deco.length + 2);
		deco[deco.length - 1] = borders[0];
		deco[deco.length - 2] = borders[1];
		
		int[] nMetalArray = mode.getMetal();
		int nbMetal = nMetalArray.length;
		
		Polygon[] metal = new Polygon[nbMetal];
		
		// Each metal index builds a quad joining the edge from that vertex index on the inflated
		// polygon to the same edge on mur.
		for (int i = 0; i < nbMetal; ++i) {
			float[] metalX = {decoMurInterne.wrappedX(nMetalArray[i]),decoMurInterne.wrappedX(nMetalArray[i] + 1), mur.wrappedX(nMetalArray[i] + 1), mur.wrappedX(nMetalArray[i])};
			float[] metalY = {decoMurInterne.wrappedY(nMetalArray[i]),decoMurInterne.wrappedY(nMetalArray[i] + 1), mur.wrappedY(nMetalArray[i] + 1), mur.wrappedY(nMetalArray[i])};
			Polygon metalTry = new Polygon(metalX, metalY);
			metal[i] = metalTry;
		}
			
		principaux = new PolyWrapperBoard[] {new PolyWrapperBoard(decoMurInterne)};
	
		PolyWrapperBoard mainBoard = principaux[0];
		mainBoard.animate();
		
		for (Polygon decoLaunch : deco)
			mainBoard.addDeco(decoLaunch,false);
		for (Polygon decoLaunch : metal)
			mainBoard.addDeco(decoLaunch,true);
		
		float offsetCol = 0, offsetColY = 0;
		
		int end = 0;
		
		if (Conf.colShadow) {
			offsetCol = Conf.obsShadow * (float)Math.cos(Conf.angleShadow);
			offsetColY = Conf.obsShadow * (float)Math.sin(Conf.angleShadow);
			end =(deco.length + metal.length)*2;
		} else {
			end = deco.length + metal.length;
		}
		
		Polygon[] cd = new Polygon[end];
		
		int j = 0;
		for (int i = 0; i < deco.length; ++i) {
			cd[j++] = deco[i].copy();
			if (Conf.colShadow) {
			Polygon temp = deco[i].copy();
			temp.translate(-offsetCol, -offsetColY);
			cd[j++] = temp;
			}
		}
		
		// With colShadow each metal adds an unshifted copy and then the shifted one; without it
		// only the unshifted copy.
		for (int i = 0; i < metal.length; ++i) {
			Polygon temp = metal[i].copy();
			if (Conf.colShadow) {
				temp.translate(-offsetCol, -offsetColY);
				cd[j++] = metal[i].copy();
			}
			cd[j++] = temp;
		}

		// One ball per mode triangle, placed at its centroid, with direction from getAngular and a
		// scaled speed. Big balls get double radius and half speed, the others 1.5 times the
		// radius.
		for (int i = 0; i < balls.length; i++)
		{
			float vitesse = mode.getSpeed(i);
			float angle = mode.getAngular(i,balls.length);
			
			BallWrapper ballw = new BallWrapper();
			Ball ball = ballw.ball;
			
			ball.set(this);
			
			float area = GameEngine.getDesiredScale(5);
			ball.reset(decoMurInterne, area, cd);
			
			vitesse = GameEngine.getDesiredScale(vitesse);
			
			if (mode.getIsBigBall(i)) {
				ball.setR(ball.r*2);
				ball.setLayer(Layers.getBall2());
			
				vitesse /= 2;
			} else {
				
				ball.setR(ball.r*1.5f);
				
				ball.setLayer(Layers.getBall());
			
			}
			
			ball.pos.x = balls[i].centroidX();
			ball.pos.y = balls[i].centroidY();
			
			ball.speed.x = (float) Math.cos(angle) * vitesse;
			ball.speed.y = (float) Math.sin(angle) * vitesse;
			mainBoard.balls.add(ballw);
		}
		
		// Perimeter baseline that onEndCut's score divides by.
		startSize = decoMurInterne.perimeter();
	}

	public void retry () {
		mode.retry(this);
	}
	
	Mode mode;
	
	/**
	 * Arcade uses the shared Arcade.arcade instance and calls retry before reset; setLvl builds a
	 * new Challenge for each level.
	 */
	public void setArcade() {
		mode = Arcade.arcade;
		retry();
		this.reset();
	}
	
	public void setLvl(int pack, int lvl) {
		mode = new Challenge(gameScene, pack, lvl);
		this.reset();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}
}
