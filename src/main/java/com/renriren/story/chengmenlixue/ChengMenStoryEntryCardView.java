package com.renriren.story.chengmenlixue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Cheng Men Li Xue story entry: Yang Shi in his starting colours before the snowy hills. */
public final class ChengMenStoryEntryCardView extends StoryEntryCardBase<ChengMenStoryEntryCardView.Preview> {

    public ChengMenStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "程门立雪", new Preview(context));
    }

    public void bind() {
        preview.invalidate();
    }

    /** The card's animated picture, drawn by the story's own painter in a 320-unit-high design space. */
    static final class Preview extends AnimatedPreview {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] colors = new ChengMenStoryEngine.Coloring().colors;

        Preview(Context context) {
            super(context, 0xFFE3EEF7);
        }

        @Override
        protected void drawScene(Canvas canvas, int width, int height, float time) {
            float s = height / 320f;
            float w = width / s;
            canvas.save();
            canvas.scale(s, s);
            ChengMenScenePainter.drawBackdrop(canvas, paint, w, 320f, time, 0f);
            ChengMenScenePainter.drawFilledRoundRect(canvas, paint, 0f, 250f, w, 330f, 0f, 0xFFF4F8FA);
            ChengMenScenePainter.drawCharacter(canvas, paint, w * 0.5f, 290f, 1.2f, colors, time, 0f, 0.8f, false, false);
            canvas.restore();
        }
    }
}
