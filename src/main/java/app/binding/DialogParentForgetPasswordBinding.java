/*
 * Binds the layout R.layout.dialog_parent_forget_password, whose root is a ScrollView, to a
 * button, four text views and one plain View. inflate loads the layout and hands its root to bind,
 * which finds the six children by id in a fixed order and throws a NullPointerException naming the
 * first missing id. getRoot returns the same ScrollView that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogParentForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnIKnow;

    @NonNull
    public final TextView tvCopyTips;

    @NonNull
    public final TextView tvDialogDesc;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvWechatId;

    /**
     * Typed as a plain View, so a view of any class with id vAccentCircle satisfies the lookup;
     * bind only checks that it exists.
     */
    @NonNull
    public final View accentCircle;

    private DialogParentForgetPasswordBinding(@NonNull ScrollView rootView,
            @NonNull Button btnIKnow, @NonNull TextView tvCopyTips, @NonNull TextView tvDialogDesc,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvWechatId,
            @NonNull View accentCircle) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
        this.tvCopyTips = tvCopyTips;
        this.tvDialogDesc = tvDialogDesc;
        this.tvDialogTitle = tvDialogTitle;
        this.tvWechatId = tvWechatId;
        this.accentCircle = accentCircle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogParentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogParentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false; the addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_parent_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogParentForgetPasswordBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Order matters only for the error: if both btnIKnow and tvCopyTips are absent,
            // btnIKnow is the one reported.
            id = R.id.btnIKnow;
            Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.tvCopyTips;
            TextView tvCopyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyTips == null) {
                break missingId;
            }

            id = R.id.tvDialogDesc;
            TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDesc == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvWechatId;
            TextView tvWechatId = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatId == null) {
                break missingId;
            }

            // The id is vAccentCircle while the field is accentCircle; errors cite the id.
            id = R.id.vAccentCircle;
            View accentCircle = ViewBindings.findChildViewById(rootView, id);
            if (accentCircle == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here, after all six
            // lookups have passed.
            return new DialogParentForgetPasswordBinding((ScrollView) rootView, btnIKnow,
                    tvCopyTips, tvDialogDesc, tvDialogTitle, tvWechatId, accentCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
