/*
 * Forwards each click to StoryLetterTracePanel.handleBrushClick, together with the clicked view
 * and the panel, index array, slot, activity and brush buttons captured at construction.
 */
package com.renriren.story.letter;

import android.app.Activity;
import android.view.View;

public final class TraceClickListener implements View.OnClickListener {
    public final StoryLetterTracePanel panel;
    public final int[] indices;
    public final int slot;
    public final Activity activity;
    public final StoryLetterTracePanel.BrushButton[] glyphs;

    /**
     * The arrays are stored by reference, so later changes the caller makes to indices or glyphs
     * are seen on every click.
     */
    public TraceClickListener(
            StoryLetterTracePanel panel,
            int[] indices,
            int slot,
            Activity activity,
            StoryLetterTracePanel.BrushButton[] glyphs) {
        this.panel = panel;
        this.indices = indices;
        this.slot = slot;
        this.activity = activity;
        this.glyphs = glyphs;
    }

    @Override
    public void onClick(View view) {
        StoryLetterTracePanel.handleBrushClick(panel, indices, slot, activity, glyphs, view);
    }
}
