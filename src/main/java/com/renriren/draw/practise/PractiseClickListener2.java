/*
 * Click listener that holds captured state and hands each tap to
 * DrawPractiseActivity.dispatchOptionTap.
 */
package com.renriren.draw.practise;

import android.view.View;

import java.util.Set;

public final class PractiseClickListener2 implements View.OnClickListener {
    public final DrawPractiseActivity activity;
    public final Set answeredIds;
    public final LabelUtils.LabelItem item;
    public final QuestionBuilder.StrokeGroup stats;
    public final StatusOrbView session;

    public PractiseClickListener2(DrawPractiseActivity activity, Set answeredIds, LabelUtils.LabelItem item, QuestionBuilder.StrokeGroup stats, StatusOrbView session) {
        this.activity = activity;
        this.answeredIds = answeredIds;
        this.item = item;
        this.stats = stats;
        this.session = session;
    }

    @Override
    public final void onClick(View view) {
        // All five fields are passed as they were captured, with the tapped view last; the
        // listener has no logic of its own.
        DrawPractiseActivity.dispatchOptionTap(activity, answeredIds, item, stats, session, view);
    }
}
