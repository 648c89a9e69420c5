/*
 * Wraps one child widget with a uniform scale and reports the child's size times that scale as its
 * own, so 100 by 40 at 0.5 gives 50 by 20.
 */
package com.renriren.games.lib;

import com.cysano.ui.BaseWidget;

public class ScaledNode<T extends BaseWidget> extends BaseWidget {

	@Override
	public float getHeight() {
		return content.getHeight() * scale;
	}
	
	@Override
	public float getWidth() {
		return content.getWidth() * scale;
	}
	public ScaledNode(T content, float scale) {
		super();
		addChild(content);
		setScaleX(scale);
		setScaleY(scale);
		this.content = content;
		this.scale = scale;
	}

	T content;
	float scale;

	@Override
	public void onActionProc() {
	}

}
