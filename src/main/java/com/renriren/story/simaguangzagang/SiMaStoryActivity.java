package com.renriren.story.simaguangzagang;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for StoryView2. It passes pause, resume and destroy on to the view.
 */
public final class SiMaStoryActivity extends StoryHostActivity<StoryView2> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected StoryView2 createStoryView(String debugStage) {
        return new StoryView2(this, debugStage);
    }

    @Override
    protected void pauseStory(StoryView2 view) {
        view.pause();
    }

    @Override
    protected void resumeStory(StoryView2 view) {
        view.resume();
    }

    @Override
    protected void stopStory(StoryView2 view) {
        view.stop();
    }
}
