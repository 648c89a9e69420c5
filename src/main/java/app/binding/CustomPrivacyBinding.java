/*
 * Binds the custom_privacy layout to typed references: a RelativeLayout root, seven TextViews and
 * one LinearLayout found beneath it by id. Both inflate overloads inflate that layout and pass the
 * result to bind. bind checks every child in a fixed order and either returns a binding with all
 * fields set or throws, naming the first id it could not find. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Created only by bind, so any instance a caller holds has every field non-null, each fixed to the
 * same view object for the binding's lifetime.
 */
public final class CustomPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView babyPrivacyLinkTip;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView fuwuLinkTip;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView privacyConfirm;

  @NonNull
  public final TextView privacyExit;

  @NonNull
  public final TextView privacyLinkTip;

  @NonNull
  public final TextView title;

  /**
   * Private so that the null checks in bind are the only way in; the references are stored as
   * given.
   */
  private CustomPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView babyPrivacyLinkTip, @NonNull LinearLayout bottomLayout,
      @NonNull TextView fuwuLinkTip, @NonNull TextView message, @NonNull TextView privacyConfirm,
      @NonNull TextView privacyExit, @NonNull TextView privacyLinkTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.babyPrivacyLinkTip = babyPrivacyLinkTip;
    this.bottomLayout = bottomLayout;
    this.fuwuLinkTip = fuwuLinkTip;
    this.message = message;
    this.privacyConfirm = privacyConfirm;
    this.privacyExit = privacyExit;
    this.privacyLinkTip = privacyLinkTip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes have no container to build layout
    // parameters from until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which is what bind must search from; attaching is done by hand below.
    View root = inflater.inflate(R.layout.custom_privacy, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.baby_privacy_link_tip;
      TextView babyPrivacyLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (babyPrivacyLinkTip == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fuwu_link_tip;
      TextView fuwuLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (fuwuLinkTip == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacy_confirm;
      TextView privacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyConfirm == null) {
        break missingId;
      }

      id = R.id.privacy_exit;
      TextView privacyExit = ViewBindings.findChildViewById(rootView, id);
      if (privacyExit == null) {
        break missingId;
      }

      id = R.id.privacy_link_tip;
      TextView privacyLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here, even after every child was found.
      return new CustomPrivacyBinding((RelativeLayout) rootView, babyPrivacyLinkTip, bottomLayout,
          fuwuLinkTip, message, privacyConfirm, privacyExit, privacyLinkTip, title);
    }
    // Converts the numeric id left behind by the break into its resource name, so a layout lacking
    // the message view yields text ending in the package:id/message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
