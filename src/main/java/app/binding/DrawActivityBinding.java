/*
 * Binds the nsd_draw_activity layout: a LinearLayout root holding a ViewPager and a ListView found
 * by id. bind needs only two lookups because the root itself doubles as rootContainer.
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

public final class DrawActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ViewPager viewPagerLayout;

    /**
     * The parameters come in a different order from the field declarations, viewPagerLayout before
     * list, so calls to this constructor must follow the parameter list rather than the field
     * list.
     */
    private DrawActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPagerLayout,
            @NonNull ListView list, @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.viewPagerLayout = viewPagerLayout;
        this.list = list;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nsd_draw_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ViewPagerLayout;
            ViewPager viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerLayout == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast rather than searched for because findChildViewById looks only among
            // descendants of the view it is given; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // rootContainer is passed twice, so getRoot and the rootContainer field return the
            // same object.
            return new DrawActivityBinding(rootContainer, viewPagerLayout, list, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
