package com.renriren.story.parent;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the story-book mascot (the little sheep friend) used on the Home adventure tiles and the
 * growth icon: a figure about 360 units tall centred on (x, y), scaled, mirrored when flip is set
 * and gently rocking with the phase.
 */
public final class SceneIllustrator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void drawScene(Canvas canvas, float x, float y, float scale, boolean flip, float phase) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(flip ? -scale : scale, scale);
        canvas.rotate((float) Math.sin(phase) * 6f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF5D4A3F);
        for (float legX : new float[]{-100f, -40f, 40f, 100f}) {
            canvas.drawRoundRect(legX - 16f, 110f, legX + 16f, 180f, 12f, 12f, paint);
        }
        paint.setColor(0xFFFFFBF2);
        canvas.drawOval(-160f, -60f, 160f, 140f, paint);
        paint.setColor(0xFF5D4A3F);
        canvas.drawCircle(130f, -70f, 80f, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(155f, -90f, 16f, paint);
        paint.setColor(0xFF222222);
        canvas.drawCircle(160f, -90f, 8f, paint);
        canvas.restore();
    }
}
