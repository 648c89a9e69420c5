package com.renriren.story.huashetianzu;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Hua She Tian Zu story entry. */
public final class HuaSheStoryEntryCardView extends StoryEntryCardBase<HuaSheStoryView> {

    public HuaSheStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "画蛇添足", new HuaSheStoryView(context));
    }

    public void bind() {
        preview.refreshBackdrop();
    }
}
