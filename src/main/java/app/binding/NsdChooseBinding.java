/*
 * Holds typed references to the views of the nsd_choose_activity layout: a LinearLayout root, a
 * ViewPager and a ListView. The inflate overloads build the view tree and hand it to bind. bind
 * checks each required child in order and throws on the first one that is absent, naming its
 * resource. The resulting object only exposes these views and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fennelor.kidspaint.R;

public final class NsdChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ListView list;

    /**
     * The same object as rootView, obtained by casting the root in bind rather than by an id
     * lookup, so it and getRoot always refer to one view.
     */
    @NonNull
    public final LinearLayout container;

    private NsdChooseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
            @NonNull ListView list, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.list = list;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsdChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsdChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is returned; attaching is
        // done by hand below, which requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.nsd_choose_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsdChooseBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The ViewPager is found under the id ViewPagerLayout, so renaming either the field or
            // the layout id does not change the other.
            id = R.id.ViewPagerLayout;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have already succeeded.
            LinearLayout container = (LinearLayout) rootView;

            return new NsdChooseBinding((LinearLayout) rootView, viewPager, list, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
