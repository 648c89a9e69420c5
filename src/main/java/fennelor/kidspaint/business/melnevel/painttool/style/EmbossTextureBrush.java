/*
 * Strokes the touch path with an embossed line filled by a texture. The emboss mask is set once in
 * the constructor. Stroke width and a scaled, repeating texture shader are rebuilt on every
 * touchDown from the current width.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ThumbnailUtils;
import android.view.View;

public class EmbossTextureBrush extends PaintStyle {

	private Bitmap bitmap;

	/**
	 * A basic textured brush that creates shiny lines using a texture.
	 */
	public EmbossTextureBrush(View view, Canvas canvas, Bitmap bitmap) {
		super(view, canvas);

		this.bitmap = bitmap;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);

		// create the filter (will be used in all future strokes)
		float[] light = new float[] { 8, 8, 8 };
		EmbossMaskFilter emboss = new EmbossMaskFilter(light, 0.1f, 5, 7);
		paint.setMaskFilter(emboss);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);

		int w = (int) (1.5f * super.width);
		// minimum width of 1
		if (w < 1) {
			w = 1;
		}
		paint.setStrokeWidth(w);

		// The texture is shrunk to w pixels wide with its aspect ratio kept, so a 200x100 bitmap
		// at w 15 becomes 15x7. Math.max keeps a very wide bitmap at least 1 pixel tall.
		paint.setShader(new BitmapShader(ThumbnailUtils.extractThumbnail(
				bitmap, w, Math.max(1, bitmap.getHeight() * w / bitmap.getWidth())),
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
	}
}
