/*
 * Binds the views of the R.layout.dialog_about_kids_paint_bottom layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by id and throws as soon as one is
 * absent. The private constructor is reached only through bind, and the root LinearLayout doubles
 * as contentLayout, so getRoot and contentLayout return one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class AboutDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView aboutScrollView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance comes from bind, which has already rejected any absent view
     * before calling it.
     */
    private AboutDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout contentLayout,
        @NonNull NestedScrollView aboutScrollView,
        @NonNull ImageView closeButton,
        @NonNull TextView okButton,
        @NonNull TextView messageText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.aboutScrollView = aboutScrollView;
        this.closeButton = closeButton;
        this.okButton = okButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed with attachToRoot false, so the root's layout parameters are built
        // for that parent without adding the view. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_about_kids_paint_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutDialogBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout; this cast runs
        // before any lookup.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id = R.id.aboutScrollView;
        // Lookups run in this fixed order, and the first absent view ends bind, so the views after
        // it are not checked.
        NestedScrollView aboutScrollView = ViewBindings.findChildViewById(rootView, id);
        if (aboutScrollView == null) {
            String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        id = R.id.btnAboutClose;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            // For example, with btnAboutClose absent, the message ends with the package name
            // followed by :id/btnAboutClose, and tvAboutMsg and tvAboutTitle are never searched.
            String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        id = R.id.btnAboutOK;
        TextView okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        id = R.id.tvAboutMsg;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        id = R.id.tvAboutTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        // The root is passed twice, as rootView and as contentLayout, because both name the same
        // LinearLayout.
        return new AboutDialogBinding(
            contentLayout,
            contentLayout,
            aboutScrollView,
            closeButton,
            okButton,
            messageText,
            titleText
        );
    }
}
