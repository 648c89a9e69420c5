/*
 * Shows the end-of-level results panel: a title, the cut count and time with their labels, three
 * large star slots that fill in sequence, and retry/next buttons, all swung in and out by the
 * TransitionWidget transition. setCutTime must run before the first render, because onRenderProc
 * reads the cut and timer text runs and the star counts that it sets. show() parks the star clock
 * 10 s in the future and onShow() restarts it, so the stars animate only after onShow. A button
 * press goes through retry()/next(), then hide(), then onHide(), which tells the game what to do
 * using the choice stored in toload.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;
import com.cysano.Texture;
import com.cysano.arrays.NodeArray;
import com.renriren.games.lib.ClippedRingBackground;
import com.renriren.games.lib.TwoStateButton;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.lib.transition.Transition2;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Fonts;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.inGame.styles.ShadowedTextGoodJob;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.games.slice.lerps;
import com.renriren.slice.R;

public class GoodJobNode extends TransitionWidget{
    /**
     * Both factories use the same title style at the results score size; cutFactory builds the cut
     * count run and timerFactory the time run.
     */
    static TextFactory cutFactory, timerFactory;
    static {    
        TextPainter style = new TitleText();
        style.setSize(Fonts.scoreSizeGJ());
        timerFactory = new TextFactory(style);
        cutFactory = new TextFactory(style); 
    }
    
    /**
     * Shared by all instances and built once, on the first construction.
     */
    static ShadowedTextGoodJob GoodJob;
    static TextBase timerLabel, cutLabel;
    
    TextRun cut, timer;
    
	/**
	 * Particle pool of 30; each filled star slot launches 10, so three launches match its
	 * capacity.
	 */
	NodeArray<ParticuleStar> arr;
	
	int width, height;
    
    GameScene g;
    ClippedRingBackground bg;
    
    Texture starOn, starOff, goodJobBg;
    TwoStateButton retry, next;
    
    float btnW, yBtn, margin;

    int goodJobBgY;
    
    public GoodJobNode(GameScene gameScene) {
        super("Good Job");
        // The transition lasts 1.5 times the default; the multiply runs before the divide so the
        // long arithmetic keeps precision.
        t.duration = Transition2.defaultDuration * 3L / 2L;
        
        arr = new NodeArray<ParticuleStar>(ParticuleStar.class, 30);
        arr.setEnabled(true);
        arr.setVisible(true); addChild(arr);
        
        width = GameEngine.getSurfaceWidth();
        height = GameEngine.getSurfaceHeight();
        
        float bottomMargin = GameEngine.toTouchY(GameEngine.scaleDensity(52.0f));
        if(GoodJob == null) {
            GoodJob = new ShadowedTextGoodJob(R.string.goodjob);
            GoodJob.setTypeface(Fonts.getTypeFace());
            GoodJob.setSize(Fonts.goodJobSize());
        }
        
        if(timerLabel == null) {
            timerLabel = TextBase.createFromResource(R.string.time);
            
            TextPainter style = new TitleText();
            style.setSize(Fonts.scoreSizeGJ());
            timerLabel.setPainter(style);
        }
        
        if(cutLabel == null) {
            cutLabel = TextBase.createFromResource(R.string.n_cut);
            TextPainter style = new TitleText();
            style.setSize(Fonts.scoreSizeGJ());
            cutLabel.setPainter(style);
        }
        
        this.g = gameScene;
        bg = new ClippedRingBackground(Layers.getBgGoodJob(), 1, 2);
        starOn = Layers.getStarOn();
        starOff = Layers.getStarOff();
        goodJobBg = Layers.getBoxGoodJob();
        
        retry = new TwoStateButton() {
            @Override protected Texture getBgBtnOff() {
                return Layers.getRetryOff();
            }
            
            @Override protected Texture getBgBtnOn() {
                return Layers.getRetryOn();
            }
            
            @Override public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                GoodJobNode.this.retry();
                Snds.sndBtn();
            }
        };
        
        next = new TwoStateButton() {
            @Override protected Texture getBgBtnOff() {
                return Layers.getNextOff();
            }
            
            @Override protected Texture getBgBtnOn() {
                return Layers.getNextOn();
            }
            
            @Override public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                GoodJobNode.this.next();
                Snds.sndBtn();
            }
        };
        
        addChild(retry);
        addChild(next);
        
        int btnH = Layers.getSettingsOn().getHeight();
        btnW = Layers.getSettingsOn().getWidth();
        yBtn = GameEngine.getSurfaceHeight() - bottomMargin - btnH * 1.2f;
        retry.setY(yBtn); next.setY(yBtn);
        
        retry.setWidth(btnW);
        next.setWidth(btnW);
        
        retry.setHeight(btnH);
        next.setHeight(btnH);
        
        // Splits the width into three button slots with four equal gaps; retry takes the first
        // slot and next the third, so the middle stays empty. With width 720 and btnW 160, margin
        // is 60, retry sits at 60, and next sits at 500 and ends at 660.
        margin = (GameEngine.getSurfaceWidth() - btnW * 3f) / 4f;
        retry.setX(margin); next.setX(margin*3+btnW*2);
        
        goodJobBgY = height/6;
        // stars sit halfway between the bottom of the box and the buttons
        float boxBottom = goodJobBgY + goodJobBg.getHeight();
        yStar = boxBottom + (yBtn - boxBottom) / 2f;
        
        // Labels start at 10% of the width; scores are right-aligned to 90% of it (see x1 and x2
        // in onRenderProc).
        labelX = width/10;
        scoreX = width*9/10;
                
        // The cut row sits one third of the way down the box and the time row two thirds.
        cutY = goodJobBgY + goodJobBg.getHeight()/3;
        timerY = goodJobBgY + goodJobBg.getHeight()*2/3;
        
        // The pivot is the bottom-left corner of the surface, so the rotation in transition()
        // swings the panel about that corner.
        setPivotY(GameEngine.getSurfaceHeight());
        setPivotX(0);
    }
    
    /**
     * Does nothing while transitioning, so particles burst only once the panel has settled;
     * otherwise takes ten particles from the pool and resets each to the given point.
     */
    private void lauch(float x, float y) {
        if(this.inTransition()) return;
        int n = 10;
        
        while(n-- > 0) arr.allocate().reset(x, y); 
    }
    
    /**
     * Moves a star in a straight line from (startX, startY) at alpha 0 to (endX, endY) at alpha 1
     * and draws it at size scale·alpha, so at alpha 0 it has zero size. The third drawScaled
     * argument, (scale + alpha)·2π·finalAlpha, is 0 whenever finalAlpha is 0, as it is for the
     * small score icons. Example: alpha 0.5 going from x 100 to x 300 draws at x 200, at half of
     * scale.
     */
    public void drawStar(Texture starOn, float alpha, float scale, float startX, float startY, float endX, float endY, float finalAlpha) {
        endX = endX*alpha + (1-alpha)*startX;
        endY = endY*alpha + (1-alpha)*startY;
        
        starOn.drawScaled((int) endX, (int) endY, (float)((scale + alpha) * Math.PI * 2) * finalAlpha, scale * alpha);
    }
    
    // bounce factor: above 1 while elapsed is within [0, 1], 1 otherwise
    private float onetotwo(float elapsed){
        if(elapsed < 0 || elapsed > 1) return 1f;
        else return 1f - (elapsed-1) * elapsed;
    }
    
    int labelX, scoreX;
    /**
     * decX is a horizontal offset added to every drawn element; transition() keeps it at 0.
     */
    int cutY, timerY, decX;
    /**
     * Star counts come from the game mode. Their sum decides how many of the three large slots
     * fill; nstars_cut also drives up to two small icons by the cut score, and nstars_time one
     * icon by the time.
     */
    int nstars_cut, nstars_time;
    float yStar;
    /**
     * Each flag is set once its slot's particle burst fires; onHide resets them so the next
     * showing bursts again.
     */
    boolean launchedStars1, launchedStars2, launchedStars3;
    
    @Override public void onRenderProc() {
        long time = SystemClock.elapsedRealtime();
        
        // Each star gets a 700 ms phase: star 1 grows during [0,1), star 2 during [1,2) and star 3
        // during [2,3), and each bounces in the phase after its growth. Until onShow, timeStar is
        // 10 s ahead, so elapsed is negative and everything clamps to 0.
        float elapsed = (time - timeStar) / 700.0f;
        float elapsed1 = elapsed - 1, elapsed2 = elapsed - 2;
        // Example: 1050 ms after timeStar, elapsed is 1.5, so star1b is 1.25 while elapsed1 is 0.5
        // and star 2 is half grown.
        float star1b = onetotwo(elapsed1), star2b = onetotwo(elapsed2), star3b = onetotwo(elapsed - 3);
        
        if(elapsed < 0) elapsed = 0; if(elapsed > 1) elapsed = 1;
        if(elapsed1 < 0) elapsed1 = 0; if(elapsed1 > 1) elapsed1 = 1;
        if(elapsed2 < 0) elapsed2 = 0; if(elapsed2 > 1) elapsed2 = 1;
        
        // Slots with no earned star keep a bounce of 1, so an empty slot does not pulse.
        if(nstars_time + nstars_cut <= 2) {
            star3b = 1;
        }
        
        if(nstars_time + nstars_cut <= 1) {
            star2b = 1;
        }
        
        if(nstars_time + nstars_cut <= 0) {
            star1b = 1;
        }
        
        // The small icons grow in on the same phases: the first cut icon with star 1, the second
        // with star 2, and the time icon with star 3.
        float timeAlpha = nstars_time < 1 ? 0 : elapsed2;
        float cut2Alpha = this.nstars_cut <= 1 ? 0 : elapsed1;
        float cut1Alpha = this.nstars_cut <= 0 ? 0 : elapsed;
        
        goodJobBg.drawAt(decX, goodJobBgY);
        // A title wider than 90% of the surface is scaled down to exactly that width and centred
        // on width/2 and on the middle of the space above the box. For example, an 800-wide title
        // on a 720 surface is scaled by 648/800 = 0.81. A narrower title is drawn unscaled and
        // centred.
        if(GoodJob.getWidth()>width*0.9f) {
            GameEngine.getRenderer().pushState();
            GameEngine.getRenderer().translate(width/2 + decX, goodJobBgY/2);
            GameEngine.getRenderer().scale(width*0.9f/GoodJob.getWidth(), width*0.9f/GoodJob.getWidth());
            GoodJob.drawXY((int)(-GoodJob.getWidth()/2 + decX), (int)(-GoodJob.getHeight()/2));
            GameEngine.getRenderer().popState();
        }else GoodJob.drawXY((int)((width - GoodJob.getWidth())/2 + decX),
                (int)(goodJobBgY - GoodJob.getHeight())/2);
                
        // The score runs are right-aligned to scoreX and centred on their rows; the large gold
        // stars fly out from x1, y1 (stars 1 and 2) or x1, y2 (star 3).
        float x1 = scoreX + decX - cut.getTotalWidth(), y1 = cutY - cut.getMaxHeight()/2f;
        float x2 = scoreX + decX - timer.getTotalWidth() + GameEngine.getDesiredScale(3), y2 = timerY - cut.getMaxHeight()/2f;
        cut.drawAt((int)x1, (int)y1);
        cutLabel.drawAt(labelX + decX, (int)(cutY-cutLabel.getHeight()/2f));
        timer.drawAt((int)x2, (int)y2);
        timerLabel.drawAt(labelX + decX, (int)(timerY-cutLabel.getHeight()/2f));
        
        // Slot pitch is starW + startX = width/3, so the slots sit at width/6, width/2 and
        // 5·width/6 whatever the star size. With width 720 and a 120-wide star, startX is 120 and
        // the slots are at 120, 360 and 600.
        float startX = (width-starOff.getWidth()*3)/3;
        drawStar(starOff, 1, star1b, x1, y1, starOff.getWidth()/2+startX/2+decX, yStar, 1);
        
        // A small empty icon beside the cut count at 0.3 scale; alpha 1 places it at the end
        // point, and finalAlpha 0 removes the spin term. Its gold counterpart below slides in from
        // the left edge as cut1Alpha grows.
        drawStar(starOff, 1, 0.3f, 0, y1, x1+cut.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y1+starOff.getHeight()*0.3f/3, 0);   
        if(this.nstars_cut >= 1) drawStar(starOn, cut1Alpha, 0.3f, 0, y1, x1+cut.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y1+starOff.getHeight()*0.3f/3, 0);
        
        if(this.nstars_cut  + this.nstars_time >= 1) {
            // The gold star grows with elapsed and also takes star1b as its scale, so it swells
            // past full size while the bounce runs.
            drawStar(starOn, elapsed, star1b, x1, y1, starOff.getWidth()/2+startX/2 + decX, yStar, 1);
            
            // The burst fires once, when the bounce passes 1.2 near its peak.
            if(!launchedStars1 && star1b>1.2) {
                launchedStars1 = true; lauch(starOff.getWidth()/2+startX/2, yStar);
            }
        }
        
        drawStar(starOff, 1, star2b, x1, y1, starOff.getWidth()*3/2+startX*3/2 + decX, yStar, 1);
        
        drawStar(starOff, 1, 0.3f, 0, y1, x1+cut.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y1+cut.getMaxHeight()-starOff.getHeight()*0.3f/3, 0);   
        if(this.nstars_cut >= 2) drawStar(starOn, cut2Alpha, 0.3f, 0, y1, x1+cut.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y1+cut.getMaxHeight()-starOff.getHeight()*0.3f/3, 0);
        
        if(this.nstars_cut + this.nstars_time>= 2) {
            drawStar(starOn, elapsed1, star2b, x1, y1, starOff.getWidth()*3/2+startX*3/2 + decX, yStar, 1);
            
            if(!launchedStars2 && star2b>1.2) {
                launchedStars2 = true; lauch(starOff.getWidth()*3/2+startX*3/2, yStar);
            }
        }
        
        drawStar(starOff, 1, star3b, x1, y2, starOff.getWidth()*5/2+startX*5/2 + decX, yStar, 1);
        
        // The time icon is centred vertically on the time row rather than placed relative to the
        // row's top.
        drawStar(starOff, 1, 0.3f, 0, y2+timer.getMaxHeight()/2f, x2+timer.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y2+timer.getMaxHeight()/2f, 0);   
        if(this.nstars_time >= 1) drawStar(starOn, timeAlpha, 0.3f, 0, y2+timer.getMaxHeight()/2f, x2+timer.getTotalWidth()+starOff.getWidth()*0.3f/2,
                y2+timer.getMaxHeight()/2f, 0);
        
        if(this.nstars_cut + this.nstars_time>= 3) {
            drawStar(starOn, elapsed2, star3b, x1, y2, starOff.getWidth()*5/2+startX*5/2 + decX, yStar, 1);
            
            if(!launchedStars3 && star3b>1.2) {
                launchedStars3 = true; lauch(starOff.getWidth()*5/2+startX*5/2, yStar);
            }
        }
    }

    @Override public void onRender() {
        // bg is not a child, so it is drawn here, before the children, and only while the panel is
        // visible.
        if(isVisible()) bg.onRender();
        super.onRender();
    }
    
    @Override public void onShow() {
        super.onShow();
        
        // Restarting the star clock here rather than in show() keeps the stars still until onShow
        // runs.
        timeStar = SystemClock.elapsedRealtime();
        arr.setVisible(true);
    }
    
    @Override public void onHide() {
        SliceApp.hideBannerAds();
        super.onHide();
        
        // toload 0 means no button chose an outcome, so the game is left alone.
        if(toload == 0) return;
        launchedStars1 = launchedStars2 = launchedStars3 = false;
        if(toload == 2) {
            g.game.next();
        }
        else if(toload == 1) {
            g.game.retry();
        }
    }
    
    /**
     * Hides the board and clears every particle so none carry over from this showing.
     */
    @Override public void hide() {
        g.game.hideBoard();
        super.hide();
        arr.clear();
        arr.setVisible(false);
    }
    
    /**
     * 0 means no choice, 1 means retry and 2 means next; it is set before hide() so onHide sees
     * it.
     */
    private int toload;
    
    public void retry() {
        g.game.won = false;
        toload = 1;
        hide();
    }
    
    public void next() {
        g.game.won = false;
        toload = 2;
        hide();
    }
    
    /**
     * Must run before the node is rendered; builds the two score runs and asks the game mode for
     * both star counts from the same cuts and time.
     */
    public void setCutTime(int cuts, String timeText, long timeMs) {
        cut = cutFactory.fromStrings("" + cuts);
        timer = timerFactory.fromStrings(timeText);
        nstars_cut = g.game.mode.getNStarsCut(cuts, timeMs);
        nstars_time = g.game.mode.getNStarsTime(cuts, timeMs);
    }
    
    @Override public void show() {
        super.show();
        Snds.sndGoodJob();
        // Parks the star clock 10 s ahead so elapsed stays negative and no star shows until onShow
        // resets it.
        timeStar = SystemClock.elapsedRealtime() + 10000;
        
        SliceApp.showBannerAds();
    }

    /**
     * bg.zoom follows the raw delta, while the panel uses the eased value. At eased 0 the panel is
     * turned a quarter turn (−π/2) and scaled to 0.6; at 1 it is upright at full size. The buttons
     * spin one full turn over the same range.
     */
    @Override public void transition(float delta) {
        bg.zoom = 1-delta;
        delta = lerps.lerpAnimGoodJob(delta);
        
        setAngle((float) (Math.PI / 2 * (delta - 1)));
        
        float stemp = .4f*delta + .6f;
        
        setScaleX(stemp);
        setScaleY(stemp);
        
        decX = 0;
        
        retry.setX(margin + 0);
        next.setX(margin*3+btnW*2 + decX);
        
        retry.setAngle((1 - delta) * (2 * 3.1415927f));
        next.setAngle((1 - delta) * (2 * 3.1415927f));
    }
    
    long timeStar;
}
