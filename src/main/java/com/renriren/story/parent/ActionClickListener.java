/*
 * Captures the dialog, store, keepsake identifiers and status and action views at construction,
 * and on click hands all of them plus the clicked view to StoryLongImageDialog.generateAndShare,
 * doing no work of its own.
 */
package com.renriren.story.parent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Forwards a click together with the captured dialog state to StoryLongImageDialog.generateAndShare. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final MemoryStore controller;
    public final String keepsakeId;
    public final String keepsakeFingerprint;
    public final TextView status;
    public final ImageView saveIcon;
    public final LinearLayout actions;
    /**
     * Forwarded unchanged as the share argument.
     */
    public final boolean share;

    /**
     * Stores the given references as they are, with no null checks.
     */
    public ActionClickListener(final Activity activity,
                        final Dialog dialog,
                        final MemoryStore controller,
                        final String keepsakeId,
                        final String keepsakeFingerprint,
                        final TextView status,
                        final ImageView saveIcon,
                        final LinearLayout actions,
                        final boolean share) {
        this.activity = activity;
        this.dialog = dialog;
        this.controller = controller;
        this.keepsakeId = keepsakeId;
        this.keepsakeFingerprint = keepsakeFingerprint;
        this.status = status;
        this.saveIcon = saveIcon;
        this.actions = actions;
        this.share = share;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is passed as the final argument after the captured state.
        StoryLongImageDialog.generateAndShare(activity, dialog, controller, keepsakeId,
                keepsakeFingerprint, status, saveIcon, actions, share, view);
    }
}
