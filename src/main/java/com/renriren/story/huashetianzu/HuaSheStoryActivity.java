package com.renriren.story.huashetianzu;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for StoryStageView. It passes pause, resume and destroy on to the view.
 */
public final class HuaSheStoryActivity extends StoryHostActivity<StoryStageView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected StoryStageView createStoryView(String debugStage) {
        return new StoryStageView(this, debugStage);
    }

    @Override
    protected void pauseStory(StoryStageView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(StoryStageView view) {
        view.resume();
    }

    @Override
    protected void stopStory(StoryStageView view) {
        view.release();
    }
}
