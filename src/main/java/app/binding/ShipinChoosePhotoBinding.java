/*
 * Binds the layout R.layout.shipin_choose_photo, which has a ConstraintLayout root, to two image
 * views and a text view. inflate loads the layout and calls bind, which finds the three views by
 * id in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ShipinChoosePhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView statusView;

    @NonNull
    public final TextView textView;

    private ShipinChoosePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageView statusView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.statusView = statusView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipinChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipinChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false; the addView below does it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shipin_choose_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipinChoosePhotoBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.statusView;
            ImageView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The textView field comes from the id textView2, the same id CommonItemXBinding uses
            // for its text view.
            id = R.id.textView2;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ShipinChoosePhotoBinding((ConstraintLayout) rootView, imageView, statusView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
