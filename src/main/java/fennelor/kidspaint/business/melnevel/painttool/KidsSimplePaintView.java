/*
 * A view where each touch lays down a round-capped line in a random bright color and random
 * thickness. Lines are kept as Path objects and all of them are redrawn on every onDraw, over
 * whatever background drawable is set. A touch-down starts a new Stroke, moves extend the newest
 * one, and release only notifies the optional ClickCallback. onLayout records the size in
 * ScreenSize and derives the base thickness from the width. The gradient and picture setters also
 * read that size.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

// 泡泡动画
@SuppressLint("NewApi")
public class KidsSimplePaintView extends View {
	private Paint fillPaint;//填充画笔
	private Paint strokePaint;//泡泡画笔
	private ArrayList<Stroke> strokes;//笔触
	Random random = null;
	private ClickCallback clickCallback;
	int reserved = 0;
	/**
	 * Color of the stroke being started, chosen at touch-down.
	 */
	int strokeColor;
	/**
	 * Width divided by 180, set in onLayout. Touch-down needs it positive, because Random.nextInt
	 * requires a bound above 0, so the width must be at least 180.
	 */
	int baseSize = 0;
	/**
	 * Half-thickness picked at touch-down; onDraw doubles it.
	 */
	int strokeLength;
	/**
	 * True between touch-down and release; moves extend the newest stroke only while it is set.
	 */
	boolean drawing = false;
	 private PaintListener paintListener = null;

	public KidsSimplePaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		
		strokes = new ArrayList<Stroke>();
		initRandom(context);
	}
	
	/**
	 * Appends a straight segment to the newest stroke; does nothing when there are no strokes.
	 */
	private void extendStroke(int x, int y) {//扩展
		int count = strokes.size();
		if (count >0) {
			strokes.get(count-1).extendTo(x, y);
			invalidate();
		}
	}
	
	private void initRandom(Context context) {
		random = new Random();	
	}
	
	/**
	 * One randomly chosen channel is fixed at 255 and the other two are random in 0..255, so every
	 * color has one full channel. For example, type 1 with p1 30 and p2 200 gives rgb(30, 255,
	 * 200).
	 */
	private int randomBrightColor() {
		int c = 0;
		int type = 0;
		int p1 = random.nextInt(256);
		int p2 = random.nextInt(256);
		type = random.nextInt(3);
		if (type == 0) {
			c = Color.rgb(255, p1, p2);
		} else if (type == 1) {
			c = Color.rgb(p1, 255, p2);
		} else {
			c = Color.rgb(p1, p2, 255);
		}		
		return c;
	}
	
	public void clearStrokes() {
		strokes.clear();
		invalidate();
	}
	
	public boolean isEmpty() {
		int k = strokes.size();
		boolean empty = true;
		if (k != 0)
			empty = false;
		return empty;
	}
	
	public void addStroke(int startX, int startY, int width, int color) {
		Stroke s = new Stroke(startX, startY, width, color);
		strokes.add(s);
		invalidate();
	}
	
	/**
	 * Builds a finished two-point line in one call, without touch input.
	 */
	public void addStrokeWithPoint(
			int startX,
			int startY,
			int width,
			int color,
			int endX,
			int endY) {
		Stroke s = new Stroke(startX, startY, width, color);
		s.extendTo(endX, endY);
		strokes.add(s);
		invalidate();
	}
	
	/**
	 * On an empty list only the redraw happens.
	 */
	public void removeLastStroke(){
		int count = strokes.size();
		if (count > 0) {
			strokes.remove(count -1);
		}
		invalidate();
	}
	

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < strokes.size(); i++) {
			Stroke s = strokes.get(i);
			strokePaint.setColor(s.color);
			// Stroke width holds a half size; the paint uses twice that.
			strokePaint.setStrokeWidth(s.width * 2);
			canvas.drawPath(s.path, strokePaint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		ScreenSize screenSize = ScreenSize.INSTANCE;
		screenSize.setWidth(right);
		screenSize.setHeight(bottom);
		// Integer division: a 1080-wide view gives 6. Touch-down then picks lengths 6 to 11, drawn
		// 12 to 22 pixels thick.
		baseSize = screenSize.getWidth()/ 180; // 更新最小泡泡
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int)event.getX();
		int y = (int)event.getY();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// paintListener must be set before the first touch, as it is called without a null
				// check.
				paintListener.onPaintStart();
				strokeLength = baseSize + random.nextInt(baseSize);
				strokeColor = randomBrightColor();// 产生颜色
				addStroke(x,y, strokeLength, strokeColor);
				drawing = true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (drawing) {
					extendStroke(x, y);//扩展
				}
				break;
			case MotionEvent.ACTION_UP:
				drawing = false;
				if (clickCallback != null) {
					clickCallback.onTouchUp();
				}
				break;
		}
		return true;
	}
	
	public void setClickCallback(ClickCallback c) {
		clickCallback = c;
	}
	
	/**
	 * One finger line: its path plus the half-width and color fixed at touch-down.
	 */
	private class Stroke {
		private Path path;
		private int width;
		private int color;
		
		public Stroke(int startX, int startY, int width, int color) {//起点处先画出1像素，使单击也能显示
			path = new Path();
			path.moveTo(startX, startY);
			path.rLineTo(0,1);//移动1像素
			this.width = width;
			this.color = color;
		}
		
		public void extendTo(int x, int y) {
			path.lineTo(x, y);
		}
	}
	
	public interface ClickCallback {
		public void onTouchUp();
	}
	
	/**
	 * Replaces the view background with a two-color top-to-bottom gradient whose bounds come from
	 * ScreenSize; strokes are kept.
	 */
	public void setVerticalGradient(int startColor, int endColor){//线性渐变
		
		int[] grad = new int[2];
		grad[0] = startColor;
		grad[1] = endColor;
		
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, grad);
		ScreenSize screenSize = ScreenSize.INSTANCE;
		gd.setBounds(0, 0, screenSize.getWidth(),screenSize.getHeight());
		setBackground(gd);
	}
	
	/**
	 * Same as the vertical version, but the colors run left to right.
	 */
	public void setHorizontalGradient(int startColor, int endColor){
		
		int[] grad = new int[2];
		grad[0] = startColor;
		grad[1] = endColor;
		
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, grad);
		ScreenSize screenSize = ScreenSize.INSTANCE;
		gd.setBounds(0, 0, screenSize.getWidth(),screenSize.getHeight());
		setBackground(gd);
	}
	
	@SuppressLint("NewApi")
	public void setRadialGradient(int startColor, int endColor){
		
		int[] grad = new int[2];
		grad[0] = startColor;
		grad[1] = endColor;
		
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, grad);
		gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		ScreenSize screenSize = ScreenSize.INSTANCE;
		// The gradient radius is the full recorded screen width.
		gd.setGradientRadius(screenSize.getWidth());
		gd.setBounds(0, 0, screenSize.getWidth(), screenSize.getHeight());
		setBackground(gd);
	}
	public void setPicture(Bitmap bitmap){
		// Ignored for a null bitmap or before any layout has set a screen size. Otherwise strokes
		// are erased, and the picture, stretched to exactly the screen size without keeping its
		// aspect ratio, becomes the background.
		if(bitmap == null) return;
		ScreenSize screenSize = ScreenSize.INSTANCE;
		if (screenSize.getWidth() < 1 || screenSize.getHeight() < 1) {
			return;
		}
		this.strokes.clear();
		BitmapDrawable bd = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap,screenSize.getWidth(),screenSize.getHeight(),false));
		bd.setGravity(Gravity.CENTER);
		setBackground(bd);
		invalidate();
	}
	
	public void setPaintListener(PaintListener listener){
        this.paintListener = listener;
    }
	
}
