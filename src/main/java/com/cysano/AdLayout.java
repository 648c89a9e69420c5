package com.cysano;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A view that holds an ad inside the game's layout; AdLayoutManager attaches, shows and hides it.
 * width and height are in dp; 0 or less means match-parent width and wrap-content height.
 * rules[i] nonzero adds RelativeLayout rule i.
 */
public class AdLayout extends LinearLayout {
	protected boolean attached;
	protected boolean visible = true;
	protected GameLayout.RuleLayoutParams params;
	protected int width;
	protected int height;
	protected int marginLeft;
	protected int marginTop;
	protected int[] rules = new int[0];

	public AdLayout(Context context) {
		super(context);
	}

	public int[] getRules() {
		return rules;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public void attachView() {
		AdLayoutManager.prepare(this);
	}

	public void release() {
		AdLayoutManager.detachLayout(this);
	}

	public void show() {
		visible = true;
		setVisibility(VISIBLE);
	}

	public void hide() {
		visible = false;
		setVisibility(INVISIBLE);
	}

	public void refresh() {
	}

	public void reload() {
	}
}
