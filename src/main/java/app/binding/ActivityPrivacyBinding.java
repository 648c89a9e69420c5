/*
 * Gives typed access to the views of the activity_privacy layout. inflate builds the view tree and
 * hands its root to bind, which finds the back image and the web view by ID and stops with an
 * exception if either is absent. The binding keeps only these references, so callers use the
 * public fields directly and place getRoot() wherever the screen needs it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final WebView wvOauth;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull WebView wvOauth) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.wvOauth = wvOauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. attachToRoot is always false,
    // so addView below decides attachment. A true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that could
    // not be found and the later lookups never run.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.wv_oauth;
      WebView wvOauth = ViewBindings.findChildViewById(rootView, id);
      if (wvOauth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, backImg, wvOauth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
