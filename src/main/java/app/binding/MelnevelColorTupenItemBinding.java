/*
 * Gives typed access to the seven child views of the melnevel_color_tupen_item layout. The two
 * inflate overloads create that tree and then call bind. bind looks each child up by id in a fixed
 * order and constructs the binding only when all of them exist. If a child is missing, it throws a
 * NullPointerException whose message is built from the id of the first absent view.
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

/**
 * Typed references to the views of R.layout.melnevel_color_tupen_item. The root ConstraintLayout
 * has no field of its own and is reached through getRoot.
 */
public final class MelnevelColorTupenItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imgbk;

    @NonNull
    public final ImageView imgok;

    @NonNull
    public final LinearLayout lockLayout;

    @NonNull
    public final LinearLayout mainPanel;

    @NonNull
    public final TextView mdescription;

    @NonNull
    public final ImageView micon;

    @NonNull
    public final TextView vipTextView;

    /**
     * Keeps the root under its concrete ConstraintLayout type; it is the same object bind
     * received, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private MelnevelColorTupenItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imgbk,
            @NonNull ImageView imgok,
            @NonNull LinearLayout lockLayout,
            @NonNull LinearLayout mainPanel,
            @NonNull TextView mdescription,
            @NonNull ImageView micon,
            @NonNull TextView vipTextView
    ) {
        this.rootLayout = rootLayout;
        this.imgbk = imgbk;
        this.imgok = imgok;
        this.lockLayout = lockLayout;
        this.mainPanel = mainPanel;
        this.mdescription = mdescription;
        this.micon = micon;
        this.vipTextView = vipTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MelnevelColorTupenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no LayoutParams from its XML attributes until
        // it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelnevelColorTupenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because its last argument is always false; attaching,
        // if asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.melnevel_color_tupen_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelnevelColorTupenItemBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks out of this labeled block with id still set to the id
        // just searched. The lookups after it are skipped, so only the first missing view is
        // reported.
        missingId:
        {
            id = R.id.imgbk;
            // findChildViewById searches the descendants of rootView but not rootView itself. Its
            // result is cast to the declared type, so an id reused on a view of another class
            // throws ClassCastException.
            ImageView imgbk = ViewBindings.findChildViewById(rootView, id);
            if (imgbk == null) {
                break missingId;
            }

            id = R.id.imgok;
            ImageView imgok = ViewBindings.findChildViewById(rootView, id);
            if (imgok == null) {
                break missingId;
            }

            id = R.id.lockLayout;
            LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
            if (lockLayout == null) {
                break missingId;
            }

            // The XML id is main_panel while the field is mainPanel. A missing view here is
            // reported under the resource name, ending in id/main_panel.
            id = R.id.main_panel;
            LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
            if (mainPanel == null) {
                break missingId;
            }

            id = R.id.mdescription;
            TextView mdescription = ViewBindings.findChildViewById(rootView, id);
            if (mdescription == null) {
                break missingId;
            }

            id = R.id.micon;
            ImageView micon = ViewBindings.findChildViewById(rootView, id);
            if (micon == null) {
                break missingId;
            }

            id = R.id.vipTextView;
            TextView vipTextView = ViewBindings.findChildViewById(rootView, id);
            if (vipTextView == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The cast to ConstraintLayout fails with
            // ClassCastException for a root of any other class.
            return new MelnevelColorTupenItemBinding((ConstraintLayout) rootView, imgbk, imgok,
                    lockLayout, mainPanel, mdescription, micon, vipTextView);
        }
        // getResourceName returns the full package:type/entry name used in the message, and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
