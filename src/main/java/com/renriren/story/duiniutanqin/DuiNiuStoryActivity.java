package com.renriren.story.duiniutanqin;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for DanceSpec. It passes pause and resume on to the view.
 */
public final class DuiNiuStoryActivity extends StoryHostActivity<DanceSpec> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected DanceSpec createStoryView(String debugStage) {
        return new DanceSpec(this, debugStage);
    }

    @Override
    protected void pauseStory(DanceSpec view) {
        view.pause();
    }

    @Override
    protected void resumeStory(DanceSpec view) {
        view.resume();
    }
}
