/*
 * Builds the home menu: Play and More Games buttons centred between the scene's logo and a
 * settings button near the bottom edge, which all slide and spin into place as the transition
 * runs. Play and More Games are static, so the first HomeNode creates them and every HomeNode
 * stores itself in current, lays them out and adds them as its own children. Play loads settings
 * and moves the scene to game-mode selection. More Games opens another activity and asks the
 * engine to exit. Settings hides this widget and shows the scene's Settings node.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.TwoStateButton;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.more.utils.GameLinkHelper;
import com.renriren.slice.R;

public  class HomeNode extends TransitionWidget {

    /**
     * Resting positions worked out in the constructor; transition offsets the buttons from these
     * values.
     */
    float playX ;
    float moreGamesX  ;
    HomeScene homeScene ;
    float playY ;
    float moreGamesY ;

    TwoStateButton settingsBtn ;
    float margin ;
    float btnW ;
    float yBtn ;


    /**
     * Created once and shared by every HomeNode. The play handler acts on the most recently built
     * HomeNode's homeScene; the more-games handler needs no scene.
     */
    static TxtBtn play;
    static HomeNode current;
    static TxtBtn moreGames ;

    public HomeNode(final HomeScene homeScene){
        super("home");
        this.homeScene = homeScene ;
        current = this;
        if(play==null){
            play = new TxtBtn(GameEngine.getString(R.string.play)){
                @Override
                public Texture getBgBtnOff() {
                    return Layers.getBtnPlayOff();
                }
                @Override
                public Texture getBgBtnOn() {
                    return Layers.getBtnPlayOn();
                }
                @Override
                public void onTouchUp(int id, int px) {
                    super.onTouchUp(id,px);
                    // load runs first, so Conf is loaded before the game-mode screen is shown.
                    current.homeScene.load();
                    current.homeScene.gotoChooseGameMode();

                    Snds.sndBtn();
                }
            };
            play.setBtnPlay();
        }

        if(moreGames==null){
            moreGames = new TxtBtn(GameEngine.getString(R.string.more_games)){
                @Override
                public void onTouchUp(int pId,  int pTouchNum) {
                    super.onTouchUp(pId,pTouchNum);
                    // The other activity is opened first, then the engine is asked to exit.
                    GameLinkHelper.openMoreActivity(GameEngine.getActivity());
                    GameEngine.requestExit();
                }
            };
            moreGames.setBtn1();
        }

        play.setX(playX);
        moreGames.setX(moreGamesX);

        play.setY(playY);
        moreGames.setY(moreGamesY);

        settingsBtn = new TwoStateButton(){

            @Override
            protected Texture getBgBtnOff() {
                return Layers.getSettingsOff();
            }
            @Override
            protected Texture getBgBtnOn() {
                return Layers.getSettingsOn();
            }
            @Override
            public void onTouchUp(int id, int px) {
                super.onTouchUp(id,px);
                // The settings handler is created per HomeNode, so it acts on this instance's own
                // scene, not on current.
                goSettings();
                Snds.sndBtn();
            }
        };

        int hBtn = Layers.getSettingsOn().getHeight();
        btnW =  Layers.getSettingsOn().getWidth();

        // Puts the settings row 1.2 button heights above the bottom edge, leaving a fifth of a
        // button height below it.
        yBtn = GameEngine.getSurfaceHeight() - hBtn*1.2f;

        float y0 = homeScene.logoY + homeScene.logo.getHeight() ;
        // Vertical space between the logo's bottom and the settings row, minus both button
        // heights; the three equal gaps below share it.
        float free = yBtn - y0 - play.getHeight() - moreGames.getHeight() ;
        playX = (GameEngine.getSurfaceWidth() - play.getWidth())/2f ;
        moreGamesX = (GameEngine.getSurfaceWidth() - moreGames.getWidth())/2f ;
        // Each gap is free/3. Example: y0=200, yBtn=800, both heights 100 gives free=400,
        // playY≈333, moreGamesY≈567, and 133 px is left under More Games.
        playY = y0 + free /3f ;

        moreGamesY = y0 + 2f*free/3f + play.getHeight() ;
        settingsBtn.setY(yBtn);

        settingsBtn.setWidth(btnW);
        settingsBtn.setHeight(hBtn);
        // Treats the bottom row as four button slots with five equal margins. Example: width 1000
        // and btnW 100 give margin 120.
        margin = (GameEngine.getSurfaceWidth() - 4f*btnW) / 5f;

        // Settings takes the fourth slot; with the numbers above, x = 480 + 300 = 780.
        settingsBtn.setX(margin*4f + btnW*3f);

        addChild(settingsBtn);
        addChild(play);
        addChild(moreGames);

        moreGames.setPivotX(moreGames.getWidth());
        moreGames.setPivotY(moreGames.getHeight());

    }

    protected void goSettings() {
        hide();
        // Settings is shown with the duration of its own transition, not the default one.
        homeScene.settingsNode.showIn(homeScene.settingsNode.t.duration);
    }

    @Override
    public void transition(float progress) {
        // At progress 1 every button is at rest. At progress 0, Play is one surface width to the
        // left and More Games and Settings are one width to the right.
        play.setX(playX - GameEngine.getSurfaceWidth()*(1f - progress));
        play.setY(playY);
        moreGames.setX( moreGamesX + GameEngine.getSurfaceWidth()*(1f - progress));
        moreGames.setY( moreGamesY);
        settingsBtn.setX( margin*4f + btnW*3f + GameEngine.getSurfaceWidth()*(1f - progress) );
        // The angles fall to zero as progress reaches 1: Settings starts a full turn back, Play
        // half a turn, and More Games half a turn the other way.
        settingsBtn.setAngle((float)Math.PI*2f*(1f-progress));
        play.setAngle((float)Math.PI*(1f-progress));
        moreGames.setAngle(-(float)Math.PI*(1f-progress));
    }
}
