/*
 * Draws one row of the pack list: a status vignette, a pack title and a completion percentage. A
 * quick tap opens that pack's level list, or shows a Toast if the pack is locked. invalidate reads
 * the overall progression to set the lock state, vignette and percentage; the title is built once
 * in the constructor.
 */
package com.renriren.games.slice.uiNode;

import android.os.SystemClock;
import android.widget.Toast;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.TransformNode;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.inGame.styles.ListItemTxt;
import com.renriren.games.slice.uiNode.progression.Progression;
import com.renriren.slice.R;

public class PackPresentation extends TransformNode {


    /**
     * One text factory is shared by every pack row.
     */
    static TextFactory factory = new TextFactory(new ListItemTxt());
    Texture background;
    boolean locked ;
    int maxDy = 30;
    long maxTouchTime = 200;
    HomeScene homeScene;
    int num;
    Texture vignette;TextRun text ;TextRun percent;

    public PackPresentation(int num,HomeScene homeScene){
        this.homeScene = homeScene;
        this.num = num;
        // Built only here, with a 1-based pack number; invalidate refreshes the percentage and
        // vignette but not the title.
        text =factory.formatText(GameEngine.getString(R.string.packtitle), ""+(num+1));
        invalidate();
        // Only even-numbered packs get a background, so rows alternate.
        background = (num%2==0?Layers.getLvl():null);
        setHeight( GameEngine.getScaleX(60));
    }

    public void invalidate() {
        Progression progression = Progression.load();
        // The value is shown with a "%" suffix; at zero no percentage is drawn.
        if(progression.nbrLvl[num]==0){
            percent = null ;
        }else{
            percent = factory.fromStrings(progression.nbrLvl[num]+"","%");
        }

		locked = false ;
        // Locked takes priority; an exactly 100 value counts as finished, and anything else as
        // unlocked.
        if(progression.packLocked[num]){
			locked = true ;
            vignette = Layers.getPackVignetteLocked() ;
        }else if(progression.nbrLvl[num] == 100 ){
            vignette = Layers.getPackVignetteFinished() ;
        }else{
            vignette = Layers.getPackVignetteUnLocked() ;
        }
    }

    long touchDownTime ;
    int touchY ;
    @Override
    public boolean onProcessTouchDown(int pX,int pY) {
        if(hit(pX,pY)){
            touchDownTime = SystemClock.elapsedRealtime() ;
            touchY = pY ;
        }
        return false;
    }
    @Override
    public boolean onProcessTouchUp(int pX,int pY) {
        if(hit(pX,pY)){
            // Same tap rule as the level rows: released within 200 ms and 30 px vertically of the
            // press.
            if( SystemClock.elapsedRealtime()-touchDownTime < maxTouchTime &&  Math.abs(touchY - pY) < maxDy ){
				if(locked){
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
                    // selectPack builds the level list on first use, shows it and hides the pack
                    // selector.
                    homeScene.selectPack(num);
                }
            }
        }
        return false;
    }
    @Override
    public boolean onProcessTouchMove(int pX,int pY) {
        return false;
    }

    @Override
    public void onRenderProc() {
        if(background!=null){
            background.drawRectangle(0,0,(int)getWidth(),(int)getHeight());
        }
        // The title starts after the vignette's width, centred vertically like the vignette.
        text.drawAt(vignette.getWidth(),(int) (getHeight()-text.getMaxHeight())/2 );
        vignette.drawAt(0,(int) (getHeight()-vignette.getHeight())/2 );
		// The percentage is right-aligned to the row's edge and skipped when null.
		if(percent!=null)
        percent.drawAt((int)(getWidth() - percent.getTotalWidth()),(int)(getHeight() - percent.getMaxHeight())/2);
    }

}
