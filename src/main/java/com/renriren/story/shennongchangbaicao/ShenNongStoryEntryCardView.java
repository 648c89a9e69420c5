package com.renriren.story.shennongchangbaicao;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/**
 * Preview tile for the Shen Nong Chang Bai Cao story entry. The story has no preview art, so a plain green panel
 * stands in for the picture.
 */
public final class ShenNongStoryEntryCardView extends StoryEntryCardBase<StoryEntryCardBase.PreviewPanel> {

    public ShenNongStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "神农尝百草", new PreviewPanel(context, 0xFFCDE8C4));
    }

    public void bind() {
        preview.invalidate();
    }
}
