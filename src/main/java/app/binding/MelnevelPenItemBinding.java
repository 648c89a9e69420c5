/*
 * Binds the pen list item layout, rooted in a FrameLayout, to typed fields for a main panel,
 * description and VIP TextViews and an icon. bind looks up four children by ID, fails with the
 * name of the first one missing, and exposes the root twice, as rootView and as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MelnevelPenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with ID main_panel, not from an ID matching this field's name.
   */
  @NonNull
  public final LinearLayout mRelativeLayout;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView mdescription;

  @NonNull
  public final ImageView micon;

  @NonNull
  public final TextView vipTextView;

  private MelnevelPenItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mRelativeLayout, @NonNull FrameLayout root,
      @NonNull TextView mdescription, @NonNull ImageView micon, @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.mRelativeLayout = mRelativeLayout;
    this.root = root;
    this.mdescription = mdescription;
    this.micon = micon;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnevelPenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnevelPenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation; attaching is done by
    // addView below and throws if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.melnevel_pen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnevelPenItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_panel;
      LinearLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      // root is the root view itself, cast to FrameLayout, so it equals getRoot() and needs no
      // null check.
      FrameLayout root = (FrameLayout) rootView;

      // Each ID is set before its search, so on a break id names the missing view; for example, a
      // missing micon leaves id at R.id.micon after main_panel and mdescription were found.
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

      return new MelnevelPenItemBinding((FrameLayout) rootView, mRelativeLayout, root,
          mdescription, micon, vipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
