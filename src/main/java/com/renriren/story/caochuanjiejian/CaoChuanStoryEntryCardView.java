/*
 * Builds the story's entry card with a fixed title and an animated Preview on a fixed background
 * color. Each frame, Preview hands the canvas, size and time to its SceneRenderer. bind makes the
 * renderer reload its assets and invalidates the preview so it redraws.
 */
package com.renriren.story.caochuanjiejian;

import android.content.Context;
import android.graphics.Canvas;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Cao Chuan Jie Jian story entry. */
public final class CaoChuanStoryEntryCardView extends StoryEntryCardBase<CaoChuanStoryEntryCardView.Preview> {

    public CaoChuanStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "草船借箭", new Preview(context));
    }

    public void bind() {
        preview.refresh();
    }

    /** The card's animated picture, drawn by SceneRenderer. */
    static final class Preview extends AnimatedPreview {
        private final SceneRenderer scene;

        Preview(Context context) {
            super(context, 0xFFC9DDEB);
            scene = new SceneRenderer(context);
        }

        void refresh() {
            // Assets are loaded here rather than in the constructor, so the picture depends on
            // bind having been called.
            scene.loadAssets();
            invalidate();
        }

        @Override
        protected void drawScene(Canvas canvas, int width, int height, float time) {
            scene.draw(canvas, width, height, time);
        }
    }
}
