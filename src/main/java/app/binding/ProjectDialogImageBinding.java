/*
 * Binds the project_dialog_image layout: a RelativeLayout root holding a close button image and a
 * main image. inflate builds the tree and passes it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ProjectDialogImageBinding implements ViewBinding {

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private final RelativeLayout rootLayout;

    private ProjectDialogImageBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView btnClose,
            @NonNull ImageView imageView
    ) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProjectDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent; the root then gets no LayoutParams from its XML attributes
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectDialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, since its last argument is always false; attaching
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.project_dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectDialogImageBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so a break out of this block leaves it naming the
        // missing view.
        missingId:
        {
            id = R.id.btnClose;
            // Searches only the root's descendants; a same-id view that is not an ImageView throws
            // ClassCastException.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
            return new ProjectDialogImageBinding((RelativeLayout) rootView, btnClose, imageView);
        }
        // Turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
