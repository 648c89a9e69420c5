/*
 * Builds one-pixel-wide or one-pixel-tall RGB_565 gradient strips, wrapped as BitmapDrawables for
 * stretching across a view. Each fills its strip with drawPaint, using a LinearGradient along the
 * long axis. CLAMP holds the first stop's colour before its position and the last stop's after it,
 * so stops starting at .88 leave the first 88% flat.
 */
package com.ralbezo.utility;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;

public class GradientFactory {
	
	/**
	 * color1 fills the top 88%, turns light grey at 92% and ends at baseColor brightened by 10.
	 */
	public static BitmapDrawable createVerticalBevel(int height, int color1, int baseColor) {
		Bitmap bitmap = Bitmap.createBitmap(1, height, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Shader shader = new LinearGradient(
				0, 0, 0, height,
				new int[] { color1, 0xFFBBBBBB, ColorUtil.addBrightness(baseColor, 10) },
				new float[] { .88f, .92f, 1f }, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		
		canvas.drawPaint(paint);
		return new BitmapDrawable(bitmap);
	}
	
	/**
	 * Passing color twice gives one flat colour between the white top edge and the black bottom
	 * edge.
	 */
	public static BitmapDrawable createSimpleVerticalGradient(int height, int color) {
		return createVerticalGradient(height, color, color);
	}
	
	/**
	 * White at the top edge, color from 5%, baseColor by 95%, black at the bottom edge.
	 */
	public static BitmapDrawable createVerticalGradient(int height, int color, int baseColor) {
		Bitmap bitmap = Bitmap.createBitmap(1, height, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Shader shader = new LinearGradient(
				0, 0, 0, height,
				new int[] { 0xFFFFFFFF, color, baseColor, 0xFF000000 },
				new float[] { 0f, .05f, .95f, 1f }, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		canvas.drawPaint(paint);
		return new BitmapDrawable(bitmap);
	}

	/**
	 * The left edge is baseColor at 80%, dark greys follow at 5% and 9%, then color runs from 20%
	 * to the right edge.
	 */
	public static BitmapDrawable createHorizontalGradient(
            int width, int color,
            int baseColor) {
		Bitmap bitmap = Bitmap.createBitmap(width, 1, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Shader shader = new LinearGradient(
				0, 0, width, 0,
				new int[] { ColorUtil.scaleColor(baseColor,  .8f), 0xFF222222, 0xFF444444, color },
				new float[] { 0f, .05f, .09f, .2f }, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		
		canvas.drawPaint(paint);
		return new BitmapDrawable(bitmap);
	}
	
	public static BitmapDrawable createHorizontalSheen(int width, int color,
            int baseColor) {
		Bitmap bitmap = Bitmap.createBitmap(width, 1, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Shader shader = new LinearGradient(
				0, 0, width, 0,
				new int[] { color, ColorUtil.addBrightness(baseColor, 50), ColorUtil.addBrightness(baseColor, 10) },
				new float[] { .88f, .92f, 1f }, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		
		canvas.drawPaint(paint);
		return new BitmapDrawable(bitmap);
	}

	/**
	 * baseColor at 70% at the top, near-black at 4%, mid grey at 9%, then color from 19% down.
	 */
	public static BitmapDrawable createVerticalSheen(int height, int color,
            int baseColor) {
		Bitmap bitmap = Bitmap.createBitmap(1, height, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Shader shader = new LinearGradient(
				0, 0, 0, height,
				new int[] { ColorUtil.scaleColor(baseColor, .7f), 0xFF111111, 0xFF888888, color },
				new float[] { 0, .04f, .09f, .19f }, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		
		canvas.drawPaint(paint);
		return new BitmapDrawable(bitmap);
	}
}
