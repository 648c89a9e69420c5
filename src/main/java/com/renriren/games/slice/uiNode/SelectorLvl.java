/*
 * Shows the 100 levels of one pack in a scrolling list under a title that names the pack. The list
 * is built once in the constructor, scrolled to the saved level count and kept; show and onHide
 * turn the banner ads on and off. transition fades the HomeScene decoration, places the title
 * relative to the list's baseY and slides alternate items in from both sides.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.renriren.games.lib.ScrollList;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.games.slice.lerps;
import com.renriren.games.slice.uiNode.progression.Progression;
import com.renriren.slice.R;

public class SelectorLvl extends TransitionWidget {

	TextRun title;
	HomeScene homeScene;
	int num;
	public LvlPresentation[] lvls;
	ScrollList<LvlPresentation> l;
	
	/**
	 * One factory with the title style is shared by every instance.
	 */
	static TextFactory factory;
	static {
		TitleText titleText = new TitleText();
		factory = new TextFactory(titleText);
	}
	
	public SelectorLvl(int num, HomeScene homeScene) {
		super ("lvl selector");
		this.homeScene = homeScene;
		// Pack numbers are shown starting from 1, so num 0 puts 1 in the title.
		title = factory.formatText(GameEngine.getString(R.string.packtitle), (num + 1) + "");
		this.num = num;
		
		int w = GameEngine.getScaleX(310);
		int x0 = (int) (GameEngine.getSurfaceWidth() - w) / 2;
		int y0 = (int) (homeScene.logoY + homeScene.logo.getHeight() + title.getMaxHeight()) + GameEngine.getScaleX(5);
		int h = (int) (GameEngine.getSurfaceHeight() - y0 - GameEngine.toTouchY(GameEngine.scaleDensity(50)));
		
		// Each pack gets a fixed 100 levels, and the list starts scrolled to the pack's entry in
		// Progression.nbrLvl.
		lvls = new LvlPresentation[100];
		for (int i = 0; i < 100; i++) {
			lvls[i] = new LvlPresentation(num, i, homeScene);
		}
		l = new ScrollList<LvlPresentation>(lvls, x0, y0, w, h);
		l.scrollToItem(Progression.load().nbrLvl[num]);
		addChild(l);
	}
	
	@Override
	public void onHide() {
		SliceApp.hideBannerAds();
		super.onHide();
	}
	
	@Override
	public void onRenderProc() {
		title.drawAt((int) (GameEngine.getSurfaceWidth() - title.getTotalWidth()) / 2, titleY);
	}

	@Override
	public void show() {
		super.show();
		SliceApp.showBannerAds();
	}


	int titleY;
	
	@Override
	public void transition(float x) {
		
		homeScene.factorDecor(1 - x);

		float lerpAnim = lerps.lerpAnimSelector(x);
		
		// Unlike Selector, titleY follows the list's current baseY instead of a fixed y0.
		titleY = (int) (l.baseY * lerpAnim - title.getMaxHeight() - GameEngine.getScaleX(5));
		
		// even items slide in from the right, odd ones from the left
		for (int i = 0; i < l.items.length; i++) {
			
			// Example: lerpAnim 0.5 puts item 0 half a screen to the right and item 1 half a
			// screen to the left; at 1 every item sits at x 0.
			l.items[i].setX((i%2==0?1:-1) * (1 - lerpAnim) * GameEngine.getSurfaceWidth() );
			
		}
		
	}
	
}
