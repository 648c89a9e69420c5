/*
 * Spins a clamped bitmap shader around a fixed point and installs it on the owner's paint on every
 * update, so whatever the owner fills shows a turning image.
 */
package com.renriren.sports.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;

import com.renriren.engine.Event;
import com.renriren.engine.Graphics;

public class SpinningBackground {
	private Event owner;
	private Bitmap bitmap;
	private BitmapShader shader;
	private Matrix matrix;
	private int angle;

	public SpinningBackground(Event owner) {
		this.owner = owner;
		matrix = new Matrix();
		bitmap = Graphics.loadBitmap(0);
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	public SpinningBackground(Event owner, int id) {
		this.owner = owner;
		matrix = new Matrix();
		bitmap = Graphics.loadBitmap(id);
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	/**
	 * Each call adds one degree. Points are mapped by moving the bitmap centre to the origin,
	 * scaling by 2, rotating, then placing it at spawnX and the owner's vertical middle;
	 * preTranslate runs first though written second.
	 */
	public void update() {
		angle += 1;
		matrix.reset();
        matrix.postScale(2, 2);
        matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
        matrix.postRotate(angle);
        matrix.postTranslate(Graphics.spawnX, owner.getY() + (owner.getBoundsHeight() / 2));
		shader.setLocalMatrix(matrix);
		
		owner.updateSize().getPaint().setShader(shader);
	}
}
