package com.renriren.story.yugongyishan;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for YuGongStoryView. It passes pause, resume and destroy on to the view.
 */
public final class YuGongStoryActivity extends StoryHostActivity<YuGongStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected YuGongStoryView createStoryView(String debugStage) {
        return new YuGongStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(YuGongStoryView view) {
        view.onPauseStory();
    }

    @Override
    protected void resumeStory(YuGongStoryView view) {
        view.onResumeStory();
    }

    @Override
    protected void stopStory(YuGongStoryView view) {
        view.onDestroyStory();
    }
}
