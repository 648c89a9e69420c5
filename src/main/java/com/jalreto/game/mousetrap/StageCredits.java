/*
 * Credits scene that lists entries, each a text line with a flag bitmap, in a list the user drags
 * vertically. onInitialize loads the entries from a text resource and computes the scroll limit.
 * onAction turns touch drags into a clamped scrollOffset, and onRender draws the rows shifted by
 * it inside a clip below the title. onEnter saves the current game rate and onLeave restores it.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.StatusBar;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.engine.TouchInput;
import com.jalreto.game.engine.ResourceMap;

import java.util.ArrayList;
import java.util.HashMap;

import fennelor.kidspaint.R;

public final class StageCredits extends BaseScene {

	private static Paint titlePaint;
	private static Paint itemPaint;
	private static String title;
	private static ArrayList<CreditEntry> credits;
	private static int scrollOffset;
	private static int lastTouchY;
	private static int maxScroll;
	private static GameRate previousRate;

	public StageCredits() {
	}

	private static HashMap<String, Integer> flagIdsByLanguage;

	// Maps a language code to the engine bitmap index of its flag
	public int getFlagId(String key) {
		// The map is filled on the first call and reused after that; codes not in it fall back to
		// bitmap 313.
		if (flagIdsByLanguage == null) {
			flagIdsByLanguage = new HashMap<String, Integer>();
			flagIdsByLanguage.put("ar", 274);
			flagIdsByLanguage.put("cs", 133);
			flagIdsByLanguage.put("fr", 160);
			flagIdsByLanguage.put("da", 141);
			flagIdsByLanguage.put("de", 139);
			flagIdsByLanguage.put("el", 173);
			flagIdsByLanguage.put("es", 151);
			flagIdsByLanguage.put("hr", 182);
			flagIdsByLanguage.put("hu", 184);
			flagIdsByLanguage.put("id", 185);
			flagIdsByLanguage.put("it", 193);
			flagIdsByLanguage.put("nl", 247);
			flagIdsByLanguage.put("pl", 260);
			flagIdsByLanguage.put("pt", 265);
			flagIdsByLanguage.put("pt-rBR", 112);
			flagIdsByLanguage.put("ro", 270);
			flagIdsByLanguage.put("ru", 272);
			flagIdsByLanguage.put("sl", 285);
			flagIdsByLanguage.put("iw", 187);
			flagIdsByLanguage.put("lt", 215);
			flagIdsByLanguage.put("ko", 204);
			flagIdsByLanguage.put("sv", 279);
			flagIdsByLanguage.put("sr", 289);
			flagIdsByLanguage.put("uk", 310);
		}
		Integer id = flagIdsByLanguage.get(key);
		return id != null ? id.intValue() : 313;
	}

	public void loadCredits() {
		// Each line must have the form text_code; a line without an underscore makes subitems[1]
		// throw.
		String creditsstr = ResourceMap.getText(376);
		String items[] = creditsstr.split("\n");
		credits = new ArrayList<CreditEntry>();
		for (String item : items) {
			String subitems[] = item.split("_");
			CreditEntry credit = new CreditEntry();
			credit.language = subitems[0];
			credit.flagId = getFlagId(subitems[1]);
			credits.add(credit);
		}
		// Rows are 20 px tall, and the visible height is the screen minus the status bar and 90
		// px. With 30 rows, a 480 px screen and a 30 px bar, maxScroll is 600 - 360 = 240. A short
		// list gives a negative value.
		maxScroll = (credits.size() * 20) - (GameEngine.screenHeight - (int) StatusBar.getBarHeight() - 90);
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void onResume() {
		GameEngine.playMusic(9);
	}

	@Override
	public void onAction() {
		if (TouchInput.isDown) {
			lastTouchY = TouchInput.touchY;
		} else if (TouchInput.isMoving) {
			// Dragging upward lowers touchY and raises scrollOffset, which moves the rows up. The
			// lower bound is checked last, so a negative maxScroll still clamps to 0.
			scrollOffset += lastTouchY - TouchInput.touchY;
			lastTouchY = TouchInput.touchY;
			if (scrollOffset > maxScroll) {
				scrollOffset = maxScroll;
			}
			if (scrollOffset < 0) {
				scrollOffset = 0;
			}
		}

	}

	@Override
	public void onEnter() {
		super.onEnter();
		MouseApp.setMode(0);

		previousRate = GameEngine.getGameRate();
		GameEngine.setGameRate(GameRate.faster);

	}

	@Override
	public void onInitialize() {
		title = GameEngine.getResString(R.string.res_thanksyouto);
		titlePaint = TextBox.createPaint(20, 0xFFFFF600, true, true, true);
		itemPaint = TextBox.createPaint(18, Color.WHITE, true, false, false);
		itemPaint.setTypeface(Typeface.DEFAULT);
		loadCredits();
	}

	@Override
	public void onLeave() {
		super.onLeave();
		GameEngine.setGameRate(previousRate);
	}

	@Override
	public void onRender() {
		GameEngine.drawBackground(GameEngine.getBitmap(13));
		GameEngine.drawText(title, GameEngine.getCenterX(0), 40, titlePaint);
		// Rows scrolled above y 65 are clipped away so they cannot overlap the title.
		GameEngine.clipRect(0, 65, GameEngine.screenWidth, GameEngine.screenHeight );
		for (int i = 0; i < credits.size(); i++) {
			CreditEntry credit = credits.get(i);
			// Within each 20 px row, the flag top and the text baseline sit 10 px apart.
			GameEngine.drawBitmap(GameEngine.getBitmap(credit.flagId), 20, 70 + i * 20 - scrollOffset);
			GameEngine.drawText(credit.language, 50, 80 + i * 20 - scrollOffset, itemPaint);
		}
		GameEngine.resetClip();
		StatusBar.draw();
	}

	private static class CreditEntry {
		String language;
		int flagId;
	}

}
