/*
 * Binds the views of R.layout.melnevel_background_dialog_x to typed final fields: a FrameLayout
 * root, a ConstraintLayout, two RecyclerViews, a divider and four ImageViews. inflate builds the
 * tree and passes its root to bind. bind checks each required id in turn inside one labeled block;
 * on the first absent view it leaves the block and throws a single NullPointerException naming
 * that id. The root FrameLayout is stored twice, as rootView and rootFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class BackgroundDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout backgroundActionLayout;

    @NonNull
    public final ImageView backgroundCameraButton;

    @NonNull
    public final ImageView backgroundColorMoreButton;

    /**
     * Not looked up by id; bind sets it to the root view itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView backgroundPhotoButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * Declared as a plain View, so any view type under R.id.colorTextureDivider satisfies the
     * lookup.
     */
    @NonNull
    public final View colorTextureDivider;

    @NonNull
    public final RecyclerView colorsRecyclerView;

    /**
     * Bound from R.id.mainView, which in this layout must be a ConstraintLayout; SandDrawBinding
     * binds the same id constant as a PaletteView.
     */
    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final RecyclerView textureRecyclerView;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private BackgroundDialogBinding(
        @NonNull FrameLayout rootView,
        @NonNull LinearLayout backgroundActionLayout,
        @NonNull ImageView backgroundCameraButton,
        @NonNull ImageView backgroundColorMoreButton,
        @NonNull FrameLayout rootFrame,
        @NonNull ImageView backgroundPhotoButton,
        @NonNull ImageView closeButton,
        @NonNull View colorTextureDivider,
        @NonNull RecyclerView colorsRecyclerView,
        @NonNull ConstraintLayout mainView,
        @NonNull RecyclerView textureRecyclerView
    ) {
        this.rootView = rootView;
        this.backgroundActionLayout = backgroundActionLayout;
        this.backgroundCameraButton = backgroundCameraButton;
        this.backgroundColorMoreButton = backgroundColorMoreButton;
        this.rootFrame = rootFrame;
        this.backgroundPhotoButton = backgroundPhotoButton;
        this.closeButton = closeButton;
        this.colorTextureDivider = colorTextureDivider;
        this.colorsRecyclerView = colorsRecyclerView;
        this.mainView = mainView;
        this.textureRecyclerView = textureRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent without adding the view. Attaching is left to addView below, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.melnevel_background_dialog_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // Any break missingId skips the return and lands on the throw after this block, so a
        // successful run never reaches the throw and a failed one never builds a binding.
        missingId: {
            id = R.id.backgroundActionLayout;
            LinearLayout backgroundActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundActionLayout == null) {
                break missingId;
            }

            id = R.id.background_camera;
            ImageView backgroundCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCameraButton == null) {
                break missingId;
            }

            id = R.id.background_color_more;
            ImageView backgroundColorMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorMoreButton == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a FrameLayout raises
            // ClassCastException only after the first three lookups succeed. If
            // backgroundActionLayout is absent, for example, the NullPointerException comes first.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.background_photo;
            ImageView backgroundPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPhotoButton == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.colorTextureDivider;
            View colorTextureDivider = ViewBindings.findChildViewById(rootView, id);
            if (colorTextureDivider == null) {
                break missingId;
            }

            id = R.id.colorsRecyclerView;
            RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (colorsRecyclerView == null) {
                break missingId;
            }

            id = R.id.mainView;
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.textureRecyclerView;
            RecyclerView textureRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textureRecyclerView == null) {
                break missingId;
            }

            // rootView is cast again here, and rootFrame holds the same object, so both fields
            // refer to one FrameLayout.
            return new BackgroundDialogBinding(
                (FrameLayout) rootView,
                backgroundActionLayout,
                backgroundCameraButton,
                backgroundColorMoreButton,
                rootFrame,
                backgroundPhotoButton,
                closeButton,
                colorTextureDivider,
                colorsRecyclerView,
                mainView,
                textureRecyclerView
            );
        }

        // Reached only through a break. For example, with btnClose absent, the message ends in
        // :id/btnClose after the package name, and the four later ids are never searched.
        String missingResource = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }
}
