/*
 * Runs the home screen: a background quad, decor sprites and a logo that slide or zoom with the
 * scene's transition, plus menu widgets for home, settings, game mode, pack selection, per-pack
 * level lists and quit confirmation. The navigation methods move between the widgets by hiding one
 * and showing the next. All widgets start hidden and disabled, and onShow brings in the home
 * widget. Starting a game loads the in-game layers, hands a new GameScene to target and disables
 * this scene; enabling the scene again unloads those layers. goBack maps the back action onto the
 * same moves.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.node.Node;
import com.cysano.node.Sprite;
import com.renriren.games.lib.ClippedRingBackground;
import com.renriren.games.lib.transition.Transition2;
import com.renriren.games.lib.transition.TransitionScene;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Conf;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.inGame.GameScene;
import com.renriren.games.slice.uiNode.progression.Progression;

public class HomeScene extends TransitionScene {

    float logoX = 0f ;
    float logoY = GameEngine.getDesiredScale(5f) ;

    ClippedRingBackground logo ;

    float leftX  ;
    float leftY  ;
    Sprite left  ;

    float rightX ;
    float rightY ;
    Sprite right ;

    float bottomX ;
    float bottomY ;
    Sprite bottom ;

    HomeNode home ;
    Settings settingsNode ;
    SelectGameModeNode gameMode ;
    public Selector selector ;
    QuitNode quit ;
    /**
     * One level list per pack, indexed by pack number; a slot stays null until selectPack or
     * getPack builds it.
     */
    public SelectorLvl[] pack ;

    public HomeScene() {
        logo = new ClippedRingBackground( Layers.getLogo() , 2f,3f );
        logo.setX(logoX);logo.setY(logoY);

        leftX = Layers.getHomeGauche().getWidth()/2 ;
        leftY = GameEngine.getSurfaceHeight()/4 ;
        left = Sprite.create();
        left.setLayer(Layers.getHomeGauche());
        left.setWidth(left.getLayer().getWidth());
        left.setHeight(left.getLayer().getHeight());
        left.setX(leftX);left.setY(leftY);

        rightX = GameEngine.getSurfaceWidth() - Layers.getHomeDroite().getWidth()/2f ;
        rightY = GameEngine.getSurfaceHeight()/2f ;
        right = Sprite.create();
        right.setLayer(Layers.getHomeDroite());
        right.setWidth(right.getLayer().getWidth());
        right.setHeight(right.getLayer().getHeight());
        right.setX(rightX);right.setY(rightY);

        bottomX = Layers.getHomeBas().getWidth()/2f ;
        bottomY = GameEngine.getSurfaceHeight() - Layers.getHomeBas().getHeight() /2f ;
        bottom = Sprite.create();
        bottom.setLayer(Layers.getHomeBas());
        bottom.setX(bottomX);bottom.setY(bottomY);
        bottom.setWidth(bottom.getLayer().getWidth());
        bottom.setHeight(bottom.getLayer().getHeight());

        home = new HomeNode(this);
        settingsNode = new Settings(this);
        gameMode = new SelectGameModeNode(this);


        // The decor is added before the menu widgets, ahead of them in the child list.
        addChild(left);addChild(right);addChild(bottom);addChild(logo);

        addChild(home);
        addChild(settingsNode);
        addChild(gameMode);

        // Goes through the override below, so the in-game layers are unloaded while the scene is
        // built.
        setEnabled(true);

        settingsNode.setVisible(false); settingsNode.setEnabled(false);
        gameMode.setVisible(false); gameMode.setEnabled(false);
        home.setVisible(false); home.setEnabled(false);

        selector = new Selector(this);
        selector.setVisible(false);selector.setEnabled(false);
        addChild(selector);

        quit = new QuitNode(this);
        quit.setVisible(false);quit.setEnabled(false);
        addChild(quit);

        pack = new SelectorLvl[Progression.nPack];

    }

    @Override
    public void transition(float l) {
        // The logo zoom runs from 1 at l=0 down to 0 at l=1.
        logo.zoom = 1f-l ;
        factorDecor(l);
    }


    /**
     * At l=1 each decor sprite sits at rest; at l=0 it is pushed one full width or height past its
     * edge. Example: a bottom sprite 120 tall at l=0.5 sits 60 px below rest.
     */
    public void factorDecor(float l) {
        bottom.setX(bottomX);bottom.setY(bottomY + bottom.getHeight()*(1f-l));
        left.setX(leftX - left.getWidth()*(1f-l));left.setY(leftY);
        right.setX(rightX + right.getWidth()*(1f-l));right.setY(rightY);
    }

    @Override
    public void onCall(int id, Object obj) {
        // The level and pack rows pass Runnables through call to show their Toasts; any other
        // payload is ignored.
        if(obj instanceof Runnable){
            ((Runnable) obj).run();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        home.show();
    }

    public void gotoInGame(){
        Layers.inGameLoad();
        GameScene g = new GameScene(this);
        // This overload starts arcade mode; the one below starts a given pack and level.
        g.game.setArcade();
        g.showInGame();
        target = g ;
        super.setEnabled(false);
    }

    public void gotoChooseGameMode() {
        home.hide();
        gameMode.showIn(Transition2.defaultDuration);
    }

    public void gotoChooseLvl() {
        gameMode.hide();
        selector.showIn(Transition2.defaultDuration);
    }

    public void gotoInGame(int pack, int num) {
        Layers.inGameLoad();
        GameScene g = new GameScene(this);
        g.game.setLvl(pack,num);
        g.showInGame();
        target = g ;

        // Hides every level list that is enabled; empty null slots are skipped.
        for(int i = 0 ; i < this.pack.length ; i++){
            Node n = this.pack[i];
            if(n!=null && n.isEnabled()){
                this.pack[i].hide();
            }
        }

        super.setEnabled(false);
    }


    public void pause() {
        // pause swaps the home widget for the quit confirmation, and resume swaps them back.
        home.hide();quit.show();
    }

    public void resume() {
        home.show();quit.hide();
    }


    public void load() {
        // The guard makes the load happen once, however often Play is pressed.
        if(!Conf.loaded){
            Conf.load();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onRender() {
        // The background is drawn before super.onRender, so it lies beneath whatever that draws.
        Layers.getBgHome().drawQuad();
        super.onRender();
    }

    public void selectPack(int num) {
        // num must be a valid index, since unlike getPack there is no range check. A new list is
        // added hidden and disabled, then shown.
        if( pack[num]==null  ){
            pack[num] = new SelectorLvl(num,this);
            pack[num].setVisible(false);
            pack[num].setEnabled(false);
            addChild(pack[num]);
            pack[num].showIn(Transition2.defaultDuration);
        }else{
            pack[num].showIn(Transition2.defaultDuration);
        }
        selector.hide();
    }

    public SelectorLvl getPack(int i) {
        // Returns null for an out-of-range index. A list built here is added hidden and is not
        // shown.
        if(i>=pack.length || i<0){
            return null ;
        }
        if(pack[i]==null){
            pack[i]  = new SelectorLvl(i,this);
            pack[i].setVisible(false);
            pack[i].setEnabled(false);
            addChild(pack[i]);
        }
        return pack[i];
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        // Only enabling unloads the in-game layers; disabling leaves them as they are.
        if(b){
            Layers.inGameUnLoad();
        }
    }

    @Override
    public void goBack() {


        // Back is ignored while any menu widget is mid-transition, so it cannot start a second
        // move halfway through one.
        if(!settingsNode.inTransition()
                &&!home.inTransition()
                &&!selector.inTransition()
                &&!gameMode.inTransition()
                &&!quit.inTransition()
                ) {

            // The same rule holds for the level lists: one in transition blocks the back action.
            boolean packPresentation = false ;
            for(int i  = 0 ; i < pack.length ; i++){
                TransitionWidget n = pack[i];
                if(n!=null){
                    if(n.inTransition()){
                        packPresentation = true ;
                        break;
                    }
                }
            }

            if(!packPresentation){

                // Only the first enabled widget in this order is acted on: settings returns home,
                // home opens quit, selector returns to game mode, game mode returns home, and quit
                // resumes.
                if(settingsNode.isEnabled()){
                    settingsNode.hide();
                    home.showIn(Transition2.defaultDuration);
                }else if(home.isEnabled()){
                    pause();
                }else if(selector.isEnabled()){
                    selector.hide();
                    gameMode.showIn(Transition2.defaultDuration);
                }else if(gameMode.isEnabled()){
                    gameMode.hide();
                    home.showIn(Transition2.defaultDuration);
                }else if(quit.isEnabled()){
                    resume();
                }

                // Runs after the chain whatever it did: each enabled level list is hidden and the
                // pack selector is shown again.
                for(int i  = 0 ; i < pack.length ; i++){
                    Node n = pack[i];
                    if(n!=null && n.isEnabled()){
                        pack[i].hide();
                        selector.showIn(Transition2.defaultDuration);
                    }
                }
            }

        }

    }
}
