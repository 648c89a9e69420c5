package com.renriren.story.yanerdaoling;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for BellStoryView. It passes pause, resume and destroy on to the view.
 */
public final class YanErStoryActivity extends StoryHostActivity<BellStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected BellStoryView createStoryView(String debugStage) {
        return new BellStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(BellStoryView view) {
        view.onPause();
    }

    @Override
    protected void resumeStory(BellStoryView view) {
        view.onResume();
    }

    @Override
    protected void stopStory(BellStoryView view) {
        view.onStop();
    }
}
