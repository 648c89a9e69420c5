package com.renriren.story.nuwabutian;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for NuWaStoryView. It passes pause, resume and destroy on to the view.
 */
public final class NuWaStoryActivity extends StoryHostActivity<NuWaStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected NuWaStoryView createStoryView(String debugStage) {
        return new NuWaStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(NuWaStoryView view) {
        view.pauseStory();
    }

    @Override
    protected void resumeStory(NuWaStoryView view) {
        view.resumeStory();
    }

    @Override
    protected void stopStory(NuWaStoryView view) {
        view.stopStory();
    }
}
