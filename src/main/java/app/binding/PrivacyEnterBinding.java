/*
 * Holds typed references to the two required ImageViews of the activity_privacy_enter layout,
 * whose root is a RelativeLayout; the inflate overloads inflate the layout without attaching and
 * pass its root to bind, which checks both ids before building the binding.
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

/**
 * ViewBinding for activity_privacy_enter.xml.
 */
public final class PrivacyEnterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ImageView splashHolder;

    private PrivacyEnterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView appLogo,
            @NonNull ImageView splashHolder) {
        this.rootView     = rootView;
        this.appLogo      = appLogo;
        this.splashHolder = splashHolder;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_enter, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyEnterBinding bind(@NonNull View rootView) {
        // The id variable is reused so that npe always reports the id whose lookup just failed;
        // app_logo is checked before splash_holder, so if both are missing only app_logo is named.
        int id = R.id.app_logo;
        ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
        if (appLogo == null) throw npe(rootView, id);

        id = R.id.splash_holder;
        ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
        if (splashHolder == null) throw npe(rootView, id);

        // The cast assumes the root passed to bind is a RelativeLayout; any other view type throws
        // ClassCastException here, after both lookups have passed.
        return new PrivacyEnterBinding((RelativeLayout) rootView, appLogo, splashHolder);
    }

    private static NullPointerException npe(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
