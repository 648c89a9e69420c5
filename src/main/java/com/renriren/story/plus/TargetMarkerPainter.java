package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Marks the spot the friend walks to next on the travel layer: a pulsing ring with a dot. */
final class TargetMarkerPainter {
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TargetMarkerPainter() {
    }

    static void draw(Canvas canvas, ProgressStore progress, StoryPlusConfig.Stage stage, float x, float y, float time) {
        if (stage == null || progress.isStageComplete(stage)) return;
        float pulse = (float) Math.sin(time * 3f) * 4f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xCCFFFFFF);
        canvas.drawCircle(x, y, 26f + pulse, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFF8A65);
        canvas.drawCircle(x, y, 9f, paint);
    }
}
