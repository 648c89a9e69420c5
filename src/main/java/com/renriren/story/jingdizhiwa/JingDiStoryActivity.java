package com.renriren.story.jingdizhiwa;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for WellStoryView. It passes pause, resume and destroy on to the view.
 */
public final class JingDiStoryActivity extends StoryHostActivity<WellStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected WellStoryView createStoryView(String debugStage) {
        return new WellStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(WellStoryView view) {
        view.onPause();
    }

    @Override
    protected void resumeStory(WellStoryView view) {
        view.onResume();
    }

    @Override
    protected void stopStory(WellStoryView view) {
        view.release();
    }
}
