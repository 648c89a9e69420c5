/*
 * Binds the dialog_reward_unlock_video_book layout: a FrameLayout root that holds a CardView with
 * a title, a description and two text buttons. inflate creates the tree and bind collects the
 * views, checking each one in a fixed order. A missing child stops the search and raises a
 * NullPointerException that names its id. The root is exposed twice, as getRoot and as rootFrame,
 * and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogRewardUnlockVideoBookBinding implements ViewBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnUnlock;

    @NonNull
    public final CardView card;

    /**
     * Set from the root view itself in bind rather than found by id, so it is identical to the
     * object returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final FrameLayout rootLayout;

    private DialogRewardUnlockVideoBookBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView btnCancel,
            @NonNull TextView btnUnlock,
            @NonNull CardView card,
            @NonNull FrameLayout rootFrame,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnUnlock = btnUnlock;
        this.card = card;
        this.rootFrame = rootFrame;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRewardUnlockVideoBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardUnlockVideoBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in this call; the parent, when given, only supplies
        // LayoutParams, and attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_reward_unlock_video_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRewardUnlockVideoBookBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out of this labeled block. id then still holds
        // that lookup's id, so the thrown message names the missing view, for example btnUnlock
        // when only that one is absent.
        missingId:
        {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnUnlock;
            TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.card;
            // The generic lookup result is cast to CardView, so a view with this id of another
            // class throws ClassCastException here.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // findChildViewById never returns rootView itself, so the root is cast instead. A root
            // of another class throws ClassCastException, and id keeps its last value, because no
            // missing-id path is involved.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached once all four children were found.
            return new DialogRewardUnlockVideoBookBinding((FrameLayout) rootView, btnCancel, btnUnlock,
                    card, rootFrame, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
