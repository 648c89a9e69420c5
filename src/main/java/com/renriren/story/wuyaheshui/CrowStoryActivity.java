package com.renriren.story.wuyaheshui;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for CrowStoryView. It passes pause, resume and destroy on to the view.
 */
public final class CrowStoryActivity extends StoryHostActivity<CrowStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected CrowStoryView createStoryView(String debugStage) {
        return new CrowStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(CrowStoryView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(CrowStoryView view) {
        view.resume();
    }

    @Override
    protected void stopStory(CrowStoryView view) {
        view.stop();
    }
}
