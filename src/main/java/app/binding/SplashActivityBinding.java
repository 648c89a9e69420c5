/*
 * Binds the activity_splash layout, rooted in a RelativeLayout, to typed references for two
 * ImageViews and a FrameLayout. inflate inflates the layout and calls bind, which looks up
 * app_logo, splash_container and splash_holder by id and builds the binding only when all three
 * are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final ImageView splashHolder;

    private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
            @NonNull FrameLayout splashContainer, @NonNull ImageView splashHolder) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.splashContainer = splashContainer;
        this.splashHolder = splashHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case; when attachToParent is true the view is
        // attached afterwards through addView, which fails with a NullPointerException on a null
        // parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break leaves the id of the first missing view for
        // the error message after the block.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.splash_holder;
            ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
            if (splashHolder == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new SplashActivityBinding((RelativeLayout) rootView, appLogo, splashContainer,
                    splashHolder);
        }
        // Example: a layout lacking splash_holder passes the first two lookups and produces a
        // message ending in package:id/splash_holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
