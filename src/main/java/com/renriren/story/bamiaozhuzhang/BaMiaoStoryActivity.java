package com.renriren.story.bamiaozhuzhang;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for SeedlingStoryView. It passes pause, resume and destroy on to the view.
 */
public final class BaMiaoStoryActivity extends StoryHostActivity<SeedlingStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected SeedlingStoryView createStoryView(String debugStage) {
        return new SeedlingStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(SeedlingStoryView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(SeedlingStoryView view) {
        view.resume();
    }

    @Override
    protected void stopStory(SeedlingStoryView view) {
        view.stop();
    }
}
