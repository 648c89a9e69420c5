/*
 * Wraps the project_local_activity layout, rooted in a ConstraintLayout, exposing a ScrollView,
 * two LinearLayouts named tcontinue and tmoshu, and three TextViews. Construction runs through
 * bind, reached either directly or from inflate after the layout is inflated, and bind resolves
 * all six children before building the object, so every field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ProjectLocalActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollTxt;

    @NonNull
    public final LinearLayout tcontinue;

    @NonNull
    public final TextView tipTopTxt;

    @NonNull
    public final LinearLayout tmoshu;

    @NonNull
    public final TextView uploadTip;

    @NonNull
    public final TextView uploadTxt;

    private ProjectLocalActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScrollView scrollTxt, @NonNull LinearLayout tcontinue,
            @NonNull TextView tipTopTxt, @NonNull LinearLayout tmoshu, @NonNull TextView uploadTip,
            @NonNull TextView uploadTxt) {
        this.rootView = rootView;
        this.scrollTxt = scrollTxt;
        this.tcontinue = tcontinue;
        this.tipTopTxt = tipTopTxt;
        this.tmoshu = tmoshu;
        this.uploadTip = uploadTip;
        this.uploadTxt = uploadTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectLocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectLocalActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps one return path:
        // the returned binding's root is the inflated layout itself, whether or not it was
        // attached.
        View root = inflater.inflate(R.layout.project_local_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectLocalActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for all six lookups: each sets id first, and any
        // null result breaks to the shared error path with id naming the failed view.
        missingId: {
            id = R.id.scrollTxt;
            ScrollView scrollTxt = ViewBindings.findChildViewById(rootView, id);
            if (scrollTxt == null) {
                break missingId;
            }

            id = R.id.tcontinue;
            LinearLayout tcontinue = ViewBindings.findChildViewById(rootView, id);
            if (tcontinue == null) {
                break missingId;
            }

            id = R.id.tipTopTxt;
            TextView tipTopTxt = ViewBindings.findChildViewById(rootView, id);
            if (tipTopTxt == null) {
                break missingId;
            }

            id = R.id.tmoshu;
            LinearLayout tmoshu = ViewBindings.findChildViewById(rootView, id);
            if (tmoshu == null) {
                break missingId;
            }

            id = R.id.uploadTip;
            TextView uploadTip = ViewBindings.findChildViewById(rootView, id);
            if (uploadTip == null) {
                break missingId;
            }

            id = R.id.uploadTxt;
            TextView uploadTxt = ViewBindings.findChildViewById(rootView, id);
            if (uploadTxt == null) {
                break missingId;
            }

            // This cast assumes the layout's root is a ConstraintLayout; otherwise it throws
            // ClassCastException even though all children were found.
            return new ProjectLocalActivityBinding((ConstraintLayout) rootView, scrollTxt, tcontinue,
                    tipTopTxt, tmoshu, uploadTip, uploadTxt);
        }
        // Example: with uploadTip absent, scrollTxt through tmoshu are found, id is left at
        // R.id.uploadTip, and the thrown message names it as package:id/uploadTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
