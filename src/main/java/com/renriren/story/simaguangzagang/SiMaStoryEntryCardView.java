package com.renriren.story.simaguangzagang;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Si Ma Guang Za Gang story entry. */
public final class SiMaStoryEntryCardView extends StoryEntryCardBase<StoryView> {

    public SiMaStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "司马光砸缸", new StoryView(context));
    }

    public void bind() {
        preview.refresh();
    }
}
