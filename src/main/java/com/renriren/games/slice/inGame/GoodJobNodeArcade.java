/*
 * Shows the arcade-mode results panel: the title, the level just reached, the best level stored in
 * ProgressionArcade, and a single retry button. It swings in and out with the same
 * rotate-and-scale transition as the level results panel. setLvl must run before the first render,
 * because onRenderProc draws the two text runs it builds. Retry goes through retry(), then hide(),
 * then onHide(), which tells the game to retry and then hides the ads.
 */
package com.renriren.games.slice.inGame;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.arrays.NodeArray;
import com.renriren.games.lib.ClippedRingBackground;
import com.renriren.games.lib.GameActivity;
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
import com.renriren.games.slice.uiNode.progression.ProgressionArcade;
import com.renriren.slice.R;

public class GoodJobNodeArcade extends TransitionWidget{
    static TextFactory lvlFactory;
    static {    
        TitleText style = new TitleText();
        style.setSize(Fonts.scoreSizeGJArcade());
        lvlFactory = new TextFactory(style);
    }
    
    static ShadowedTextGoodJob GoodJob;
    
    TextRun lvl, lvlMax;
    
	NodeArray<ParticuleStar> arr;
	
	int width, height;
    
    GameScene g;
    ClippedRingBackground bg;
    
    Texture goodJobBg;
    TwoStateButton retry;
    
    float btnW, margin;

    int goodJobBgY;
    
    public GoodJobNodeArcade(GameScene gameScene) {
        super("Good Job");
        // Records a win each time the panel is constructed.
        GameActivity.wonAGame();
        
        t.duration = Transition2.defaultDuration * 3L / 2L;
        arr = new NodeArray<ParticuleStar>(ParticuleStar.class, 30);
        arr.setEnabled(true);
        arr.setVisible(true);
        addChild(arr);
        
        width = GameEngine.getSurfaceWidth();
        height = GameEngine.getSurfaceHeight();
        
        if(GoodJob == null) {
            GoodJob = new ShadowedTextGoodJob(R.string.goodjob);
            GoodJob.setTypeface(Fonts.getTypeFace());
            GoodJob.setSize(Fonts.goodJobSize());
        }
        
        this.g = gameScene;
        bg = new ClippedRingBackground(Layers.getBgGoodJob(), 1, 2);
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
                GoodJobNodeArcade.this.retry();
                Snds.sndBtn();
            }
        };
        
        addChild(retry);
        
        int btnH = Layers.getSettingsOn().getHeight();
        btnW = Layers.getSettingsOn().getWidth();
        goodJobBgY = height/6;
        
        // The retry button is centred vertically on the middle of the result box.
        yBtn=goodJobBgY + goodJobBg.getHeight()/2;
        retry.setY(yBtn - btnH/2f);
        
        retry.setWidth(btnW);
        retry.setHeight(btnH);
        // The left margin is (√2 − 1)/4 of the button width; for a 160-wide button that is about
        // 16.6.
        margin = (float) (Math.sqrt(2)-1)*retry.getWidth()/4;
        retry.setX(margin);
        
        // The pivot is the bottom-left corner of the surface, so transition() swings the panel
        // about that corner.
        setPivotY(GameEngine.getSurfaceHeight());
        setPivotX(0);
    }

    float yBtn;
    int decX;
    int nstars_cut, nstars_time;
    boolean launchedStars1, launchedStars2, launchedStars3;
    
    @Override public void onRenderProc() {
        goodJobBg.drawAt(decX, goodJobBgY);
        if(GoodJob.getWidth()>width*0.9f) {
            GameEngine.getRenderer().pushState();
            GameEngine.getRenderer().translate(width/2 + decX, goodJobBgY/2);
            GameEngine.getRenderer().scale(width*0.9f/GoodJob.getWidth(), width*0.9f/GoodJob.getWidth());
            GoodJob.drawXY((int)(-GoodJob.getWidth()/2 + decX), (int)(-GoodJob.getHeight()/2));
            GameEngine.getRenderer().popState();
        }else GoodJob.drawXY((int)((width - GoodJob.getWidth())/2 + decX),
                (int)(goodJobBgY - GoodJob.getHeight())/2);
                
        // The two level lines share a band 90% of the button height tall, centred on the middle of
        // the box: lvl's top is at y − d and lvlMax's bottom at y + d. With a button 100 high, d
        // is 45 and the band runs from y − 45 to y + 45; both lines are centred horizontally.
        float y = goodJobBgY + goodJobBg.getHeight()/2;
        float d = retry.getHeight() * 9/10f / 2;
        float y2 = y + d - lvlMax.getMaxHeight();
        lvl.drawAt((int) (GameEngine.getSurfaceWidth()-lvl.getTotalWidth())/2, (int) (y - d));
        lvlMax.drawAt((int) (GameEngine.getSurfaceWidth()-lvlMax.getTotalWidth())/2, (int) y2);
    }

    @Override public void onRender() {
        // bg is drawn separately, before the children, and only while the panel is visible.
        if(isVisible()) bg.onRender();
        super.onRender();
    }
    
    @Override public void onShow() {
        super.onShow();
        arr.setVisible(true);
    }
    
    @Override public void onHide() {
        super.onHide();
        
        // With no choice made, onHide neither restarts the game nor hides the ads.
        if(toload == 0) return;
        launchedStars1 = launchedStars2 = launchedStars3 = false;
        if(toload == 2) {
            g.game.next();
        }
        else if(toload == 1) {
            g.game.retry();
        }  
        
        SliceApp.hideAds();
    }
    
    /**
     * Hides the board and drops any particles before the panel goes away.
     */
    @Override public void hide() {
        g.game.hideBoard();
        super.hide();
        arr.clear();
        arr.setVisible(false);
    }
    
    private int toload;
    
    /**
     * won is cleared and toload is set before hide(), so onHide finds the retry choice.
     */
    public void retry() {
        g.game.won = false;
        toload = 1;
        hide();
    }
    
    /**
     * Raises the stored best level only when maxLvl beats it, and saves only in that case; the
     * second line therefore shows the larger of the two.
     */
    public void setLvl(int maxLvl) {
        ProgressionArcade arc = new ProgressionArcade();
        if(arc.maxLvl < maxLvl) {
            arc.maxLvl = maxLvl;
            arc.save();
        }
        
        lvl = lvlFactory.formatText(GameEngine.getString(R.string.level_arcade), maxLvl+"");
        lvlMax = lvlFactory.formatText(GameEngine.getString(R.string.max_level_arcade), arc.maxLvl+"");
    }
    
    @Override public void show() {
        super.show();
        Snds.sndGoodJob();
        
        SliceApp.showBottomAds();
    }

    /**
     * bg.zoom follows the raw delta. The eased value turns the panel from −π/2 to upright and
     * scales it from 0.6 to 1, while retry spins one full turn.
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
        retry.setAngle((1 - delta) * (2 * 3.1415927f));
    }
}
