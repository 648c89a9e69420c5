/*
 * Holds the Paint, Path, Random, view and canvas that brush subclasses draw with, and drives a
 * stroke through them. touchDown resets the path and sets colour, alpha and width. touchMove
 * extends the path with smoothed curves and calls the subclass's draw. touchUp ends the path at
 * the lift point and draws again.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Random;

/**
 * 所有画笔样式都必须继承的基类
 */
public abstract class PaintStyle {
	protected View view;

	protected Random random; // 随机

	// 画笔
	protected Paint paint;

	// 路径
	protected Path path;

	// 二次方曲线函数中的控制点
	protected float lastX;
	protected float lastY;

	// 画笔的颜色
	protected int color;

	// 画笔的宽度
	protected float width;

	// 最后一次设置的宽度，以及上一笔按下时得到的一半宽度
	private float strokeWidthBase;
	private float strokeWidthHalf = Float.NaN;

	// 触发移动绘制的最小距离
	protected final float minMove = 4;

	// 默认画笔粗细
	protected final float defaultWidth = StyleFactory.defaultWidth;

	// 画笔的透明度
	protected int alpha = 0xFF;

	// 画笔渲染的模式
	protected int mode = 0;

	// 画图的画布
	protected Canvas canvas;

	/**
	 * PaintStyle构造函数
	 */
	protected PaintStyle(View view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
		init();
	}

	protected PaintStyle(Context context, View view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
		init();
	}

	protected PaintStyle(View view) {
		this.view = view;
		init();
	}

	/**
	 * 初始化画笔和路径
	 */
	private void init() {
		random = new Random();
		width = defaultWidth;
		paint = new Paint();
		path = new Path();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	/**
	 * 当前颜色随机
	 */
	protected int randomColor() {
		// One channel, picked at random, is forced to 255 and the other two are random from 0 to
		// 255; for example, type 1 with 10 and 200 gives rgb(10, 255, 200).
		int red = random.nextInt(256);
		int blue = random.nextInt(256);
		int type = random.nextInt(3);
		switch (type) {
		case 0:
			return Color.rgb(255, red, blue);
		case 1:
			return Color.rgb(red, 255, blue);
		default:
			return Color.rgb(red, blue, 255);
		}
	}

	/**
	 * 当前颜色随机
	 */
	protected int colorForIndex(int type) {
		// Works like randomColor, but the caller picks the full channel; any type other than 0 or
		// 1 makes blue full.
		int red = random.nextInt(256);
		int blue = random.nextInt(256);
		switch (type) {
		case 0:
			return Color.rgb(255, red, blue);
		case 1:
			return Color.rgb(red, 255, blue);
		default:
			return Color.rgb(red, blue, 255);
		}
	}

	/**
	 * 重新画画
	 */
	public void redraw() {
		draw();
	}

	/**
	 * 将画笔绑定到画布
	 */
	public abstract void draw();

	/**
	 * 设置透明度
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/**
	 * 设置画笔渲染的模式
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * 改变画笔的颜色
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * 改变画笔粗细
	 */
	public void setWidth(float width) {
		this.width = width;
		// NaN never equals a float, so the next touchDown takes this width as its new base.
		this.strokeWidthHalf = Float.NaN;
	}

	/**
	 * 画笔触摸事件
	 */
	public void touchDown(float x, float y) {
		// The stored field becomes half of the width last given, so every stroke uses the same
		// width. Subclasses reading width after super.touchDown see the halved
		// value.
		if (width != strokeWidthHalf) {
			strokeWidthBase = width;
		}
		// For example, after setWidth(20) the first stroke stores base 20 and draws at 10; on the
		// next stroke width 10 equals strokeWidthHalf, so base stays 20 and it draws at 10 again
		// rather than 5.
		width = strokeWidthBase / 2;
		strokeWidthHalf = width;
		// Colour 0 is the all-transparent value and means a new random colour each stroke; black
		// is 0xFF000000, so it can still be chosen.
		if (color == 0) {
			paint.setColor(randomColor()); // 画笔随机颜色
		} else {
			paint.setColor(color); // 给画笔赋值
		}
		// Set after the colour, since setColor also replaces the paint's alpha.
		paint.setAlpha(alpha); // 给画笔透明度颜色
		paint.setStrokeWidth(width); // 给画笔宽度

		path.reset(); // 清空Path
		path.moveTo(x, y); // 设置path的起始点
		lastX = x;
		lastY = y;
	}

	/**
	 * 画笔移动
	 */
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// Moves under minMove on both axes add nothing. Otherwise the previous point becomes the
		// control and the midpoint the end, so the path bends smoothly between touches and draw
		// sees the whole stroke so far.
		if (dx >= minMove || dy >= minMove) {
			// 设置贝塞尔曲线的操作点为起点
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

			// 画布的控制点
			lastX = x;
			lastY = y;
			draw(); // 将画笔绑定道画布上
			view.invalidate();
		}
	}

	/**
	 * 画笔抬起事件
	 */
	public void touchUp(float x, float y) {
		path.lineTo(x, y);// 当y,y触摸点时，绘出最终线路

		draw();
		view.invalidate();
	}
}
