package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ThumbnailUtils;
import android.view.View;

public class TexturedBrush extends PaintStyle {

	private Bitmap bitmap;
	private int strokeColor = Color.TRANSPARENT;

	/**
	 * A basic textured brush that uses a texture.
	 */
	public TexturedBrush(View view, Canvas canvas, Bitmap bitmap) {
		super(view, canvas);

		this.bitmap = bitmap;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);

		// A transparent colour means random, so a new colour is picked on every touch down.
		if (color == Color.TRANSPARENT) {
			strokeColor = randomColor();
		} else {
			strokeColor = color;
		}

		// Multiplying by 0 drops the texture's own RGB and adds strokeColor. Every texel therefore
		// becomes strokeColor, while the texture's alpha keeps its shape.
		ColorFilter colorFilter = new LightingColorFilter(0x000000, strokeColor);
		paint.setColorFilter(colorFilter);

		// The stroke is 2.5 times the base width, e.g. 4 gives 10. Truncation to int can reach 0,
		// hence the floor of 1.
		int w = (int) (2.5f * super.width);
		// minimum width of 1
		if (w < 1) {
			w = 1;
		}
		paint.setStrokeWidth(w);

		paint.setShader(new BitmapShader(ThumbnailUtils.extractThumbnail(
				bitmap, w, Math.max(1, bitmap.getHeight() * w / bitmap.getWidth())),
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
	}
}
