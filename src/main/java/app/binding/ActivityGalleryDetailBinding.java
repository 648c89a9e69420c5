/*
 * Binds the gallery detail screen layout, R.layout.activity_gallery_detail, to typed fields.
 * inflate loads the layout and hands its root to bind, which looks up eleven child views by id and
 * builds the instance only when every one is present. Fields are final and set once in the private
 * constructor, so a binding can only come from bind, directly or through inflate. A missing view
 * makes bind throw a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails the cast with a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.gallery.GalleryPager;

public final class ActivityGalleryDetailBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout editLayout;

    /**
     * The lookup in bind assigns to this custom pager type, so a view with id galleryPager of any
     * other class fails with a ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final GalleryPager galleryPager;

    @NonNull
    public final LinearLayout pageIndexLayout;

    @NonNull
    public final ImageView mdeleteImageView;

    @NonNull
    public final ImageView meditImageView;

    @NonNull
    public final ImageView mshareImageView;

    @NonNull
    public final TextView pageIndexText;

    @NonNull
    public final LinearLayout shareLayout;

    private ActivityGalleryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImageView, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout,
            @NonNull GalleryPager galleryPager, @NonNull LinearLayout pageIndexLayout,
            @NonNull ImageView mdeleteImageView, @NonNull ImageView meditImageView,
            @NonNull ImageView mshareImageView, @NonNull TextView pageIndexText,
            @NonNull LinearLayout shareLayout) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.bottomLayout = bottomLayout;
        this.deleteLayout = deleteLayout;
        this.editLayout = editLayout;
        this.galleryPager = galleryPager;
        this.pageIndexLayout = pageIndexLayout;
        this.mdeleteImageView = mdeleteImageView;
        this.meditImageView = meditImageView;
        this.mshareImageView = mshareImageView;
        this.pageIndexText = pageIndexText;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attach is
        // forced to false so the addView below is the only attach step.
        View root = inflater.inflate(R.layout.activity_gallery_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryDetailBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the error names
            // the first: with both bottomLayout and shareLayout absent, only bottomLayout is
            // reported.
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

            id = R.id.deleteLayout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.galleryPager;
            GalleryPager galleryPager = ViewBindings.findChildViewById(rootView, id);
            if (galleryPager == null) {
                break missingId;
            }

            // The layout id lpageindex differs from the field name pageIndexLayout, and error
            // messages cite the id, not the field.
            id = R.id.lpageindex;
            LinearLayout pageIndexLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageIndexLayout == null) {
                break missingId;
            }

            id = R.id.mdelete;
            ImageView mdeleteImageView = ViewBindings.findChildViewById(rootView, id);
            if (mdeleteImageView == null) {
                break missingId;
            }

            id = R.id.medit;
            ImageView meditImageView = ViewBindings.findChildViewById(rootView, id);
            if (meditImageView == null) {
                break missingId;
            }

            id = R.id.mshare;
            ImageView mshareImageView = ViewBindings.findChildViewById(rootView, id);
            if (mshareImageView == null) {
                break missingId;
            }

            // Likewise the id pageindex backs the field pageIndexText, so a missing text view is
            // reported as pageindex.
            id = R.id.pageindex;
            TextView pageIndexText = ViewBindings.findChildViewById(rootView, id);
            if (pageIndexText == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityGalleryDetailBinding((ConstraintLayout) rootView, backImageView,
                    bottomLayout, deleteLayout, editLayout, galleryPager, pageIndexLayout,
                    mdeleteImageView, meditImageView, mshareImageView, pageIndexText, shareLayout);
        }
        // getResourceName returns the package:type/entry form, so the message reads like "Missing
        // required view with ID: fennelor.kidspaint:id/bottomLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
