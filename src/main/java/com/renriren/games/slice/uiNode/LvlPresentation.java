/*
 * Draws one row of a level list: a status vignette, a level label and a three-star rating. A quick
 * tap on the row shows a Toast if the level is locked, otherwise it starts that level. invalidate
 * reads the pack's saved progression to set the lock state, vignette and star count; the
 * constructor calls it, and a later call refreshes the row. Star textures and the text factory are
 * static and shared by every row.
 */
package com.renriren.games.slice.uiNode;

import android.os.SystemClock;
import android.widget.Toast;

import com.cysano.GameEngine;
import com.cysano.TextPainter;
import com.cysano.Texture;
import com.renriren.games.lib.TransformNode;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.inGame.data.Score;
import com.renriren.games.slice.inGame.styles.ListItemTxt;
import com.renriren.games.slice.uiNode.progression.ProgressionPack;
import com.renriren.slice.R;

public class LvlPresentation extends TransformNode {


    /**
     * Fetched by the first row built and reused by every later row.
     */
    static Texture starLayer ;
    static Texture starLayerOff ;

    static TextPainter painter = new ListItemTxt();
    static TextFactory factory = new TextFactory((ListItemTxt) painter);

    boolean locked ;
    int maxDy = 30;
    long maxTouchTime = 200;
    HomeScene homeScene;
    int nStar;
    Texture vignette;
    TextRun text;
    int lvl;
    Texture background;
    int pack;

    public LvlPresentation(final int pack,int lvl,HomeScene homeScene){
        this.homeScene = homeScene;
        this.pack = pack ;
        this.lvl = lvl ;
        // Only even-numbered levels get a background, so rows alternate between filled and bare.
        background = ( lvl%2==0 ? Layers.getLvl() : null);
        invalidate();

        if(starLayer==null){
            starLayer = Layers.getSmallStarOn();
            starLayerOff = Layers.getSmallStarOff();
        }
        setHeight( GameEngine.getScaleX(60));
    }

    public void invalidate() {
        ProgressionPack prgPack = ProgressionPack.load(pack);
        // The star count comes from the stored move count and time for this level.
        nStar = Score.getNbStar(pack, lvl , prgPack.lvlMoves[lvl] , prgPack.lvlTime[lvl]);
        // The label numbers are 1-based: pack 0, level 4 passes "1" and "5".
        text = factory.formatText(GameEngine.getString(R.string.level),  ""+(pack+1),""+(lvl+1));

        locked = false ;
        // Locked takes priority; otherwise any nonzero stored move count marks the level as
        // finished.
        if(prgPack.lvlLocked[lvl]){
            vignette = Layers.getPackVignetteLocked() ;
            locked = true ;
        }else if(prgPack.lvlMoves[lvl] !=0 ){
            vignette = Layers.getPackVignetteFinished() ;
        }else{
            vignette = Layers.getPackVignetteUnLocked() ;
        }
    }

    long touchDownTime ;
    int touchY ;
    @Override
    public boolean onProcessTouchDown(int pX,int pY) {
        // Start time and y are recorded only when the press lands on this row.
        if(hit(pX,pY)){
            touchDownTime = SystemClock.elapsedRealtime() ;
            touchY = pY ;
        }
        // Every touch handler returns false, so the row never reports an event as consumed.
        return false;
    }
    @Override
    public boolean onProcessTouchMove(int pX,int pY) {
        return false;
    }
    @Override
    public boolean onProcessTouchUp(int pX, int pY) {
        if(hit(pX,pY)){
            // A tap counts only when released within 200 ms and 30 px vertically of the press.
            // Example: 150 ms and 20 px starts the level; 250 ms or 40 px does nothing. Horizontal
            // drift is not checked.
            if( SystemClock.elapsedRealtime()-touchDownTime < maxTouchTime &&  Math.abs(touchY - pY) < maxDy ){
                if(locked){
                    // The Toast is passed as a Runnable through the scene's call, and
                    // HomeScene.onCall runs Runnables.
                    homeScene.call(0, new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GameEngine.getActivity(),
                                    GameEngine.getString(R.string.LockedLvl),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }else{
                    Snds.sndBtn();
                    homeScene.gotoInGame(pack,lvl);
                }
            }
        }
        return false;
    }

    @Override
    public void onRenderProc() {
        if(background!=null){
            background.drawRectangle(0,0,(int)getWidth(),(int)getHeight());
        }
        // The vignette sits at the left edge, centred vertically, and the label starts right after
        // its width.
        vignette.drawAt(0,(int) (getHeight()-vignette.getHeight())/2 );
        text.drawAt(vignette.getWidth(),(int) (getHeight()-text.getMaxHeight())/2 );
        int i =0 ;
        // Slot i is drawn starStartWidth*(3-i) from the right edge. Example: row width 500 and
        // star width 40 put the slots at 380, 420 and 460. Earned slots draw the off star and then
        // the on star over it; the rest show only the off star.
        for(; i < nStar ; i++){
            starLayerOff.drawAt((int) (getWidth()-starLayerOff.getWidth()*(3 - i)), (int) (getHeight()-starLayerOff.getHeight())/2 );
            starLayer.drawAt((int) (getWidth()-starLayer.getWidth()*(3 - i)),(int) (getHeight()-starLayer.getHeight())/2 );
        }
        for(; i < 3 ; i++){
            starLayerOff.drawAt((int) (getWidth()-starLayerOff.getWidth()*(3 - i)),(int) (getHeight()-starLayerOff.getHeight())/2  );

        }
    }

}
