/*
 * Binds the two views of the item_book_thumbnail layout, an image and an index label, under a
 * LinearLayout root. The same inflate-then-bind path as the other bindings applies: bind looks up
 * both children in turn and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ItemBookThumbnailBinding implements ViewBinding {

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    private final LinearLayout rootLayout;

    private ItemBookThumbnailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView ivThumb,
            @NonNull TextView tvIndex
    ) {
        this.rootLayout = rootLayout;
        this.ivThumb = ivThumb;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBookThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; when attachToParent is true, the root is added below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_book_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookThumbnailBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id of the last lookup, so leaving this block by break names the missing
        // view in the exception.
        missingId:
        {
            id = R.id.ivThumb;
            // Searches only the root's descendants, and the result is cast to ImageView.
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemBookThumbnailBinding((LinearLayout) rootView, ivThumb, tvIndex);
        }
        // The message carries the resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
