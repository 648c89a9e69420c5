/*
 * Shows the quit confirmation: a centred box with a title and Yes/No buttons that slide in from
 * the left as one block. Yes asks the engine to exit, and No resumes the home scene, which hides
 * this node and shows the home widget again. The title and both buttons are static, built by the
 * first QuitNode and added as children of every QuitNode.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.Texture;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.slice.R;

public class QuitNode extends TransitionWidget {


    int width ;
    int height ;
    Texture box ;
    float boxX  ;
    float boxY  ;
    float ypauseTxt ;

    /**
     * Created once, with their y set only then, from the box layout of the first QuitNode.
     */
    static TxtBtn yes ;
    static TxtBtn no ;

    /**
     * Horizontal offset shared by the box, title and buttons; transition sets it and rendering
     * applies it.
     */
    float dec ;
	HomeScene homeScene;
	static TextBase reallyQuitTxt ;


    public QuitNode(final HomeScene homeScene){
		super("Pause");
		this.homeScene = homeScene;
        width  = GameEngine.getSurfaceWidth()  ;
        height  = GameEngine.getSurfaceHeight() ;
        box = Layers.getBoxBg() ;

		if(reallyQuitTxt==null){
			reallyQuitTxt =  TextBase.createFromResource(R.string.txtQuitTheGame);
			reallyQuitTxt.setPainter(new TitleText());
		}

        // Centres the box on the surface.
        boxX = (width - box.getWidth() )/2 ;
        boxY = (height - box.getHeight() )/2 ;

        ypauseTxt = boxY*3/2 ;

		if(yes==null){
			yes = new TxtBtn(GameEngine.getString(R.string.yes)){
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getBtnSmallOff();
            }
            @Override
            protected Texture getBgBtnOn() {
                return Layers.getBtnSmallOn();
            }
            @Override
            public void onTouchUp(int pId,int pTouchNum) {
                super.onTouchUp(pId,pTouchNum);
                Snds.sndBtn();
                GameEngine.requestExit();
            }
        };
			yes.setY(boxY+box.getHeight()-yes.getHeight()*2.9f);
		}
		addChild(yes);


		if(no==null){
			no = new TxtBtn( GameEngine.getString(R.string.no) ){
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getBtnSmallOff();
            }
            @Override
            protected Texture getBgBtnOn() {
                return Layers.getBtnSmallOn();
            }
            @Override
            public void onTouchUp(int pId,int pTouchNum) {
                super.onTouchUp(pId,pTouchNum);
				// QuitNode.this is the instance that first built the static button, so later
				// QuitNodes share its scene.
				QuitNode.this.homeScene.resume();
                Snds.sndBtn();
            }
        };
			no.setY(boxY+box.getHeight()-no.getHeight()*2.9f);
		}
		addChild(no);

		// Applied on every construction to the shared buttons, shrinking their backgrounds to 90%.
		no.setBgScaleY(0.9f);
		yes.setBgScaleY(0.9f);

		no.setBgScaleX(0.9f);
		yes.setBgScaleX(0.9f);

	}

	@Override
	public void onActionProc() {
		super.onActionProc();
	}

	@Override
	public void onHide() {
		super.onHide();
	}

	@Override
	public void onRenderProc() {
		box.drawAt( (int)(boxX + dec), (int)(boxY) );
		// The title sits at a fixed y of 50, centred across the width and shifted with the box.
		reallyQuitTxt.drawAt( (int) ((width - reallyQuitTxt.getWidth())/2f + dec)  ,50 );

	}

	@Override
	public void onShow() {
		super.onShow();

	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void transition(float l) {

		// Squaring progress eases the slide in: l=0 puts everything one width to the left, l=0.5
		// gives dec=-0.75*width, and l=1 gives 0.
		float a = l*l ;
		dec = -width*(1f - a);
		// At rest the button centres sit at a quarter and three quarters of the width.
		yes.setX(width/4  - yes.getWidth()/2f + dec);
		no.setX(width*3/4  - no.getWidth()/2f + dec);
	}


}
