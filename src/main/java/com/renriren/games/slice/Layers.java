/*
 * Central lookup of textures by fixed layer number. Most getters fetch from LayerCache on each
 * call. The board, border, metal and obstacle textures are static fields created by inGameLoad,
 * and they stay null until it runs. getBall and getParticule spread repeated draws across three
 * textures.
 */
package com.renriren.games.slice;

import com.cysano.LayerCache;
import com.cysano.Texture;

public class Layers {
	public static float ballMargin = 0.7f;
	/**
	 * Shared call counter for getBall; every caller, including getBall2, advances the same
	 * sequence.
	 */
	static int nBall;
	static Texture metal;
	static Texture metalBorder;
	static Texture obstacle;
	static Texture board;
	static Texture obstacleBorder;
	static Texture border;

	public static Texture getAppOfDay() {
		return LayerCache.getLayer(27);
	}

	// Cycles through the three ball textures on each call.
	public static Texture getBall() {
		// The counter is incremented before the test. The first call returns layer 3, the second
		// layer 4, the third layer 2, and then the cycle repeats.
		nBall++;

		Texture ball1 = LayerCache.getLayer(2);
		Texture ball2 = LayerCache.getLayer(3);
		Texture ball3 = LayerCache.getLayer(4);

		if (nBall % 3 == 0) {
			return ball1;
		} else if (nBall % 3 == 1) {
			return ball2;
		} else if (nBall % 3 == 2) {
			return ball3; 
		}

		return null;
	}

	public static Texture getBall2() {
		return getBall();
	}

	/**
	 * The index is ignored. getBg, getBgHome, and getBgGoodJob and getEndPack through getBgHome,
	 * all return layer 1.
	 */
	public static Texture getBg(int i) {
		return LayerCache.getLayer(1);
	}

	public static Texture getBgGoodJob() {
		return getBgHome();
	}

	public static Texture getBgHome() {
		return LayerCache.getLayer(1);
	}

	public static Texture getBgInterface1() {
		return LayerCache.getLayer(24);
	}

	public static Texture getBgInterface2() {
		return LayerCache.getLayer(25);
	}

	/**
	 * Returns null until inGameLoad has run; the same holds for getBorder, getMetal,
	 * getMetalBorder, getObstacle and getObstacleBorder.
	 */
	public static Texture getBoard() {
		return board;
	}

	public static Texture getBorder() {
		return border;
	}

	public static Texture getBoxBg() {
		return LayerCache.getLayer(26);
	}

	public static Texture getBoxGoodJob() {
		return LayerCache.getLayer(52);
	}

	/**
	 * In this class every Off and On pair uses consecutive layer numbers with Off first, such as
	 * 28 and 29 here.
	 */
	public static Texture getBtnOff() {
		return LayerCache.getLayer(28);
	}

	public static Texture getBtnOff2() {
		return LayerCache.getLayer(30);
	}

	public static Texture getBtnOn() {
		return LayerCache.getLayer(29);
	}

	public static Texture getBtnOn2() {
		return LayerCache.getLayer(31);
	}

	public static Texture getBtnPlayOff() {
		return LayerCache.getLayer(42);
	}

	public static Texture getBtnPlayOn() {
		return LayerCache.getLayer(43);
	}

	public static Texture getBtnSmallOff() {
		return LayerCache.getLayer(32);
	}

	public static Texture getBtnSmallOn() {
		return LayerCache.getLayer(33);
	}

	public static Texture getCheckBoxOff() {
		return LayerCache.getLayer(50);
	}

	public static Texture getCheckBoxOn() {
		return LayerCache.getLayer(51);
	}

	public static Texture getCoupe() {
		return LayerCache.getLayer(7);
	}

	public static Texture getCoupeOff() {
		return LayerCache.getLayer(36);
	}

	public static Texture getCoupeOn() {
		return LayerCache.getLayer(37);
	}

	public static Texture getDeadBall() {
		return LayerCache.getLayer(5);
	}

