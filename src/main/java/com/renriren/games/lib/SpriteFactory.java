/*
 * Static helpers that build scaled textures and bitmap-backed text objects from engine resource
 * frames, draw a texture at its own size, and map between int constants and public field names by
 * reflection. createBitmapText gives the text object a painter that ignores the string and draws a
 * bitmap with fixed bounds, so an image can go wherever a text object is expected.
 */
package com.renriren.games.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;
import com.cysano.Texture;

import java.lang.reflect.Field;

public class SpriteFactory {

	public static TextBase createBitmapText(int id, int w, int h) {
		Bitmap bmp = GameEngine.getDefaultResource().getFrame(id).decodeBitmap();
		bmp = Bitmap.createScaledBitmap(bmp, w, h, true);
		TextBase text = TextBase.createText("DIRTY HACK");
		final int _w = w;
		final int _h = h;
		text.setPainter(new TextPainter() {
			int width;
			int height;
			Bitmap bitmap;
			TextBase textBase;

			@Override
			public void render(Canvas canvas, float xpos, float ypos, String str) {
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				// Draws at the canvas origin whatever xpos, ypos or str are.
				canvas.drawBitmap(bitmap, 0, 0, paint);
			}

			@Override
			public void setTextObject(TextBase obj) {
				textBase = obj;
			}

			@Override
			public TextBase getTextObject() {
				return textBase;
			}

			@Override
			public void getTextBounds(String str, int start, int end, Rect bounds) {
				// Bounds are always 0,0 to the configured size, so measuring the text yields w by
				// h.
				bounds.left = 0;
				bounds.top = 0;
				bounds.right = width;
				bounds.bottom = height;
			}

			// Anonymous classes cannot take constructor arguments, so configure stores the bitmap
			// and size and returns this for setPainter.
			public TextPainter configure(Bitmap bmp, int w, int h) {
				bitmap = bmp;
				width = w;
				height = h;
				return this;
			}

			@Override
			public void setColor(int color) {
			}

			@Override
			public void setSize(float size) {
			}

			@Override
			public void setTypeface(Typeface face) {
			}

			@Override
			public Typeface getTypeface() {
				return null;
			}

			@Override
			public int getColor() {
				return 0;
			}

			@Override
			public float getSize() {
				return 12;
			}
		}.configure(bmp, _w, _h));
		return text;
	}

	public static Texture createScaledTexture(int i, int w, int h) {
		Bitmap bmp = GameEngine.getDefaultResource().getFrame(i).decodeBitmap();
		bmp = Bitmap.createScaledBitmap(bmp, w, h, true);
		return Texture.createFromBitmap(bmp);
	}

	public static void drawTexture(Texture texture, int i, int j, float angle) {
		texture.drawRoundedRectangle(i, j,
				texture.getWidth(), texture.getHeight(), angle);
	}

	public static <K> String getConstantName(Class<K> clazz, int value) {
		// 常量值为-1（BETA专用）
		if (value == -1) {
			return "BETA";
		}
		K obj;
		try {
			obj = clazz.newInstance();
			Field[] fields = clazz.getFields();
			for (Field f : fields) {
				// The first public field, inherited ones included, whose int value matches wins; a
				// public field that cannot be read as an int throws and ends the whole search.
				if (f.getInt(obj) == value) {
					return f.getName();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when nothing matched or reflection failed; the exception carries no message.
		throw new RuntimeException();
	}

	public static <K> int getConstantValue(Class<K> clazz, String key) {
		// 常量值为-1（BETA专用）
		if (key.equals("BETA")) {
			return -1;
		}

		K obj;
		try {
			obj = clazz.newInstance();
			Field f = clazz.getField(key);
			return f.getInt(obj);
		} catch (Exception e) {
			// Any failure, such as a missing field or no usable no-arg constructor, becomes a
			// RuntimeException whose message is the key followed by "--".
			throw new RuntimeException(key + "--");
		}

	}

}
