package com.renriren.story.jingdizhiwa;

import android.content.Context;

import com.renriren.story.StoryEntryCardBase;

/** Preview tile for the Jing Di Zhi Wa story entry. */
public final class JingDiStoryEntryCardView extends StoryEntryCardBase<StoryView> {

    public JingDiStoryEntryCardView(Context context, int headerHeight) {
        super(context, headerHeight, "井底之蛙", new StoryView(context));
    }

    public void bind() {
        preview.resetScene();
    }
}
