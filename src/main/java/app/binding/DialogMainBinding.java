/*
 * Binds the views of R.layout.cpv_dialog_main_x to typed final fields: a RelativeLayout root, a
 * LinearLayout, a FrameLayout and four TextViews. inflate creates the tree and passes its root to
 * bind. bind checks six ids in a fixed order inside a labeled block and throws one
 * NullPointerException naming the first id it cannot find. The root is kept twice, as rootView and
 * rootRelative.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Bound from R.id.confirm; randomText, styleText and titleText come from R.id.random,
     * R.id.style and R.id.title.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final FrameLayout mainFrame;

    /**
     * Not looked up by id; bind stores the root view here, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootRelative;

    @NonNull
    public final TextView randomText;

    @NonNull
    public final TextView styleText;

    @NonNull
    public final TextView titleText;

    private DialogMainBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout bottomLayout,
        @NonNull TextView confirmButton,
        @NonNull FrameLayout mainFrame,
        @NonNull RelativeLayout rootRelative,
        @NonNull TextView randomText,
        @NonNull TextView styleText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.mainFrame = mainFrame;
        this.rootRelative = rootRelative;
        this.randomText = randomText;
        this.styleText = styleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here, so parent only shapes the layout parameters.
        // Attaching, when asked, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.cpv_dialog_main_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // A break from any lookup jumps past the return, straight to the throw that follows this
        // block.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.mainFrame;
            FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainFrame == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout causes ClassCastException here, but only once
            // bottomLayout, confirm and mainFrame have all been found.
            RelativeLayout rootRelative = (RelativeLayout) rootView;

            id = R.id.random;
            TextView randomText = ViewBindings.findChildViewById(rootView, id);
            if (randomText == null) {
                break missingId;
            }

            id = R.id.style;
            TextView styleText = ViewBindings.findChildViewById(rootView, id);
            if (styleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogMainBinding(
                (RelativeLayout) rootView,
                bottomLayout,
                confirmButton,
                mainFrame,
                rootRelative,
                randomText,
                styleText,
                titleText
            );
        }

        // For example, with R.id.style absent, the message ends with :id/style after the package
        // name, and R.id.title is never searched.
        String missingResource = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }
}
