package com.renriren.story.hualongdianjing;

import com.renriren.story.StoryHostActivity;

/**
 * Portrait, full-screen host for HuaLongStoryView. It passes pause, resume and destroy on to the view.
 */
public final class HuaLongStoryActivity extends StoryHostActivity<HuaLongStoryView> {
    public static final String DEBUG_STAGE_EXTRA = StoryHostActivity.DEBUG_STAGE_EXTRA;

    @Override
    protected HuaLongStoryView createStoryView(String debugStage) {
        return new HuaLongStoryView(this, debugStage);
    }

    @Override
    protected void pauseStory(HuaLongStoryView view) {
        view.pause();
    }

    @Override
    protected void resumeStory(HuaLongStoryView view) {
        view.resume();
    }

    @Override
    protected void stopStory(HuaLongStoryView view) {
        view.dispose();
    }
}
