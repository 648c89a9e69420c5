package com.renriren.story.shouzhudaitu;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for ShouZhuStoryView. It passes pause and resume on to the view.
 */
public final class ShouZhuStoryActivity extends StoryHostActivity<ShouZhuStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected ShouZhuStoryView createStoryView(String debugStage) {
        return new ShouZhuStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(ShouZhuStoryView view) {
        view.pauseScene();
    }

    @Override
    protected void resumeStory(ShouZhuStoryView view) {
        view.resumeScene();
    }
}
