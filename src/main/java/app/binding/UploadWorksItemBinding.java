/*
 * Binds the uploadworks_item layout, a RelativeLayout root with background and preview images, a
 * bottom bar, a tip text, a button and an inner layout. The inflate overloads inflate the layout
 * and pass it to bind, which resolves each child by id in a fixed order and then calls the private
 * constructor. A missing child makes bind throw and name it, so a returned instance has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class UploadWorksItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Filled by casting the root in bind, so it and getRoot() are the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView preImage;

    @NonNull
    public final TextView topTip;

    @NonNull
    public final Button typeBtn;

    @NonNull
    public final LinearLayout uploadWorkReal;

    private UploadWorksItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backImageView, @NonNull LinearLayout bottomLayout,
            @NonNull RelativeLayout container, @NonNull ImageView preImage,
            @NonNull TextView topTip, @NonNull Button typeBtn,
            @NonNull LinearLayout uploadWorkReal) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.bottomLayout = bottomLayout;
        this.container = container;
        this.preImage = preImage;
        this.topTip = topTip;
        this.typeBtn = typeBtn;
        this.uploadWorkReal = uploadWorkReal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadWorksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent. The attach is done below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.uploadworks_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadWorksItemBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set. If preImage is missing, for example,
        // topTip, typeBtn and uploadWorkReal are never looked up.
        missingId: {
            id = R.id.backImageView;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.preImage;
            ImageView preImage = ViewBindings.findChildViewById(rootView, id);
            if (preImage == null) {
                break missingId;
            }

            // The root itself serves as container with no id lookup. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.topTip;
            TextView topTip = ViewBindings.findChildViewById(rootView, id);
            if (topTip == null) {
                break missingId;
            }

            id = R.id.typeBtn;
            Button typeBtn = ViewBindings.findChildViewById(rootView, id);
            if (typeBtn == null) {
                break missingId;
            }

            id = R.id.uploadWorkReal;
            LinearLayout uploadWorkReal = ViewBindings.findChildViewById(rootView, id);
            if (uploadWorkReal == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast a second time for the
            // private rootView field.
            return new UploadWorksItemBinding((RelativeLayout) rootView, backImageView, bottomLayout,
                    container, preImage, topTip, typeBtn, uploadWorkReal);
        }
        // The resource name of the id that was not found is looked up and placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
