package com.renriren.story.wuyaheshui;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Wu Ya He Shui story entry. */
public final class CrowStoryEntryCardView extends StoryEntryCardBase<CrowView> {

    public CrowStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "乌鸦喝水", new CrowView(context));
    }

    public void bind() {
        preview.refresh();
    }
}
