/*
 * Binds the layout R.layout.common_item_x to an image view, a text view and a voice image view
 * under a ConstraintLayout root. inflate loads the layout and passes its root to bind, which finds
 * the three views by id in order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class CommonItemXBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView voiceImageView;

    private CommonItemXBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull ImageView voiceImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.voiceImageView = voiceImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemXBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemXBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the addView below does the attaching, and that needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.common_item_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemXBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The field textView is looked up under the id textView2, so a missing text view is
            // reported as textView2.
            id = R.id.textView2;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.voiceImageView;
            ImageView voiceImageView = ViewBindings.findChildViewById(rootView, id);
            if (voiceImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; any other root type throws
            // ClassCastException instead of a missing-view error.
            return new CommonItemXBinding((ConstraintLayout) rootView, imageView, textView,
                    voiceImageView);
        }
        // The message ends with the full resource name, for example
        // fennelor.kidspaint:id/voiceImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
