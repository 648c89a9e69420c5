package com.renriren.story.rooster;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for WenJiStoryView. It passes pause, resume and destroy on to the view.
 */
public final class WenJiStoryActivity extends StoryHostActivity<WenJiStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected WenJiStoryView createStoryView(String debugStage) {
        return new WenJiStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(WenJiStoryView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(WenJiStoryView view) {
        view.resume();
    }

    @Override
    protected void stopStory(WenJiStoryView view) {
        view.stop();
    }
}
