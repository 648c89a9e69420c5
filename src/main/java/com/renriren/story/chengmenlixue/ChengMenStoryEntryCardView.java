package com.renriren.story.chengmenlixue;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/**
 * Preview tile for the Cheng Men Li Xue story entry. The story has no preview art, so a plain snowy panel
 * stands in for the picture.
 */
public final class ChengMenStoryEntryCardView extends StoryEntryCardBase<StoryEntryCardBase.PreviewPanel> {

    public ChengMenStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "程门立雪", new PreviewPanel(context, 0xFFE3EEF7));
    }

    public void bind() {
        preview.invalidate();
    }
}