	public static Texture getEndPack() {
		return getBgHome();
	}

	public static Texture getFacebookOff() {
		return LayerCache.getLayer(38);
	}

	public static Texture getFacebookOn() {
		return LayerCache.getLayer(39);
	}

	public static Texture getFlower() {
		return LayerCache.getLayer(56);
	}

	public static Texture getHomeBas() {
		return LayerCache.getLayer(53);
	}

	public static Texture getHomeDroite() {
		return LayerCache.getLayer(54);
	}

	public static Texture getHomeGauche() {
		return LayerCache.getLayer(55);
	}

	public static Texture getImpact() {
		return LayerCache.getLayer(8);
	}

	public static Texture getLightBall() {
		return LayerCache.getLayer(6);
	}

	public static Texture getLogo() {
		return LayerCache.getLayer(57);
	}

	public static Texture getLvl() {
		return LayerCache.getLayer(58);
	}

	public static Texture getMetal() {
		return metal;
	}

	public static Texture getMetalBorder() {
		return metalBorder;
	}

	public static Texture getNextOff() {
		return LayerCache.getLayer(40);
	}

	public static Texture getNextOn() {
		return LayerCache.getLayer(41);
	}

	public static Texture getObstacle() {
		return obstacle;
	}

	public static Texture getObstacleBorder() {
		return obstacleBorder;
	}

	public static Texture getPackVignetteFinished() {
		return LayerCache.getLayer(59);
	}

	public static Texture getPackVignetteLocked() {
		return LayerCache.getLayer(60);
	}

	public static Texture getPackVignetteUnLocked() {
		return LayerCache.getLayer(61);
	}

	/**
	 * Same texture as getParticule(i) when i is a multiple of 3.
	 */
	public static Texture getParticule() {
		return LayerCache.getLayer(11);
	}

	public static Texture getParticule(int i) {
		Texture layer1 = LayerCache.getLayer(11);
		Texture layer2 = LayerCache.getLayer(9);
		Texture layer3 = LayerCache.getLayer(10);
		
		// Maps by i % 3: 0 to layer 11, 1 to layer 9, 2 to layer 10, so i = 4 gives layer 9. A
		// negative i leaves a negative remainder, and the method then returns null.
		if (i%3 == 0) {
			return layer1;
		} else if (i%3 == 1) {
			return layer2;
		} else if (i%3==2) {
			return layer3;
		}
		
		return null;
	}

	public static Texture getRetryOff() {
		return LayerCache.getLayer(44);
	}

	public static Texture getRetryOn() {
		return LayerCache.getLayer(45);
	}

	public static Texture getSettingsOff() {
		return LayerCache.getLayer(46);
	}

	public static Texture getSettingsOn() {
		return LayerCache.getLayer(47);
	}

	public static Texture getShareOff() {
		return LayerCache.getLayer(48);
	}

	public static Texture getShareOn() {
		return LayerCache.getLayer(49);
	}

	public static Texture getSmallStarOff() {
		return LayerCache.getLayer(62);
	}

	public static Texture getSmallStarOn() {
		return LayerCache.getLayer(63);
	}

	public static Texture getStarOff() {
		return LayerCache.getLayer(64);
	}

	public static Texture getStarOn() {
		return LayerCache.getLayer(65);
	}

	public static Texture getTuto1() {
		return LayerCache.getLayer(66);
	}

	public static Texture getTuto2() {
		return LayerCache.getLayer(67);
	}

	public static void inGameLoad() {
		// Unlike the LayerCache lookups, these textures are created here from ids and kept in
		// static fields. Calling this again replaces them with newly created textures.
		border = Texture.createFromId(19);
		board = Texture.createFromId(23);

		metalBorder = Texture.createFromId(22);
		metal = Texture.createFromId(21);

		obstacle = Texture.createFromId(18);
		obstacleBorder = Texture.createFromId(20);
	}

	public static void inGameUnLoad() {
	}
}
