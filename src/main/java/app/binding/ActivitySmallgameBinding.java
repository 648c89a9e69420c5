/*
 * Binds the views of the activity_smallgame layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the eight required children by id in a fixed order. It constructs
 * the binding only when all eight are found; otherwise it throws, naming the first id that was
 * absent. getRoot returns the ConstraintLayout root, ready to be used as a content view.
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

public final class ActivitySmallgameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ImageView mexit;

    @NonNull
    public final TextView smallbabydrawText;

    @NonNull
    public final LinearLayout tanimal;

    @NonNull
    public final LinearLayout tcar;

    @NonNull
    public final LinearLayout texit;

    @NonNull
    public final LinearLayout tfruit;

    @NonNull
    public final LinearLayout tprincess;

    /**
     * Root of the inflated tree: the same object that was passed to bind, cast to
     * ConstraintLayout. It is not among the children looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivitySmallgameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout mainLayout,
            @NonNull ImageView mexit,
            @NonNull TextView smallbabydrawText,
            @NonNull LinearLayout tanimal,
            @NonNull LinearLayout tcar,
            @NonNull LinearLayout texit,
            @NonNull LinearLayout tfruit,
            @NonNull LinearLayout tprincess
    ) {
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.mexit = mexit;
        this.smallbabydrawText = smallbabydrawText;
        this.tanimal = tanimal;
        this.tcar = tcar;
        this.texit = texit;
        this.tfruit = tfruit;
        this.tprincess = tprincess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySmallgameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no LayoutParams from its XML layout
        // attributes until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmallgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // Attaching is always false here and is done just below, so a true attachToParent with a
        // null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_smallgame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallgameBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup. Breaking out of this labeled block
        // therefore leaves it naming the first view that was not found, and all later lookups are
        // skipped.
        missingId:
        {
            id = R.id.mainLayout;
            // findChildViewById searches only the descendants of rootView, not rootView itself.
            // Its generic result is cast to the declared type, so a view with this id but another
            // class throws ClassCastException here instead of taking the missing-id path.
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.mexit;
            ImageView mexit = ViewBindings.findChildViewById(rootView, id);
            if (mexit == null) {
                break missingId;
            }

            id = R.id.smallbabydrawText;
            TextView smallbabydrawText = ViewBindings.findChildViewById(rootView, id);
            if (smallbabydrawText == null) {
                break missingId;
            }

            id = R.id.tanimal;
            LinearLayout tanimal = ViewBindings.findChildViewById(rootView, id);
            if (tanimal == null) {
                break missingId;
            }

            id = R.id.tcar;
            LinearLayout tcar = ViewBindings.findChildViewById(rootView, id);
            if (tcar == null) {
                break missingId;
            }

            id = R.id.texit;
            LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
            if (texit == null) {
                break missingId;
            }

            id = R.id.tfruit;
            LinearLayout tfruit = ViewBindings.findChildViewById(rootView, id);
            if (tfruit == null) {
                break missingId;
            }

            id = R.id.tprincess;
            LinearLayout tprincess = ViewBindings.findChildViewById(rootView, id);
            if (tprincess == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ActivitySmallgameBinding((ConstraintLayout) rootView, mainLayout, mexit,
                    smallbabydrawText, tanimal, tcar, texit, tfruit, tprincess);
        }
        // getResourceName gives the full name in package:type/entry form; if mexit were absent,
        // the message would end in id/mexit. It throws Resources.NotFoundException for an id that
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
