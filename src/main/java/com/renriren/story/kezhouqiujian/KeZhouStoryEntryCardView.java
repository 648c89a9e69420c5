/*
 * Builds the Ke Zhou Qiu Jian entry card, whose preview draws through one PieceRenderer. bind
 * calls refresh, which reloads the renderer's pieces and asks for a redraw, and drawScene hands
 * the canvas, size and time to drawBoard.
 */
package com.renriren.story.kezhouqiujian;

import android.content.Context;
import android.graphics.Canvas;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Ke Zhou Qiu Jian story entry. */
public final class KeZhouStoryEntryCardView extends StoryEntryCardBase<KeZhouStoryEntryCardView.Preview> {

    public KeZhouStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "刻舟求剑", new Preview(context));
    }

    public void bind() {
        preview.refresh();
    }

    /** The card's animated picture, drawn by PieceRenderer. */
    static final class Preview extends AnimatedPreview {
        private final PieceRenderer scene;

        Preview(Context context) {
            super(context, 0xFFBFE3F2);
            scene = new PieceRenderer(context);
        }

        void refresh() {
            scene.loadPieces();
            // Invalidating after loadPieces means the redraw it requests draws the reloaded
            // pieces.
            invalidate();
        }

        @Override
        protected void drawScene(Canvas canvas, int width, int height, float time) {
            scene.drawBoard(canvas, width, height, time);
        }
    }
}
