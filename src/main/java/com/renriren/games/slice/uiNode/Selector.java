/*
 * Shows the challenge pack list under a title, with one PackPresentation for each pack counted by
 * Progression.nPack. Each show builds a fresh ScrollList, scrolls it by the saved progression,
 * adds it and shows banner ads; onHide hides them. transition fades the HomeScene decoration by 1
 * - x and, through lerps.lerpAnimSelector, slides the list up into place with the title following.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.renriren.games.lib.ScrollList;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.games.slice.lerps;
import com.renriren.games.slice.uiNode.progression.Progression;
import com.renriren.slice.R;

public class Selector extends TransitionWidget {

	TextBase title;
	HomeScene homeScene;
	public PackPresentation[] pack;
	ScrollList<PackPresentation> l;
	/**
	 * x0 centres the list of width w; y0 sits just below the logo and title; h fills the space
	 * down to a 50 density-unit bottom margin.
	 */
	int x0, y0, h;
	int w = GameEngine.getScaleX(310);
	
	public Selector(HomeScene homeScene) {
		super ("pack selector");
		x0 = (int) (GameEngine.getSurfaceWidth() - w) / 2;
		this.homeScene = homeScene;
		title = TextBase.createFromResource(R.string.challenge);
		TitleText titleText = new TitleText();
		title.setPainter(titleText);
		
		y0 = (int) (homeScene.logoY + homeScene.logo.getHeight() + title.getHeight()) + GameEngine.getScaleX(5);
		h = (int) (GameEngine.getSurfaceHeight() - y0 - GameEngine.toTouchY(GameEngine.scaleDensity(50)));
		
		pack = new PackPresentation[Progression.nPack];
		for (int i = 0; i < Progression.nPack; i++) {
			pack[i] = new PackPresentation(i, homeScene);
		}
		
	}
	
	@Override
	public void onHide() {
		// l exists only after show has run, so ads are hidden only once they have been shown.
		if (l != null) {
			SliceApp.hideBannerAds();
		}
		super.onHide();
	}
	
	@Override
	public void onRenderProc() {
		title.drawAt((int) (GameEngine.getSurfaceWidth() - title.getWidth()) / 2, titleY);
	}

	@Override
	public void show() {
		super.show();
		// The list is rebuilt on every show so its starting position follows the latest saved
		// progression.
		if (l != null) {
			removeChild(l);
		}
		l = new ScrollList<PackPresentation>(pack, x0, y0, w, h);
		Progression progression = Progression.load();
		// scroll to the pack just before the first locked one
		for (int i = 0; i < progression.packLocked.length; i++) {
			if (progression.packLocked[i]) {
				l.scrollToItem(i - 1);
				break;
			}
		}
		addChild(l);
		SliceApp.showBannerAds();
	}


	int titleY;

	@Override
	public void transition(float x) {

		homeScene.factorDecor(1 - x);

		float lerpAnim = lerps.lerpAnimSelector(x);
		
		// At full animation the title sits just above y0; smaller lerpAnim values move it higher.
		titleY = (int) (y0 * lerpAnim - title.getHeight() - GameEngine.getScaleX(5));
		
		if (l != null) {
			// With lerpAnim 0 the list starts h below y0, and it rises to y0 as lerpAnim reaches
			// 1.
			l.baseY = y0 + h * (1 - lerpAnim);
			l.applyScroll();
		}
		
	}
	
}
