package com.ff;

import android.app.Activity;
import android.view.View;

/**
 * The notice's close icon: the only way out of NotifyView (it swallows Back). qz and data are the notice's, as
 * NotifyView got them; closing is the same for every notice.
 */
public class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseClickListener(Activity activity, int qz, NotifyData data) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
