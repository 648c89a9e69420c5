package com.renriren.story.rooster;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Wen Ji Qi Wu story entry. */
public final class WenJiStoryEntryCardView extends StoryEntryCardBase<AnimatedView> {

    public WenJiStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "闻鸡起舞", new AnimatedView(context));
    }

    public void bind() {
        preview.resetRenderer();
    }
}
