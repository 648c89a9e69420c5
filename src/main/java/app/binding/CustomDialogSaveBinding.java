/*
 * Binds the save dialog layout, R.layout.custom_dialog_save, to typed fields for its buttons,
 * image views, title and action rows. inflate loads the layout and passes the root to bind, which
 * resolves thirteen child views by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The root RelativeLayout is stored twice, as the private root
 * returned by getRoot and as the public containerLayout, so both fields refer to the same view.
 * Fields are final and set only by the private constructor, which is reached only through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogSaveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageButton btnClose;

    /**
     * Bound from the id cancel, so errors for it name cancel rather than this field.
     */
    @NonNull
    public final ImageView cancelImageView;

    @NonNull
    public final LinearLayout colorPicLayout;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final ImageView mcolorpaintImageView;

    @NonNull
    public final ImageView mrotateImageView;

    @NonNull
    public final ImageView msaveImageView;

    @NonNull
    public final ImageView mshareImageView;

    /**
     * Not searched for as a child: bind sets it to the root itself, so any change made through
     * this field applies to the dialog's root view.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final LinearLayout rotateBtn;

    @NonNull
    public final LinearLayout sharePicLayout;

    private CustomDialogSaveBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout bottomLayout, @NonNull ImageButton btnClose,
            @NonNull ImageView cancelImageView, @NonNull LinearLayout colorPicLayout,
            @NonNull LinearLayout confirmLayout, @NonNull ImageView imageView,
            @NonNull TextView mainTitle, @NonNull ImageView mcolorpaintImageView,
            @NonNull ImageView mrotateImageView, @NonNull ImageView msaveImageView,
            @NonNull ImageView mshareImageView, @NonNull RelativeLayout containerLayout,
            @NonNull LinearLayout rotateBtn, @NonNull LinearLayout sharePicLayout) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.btnClose = btnClose;
        this.cancelImageView = cancelImageView;
        this.colorPicLayout = colorPicLayout;
        this.confirmLayout = confirmLayout;
        this.imageView = imageView;
        this.mainTitle = mainTitle;
        this.mcolorpaintImageView = mcolorpaintImageView;
        this.mrotateImageView = mrotateImageView;
        this.msaveImageView = msaveImageView;
        this.mshareImageView = mshareImageView;
        this.containerLayout = containerLayout;
        this.rotateBtn = rotateBtn;
        this.sharePicLayout = sharePicLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CustomDialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the only attach is the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_dialog_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogSaveBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so if both bottomLayout and sharePic are missing only
            // bottomLayout is reported.
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The ids cancel, colorPic, confirm, maintitle and sharePic map to fields with other
            // names, and error messages use the ids.
            id = R.id.cancel;
            ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
            if (cancelImageView == null) {
                break missingId;
            }

            id = R.id.colorPic;
            LinearLayout colorPicLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPicLayout == null) {
                break missingId;
            }

            id = R.id.confirm;
            LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.maintitle;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.mcolorpaint;
            ImageView mcolorpaintImageView = ViewBindings.findChildViewById(rootView, id);
            if (mcolorpaintImageView == null) {
                break missingId;
            }

            id = R.id.mrotate;
            ImageView mrotateImageView = ViewBindings.findChildViewById(rootView, id);
            if (mrotateImageView == null) {
                break missingId;
            }

            id = R.id.msave;
            ImageView msaveImageView = ViewBindings.findChildViewById(rootView, id);
            if (msaveImageView == null) {
                break missingId;
            }

            id = R.id.mshare;
            ImageView mshareImageView = ViewBindings.findChildViewById(rootView, id);
            if (mshareImageView == null) {
                break missingId;
            }

            // The container is the root cast in place rather than looked up, so it can never be
            // reported missing; a root that is not a RelativeLayout throws ClassCastException
            // here, before rotateBtn and sharePic are checked.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.rotateBtn;
            LinearLayout rotateBtn = ViewBindings.findChildViewById(rootView, id);
            if (rotateBtn == null) {
                break missingId;
            }

            id = R.id.sharePic;
            LinearLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharePicLayout == null) {
                break missingId;
            }

            // The root and containerLayout arguments receive the same object.
            return new CustomDialogSaveBinding((RelativeLayout) rootView, bottomLayout, btnClose,
                    cancelImageView, colorPicLayout, confirmLayout, imageView, mainTitle,
                    mcolorpaintImageView, mrotateImageView, msaveImageView, mshareImageView,
                    containerLayout, rotateBtn, sharePicLayout);
        }
        // The message ends with the full resource name, for example
        // fennelor.kidspaint:id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
