/*
 * Transition widget that draws its texture over its own width and height, passing alpha times the
 * last transition progress as the draw call's final argument; alpha 0.5 at progress 0.4 gives 0.2.
 */
package com.renriren.games.lib;

import com.cysano.Texture;
import com.renriren.games.lib.transition.TransitionWidget;

/**
** 继承自TransitionWidget的自定义控件
**/
public class FadeNode extends TransitionWidget {

	public Texture texture;

	float alpha = 1f;
	public float getAlpha() {
		return alpha;
	}
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	public FadeNode() {
		super(null);
	}

	@Override
	public void onRenderProc() {
		int w = (int) getWidth();
		int h = (int) getHeight();
		if (texture != null) {
			// A null texture draws nothing.
			texture.drawRoundedRectangle(0, 0, w, h, alpha * progress);
		}
	}

	
	float progress = 1.0f;

	/**
	 * 记录过渡进度，绘制时与透明度相乘
	 *
	 * @param progress
	 */
	@Override
	public void transition(float progress) {
		this.progress = progress;
	}
}
