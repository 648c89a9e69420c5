/*
 * Holds typed references to the views of the common_dialog layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * finds the close button, content area, progress bar, two lists and title by id, then builds the
 * object through the private constructor. A view that cannot be found makes bind throw with its
 * resource name, so no instance has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final RecyclerView mainRecyclerView;

    /**
     * Set by casting the root view in bind rather than by an id lookup, so it is the same
     * ConstraintLayout that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final TextView title;

    private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar loadingProgressBar,
            @NonNull RecyclerView mainRecyclerView, @NonNull ConstraintLayout rootContainer,
            @NonNull RecyclerView searchRecyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.mainRecyclerView = mainRecyclerView;
        this.rootContainer = rootContainer;
        this.searchRecyclerView = searchRecyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the root view is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that it can shape layout params; the add happens separately
        // below. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written, and the first null one breaks out, leaving id set to
        // the missing view. For example, if mainRecyclerView is absent, searchRecyclerView and
        // title are never looked up.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.mainRecyclerView;
            RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mainRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException when the view passed to bind is not a ConstraintLayout;
            // the root is not checked for null the way the children are.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each constructor argument is non-null.
            return new CommonDialogBinding((ConstraintLayout) rootView, btnClose, contentLayout,
                    loadingProgressBar, mainRecyclerView, rootContainer, searchRecyclerView,
                    title);
        }
        // id still holds the last id tried, and its resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
