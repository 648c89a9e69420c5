package com.renriren.story.nangyingyedu;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for NangYingStoryView. It passes pause, resume and destroy on to the view.
 */
public final class NangYingStoryActivity extends StoryHostActivity<NangYingStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected NangYingStoryView createStoryView(String debugStage) {
        return new NangYingStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(NangYingStoryView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(NangYingStoryView view) {
        view.resume();
    }

    @Override
    protected void stopStory(NangYingStoryView view) {
        view.stop();
    }
}
