/*
 * Binds the views of the nsd_detail_item_rv_water_fall layout: a RelativeLayout root holding two
 * images, a title, a top bar and two plain views. The one-argument inflate goes through
 * inflateWithParent, which builds the tree and passes it to bind. bind checks each child by id in
 * a fixed order and throws a NullPointerException naming the first missing one. rootFrame and the
 * private root are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class NsdDetailItemRvWaterFallBinding implements ViewBinding {

    @NonNull
    public final ImageView iv_item_water_fall;

    /**
     * Assigned from the root itself in bind, not found by id, so it is identical to getRoot's
     * result.
     */
    @NonNull
    public final RelativeLayout rootFrame;

    @NonNull
    public final ImageView iv_start;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Typed as plain View, so any view class with this id is accepted without a cast failure.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    private final RelativeLayout rootLayout;

    private NsdDetailItemRvWaterFallBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iv_item_water_fall,
            @NonNull RelativeLayout rootFrame,
            @NonNull ImageView iv_start,
            @NonNull TextView titleTv,
            @NonNull LinearLayout topLayout,
            @NonNull View view1,
            @NonNull View view2
    ) {
        this.rootLayout = rootLayout;
        this.iv_item_water_fall = iv_item_water_fall;
        this.rootFrame = rootFrame;
        this.iv_start = iv_start;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NsdDetailItemRvWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument inflate here is named inflateWithParent. Passing a null parent leaves
        // the root without LayoutParams from its XML attributes.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static NsdDetailItemRvWaterFallBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in this call; a true attachToParent is handled below and
        // throws at addView when parent is null.
        View root = inflater.inflate(R.layout.nsd_detail_item_rv_water_fall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsdDetailItemRvWaterFallBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; breaking out of this block on the first null leaves it
        // naming that view for the exception.
        missingId:
        {
            id = R.id.iv_item_water_fall;
            ImageView iv_item_water_fall = ViewBindings.findChildViewById(rootView, id);
            if (iv_item_water_fall == null) {
                break missingId;
            }

            // The root is cast because findChildViewById skips rootView itself. id is not changed,
            // so a root that is not a RelativeLayout throws ClassCastException, not the missing-id
            // error.
            RelativeLayout rootFrame = (RelativeLayout) rootView;

            id = R.id.iv_start;
            ImageView iv_start = ViewBindings.findChildViewById(rootView, id);
            if (iv_start == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.view1;
            // Declared as View, so this lookup can fail only by the id being absent, never by a
            // class mismatch.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is passed twice, as rootLayout
            // and as rootFrame.
            return new NsdDetailItemRvWaterFallBinding((RelativeLayout) rootView, iv_item_water_fall, rootFrame,
                    iv_start, titleTv, topLayout, view1, view2);
        }
        // Builds the message from the package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
