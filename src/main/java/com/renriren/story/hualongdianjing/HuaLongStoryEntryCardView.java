/*
 * Builds the entry-card tile for the 画龙点睛 story: the base card gets the title and an animated
 * preview, and the preview hands every frame to HuaLongSceneRenderer. bind() makes the renderer
 * reload its preferences and then asks for a redraw.
 */
package com.renriren.story.hualongdianjing;

import android.content.Context;
import android.graphics.Canvas;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Hua Long Dian Jing story entry. */
public final class HuaLongStoryEntryCardView extends StoryEntryCardBase<HuaLongStoryEntryCardView.Preview> {

    public HuaLongStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "画龙点睛", new Preview(context));
    }

    public void bind() {
        // Call this when the card is bound so the tile shows the renderer's current state rather
        // than the one loaded at construction.
        preview.refresh();
    }

    /** The card's animated picture, drawn by HuaLongSceneRenderer. */
    static final class Preview extends AnimatedPreview {
        private final HuaLongSceneRenderer scene;

        Preview(Context context) {
            super(context, 0xFFF3E2C7);
            scene = new HuaLongSceneRenderer(context);
        }

        void refresh() {
            // The reload comes before invalidate() so that the frame it triggers draws with the
            // fresh state.
            scene.loadPreferences();
            invalidate();
        }

        @Override
        protected void drawScene(Canvas canvas, int width, int height, float time) {
            // The width, height and time that AnimatedPreview passes in go straight to the
            // renderer; this class draws nothing of its own.
            scene.draw(canvas, width, height, time);
        }
    }
}
