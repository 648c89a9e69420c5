/*
 * Binds the brush list item layout to typed fields: a LinearLayout root, an icon wrapper
 * FrameLayout, description and VIP TextViews and an icon ImageView. bind looks up four children by
 * ID and fails with the name of the first one missing, while mRelativeLayout is not looked up at
 * all.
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

public final class ItemKidBrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconWrap;

  @NonNull
  public final LinearLayout mRelativeLayout;

  @NonNull
  public final TextView mdescription;

  @NonNull
  public final ImageView micon;

  @NonNull
  public final TextView vipTextView;

  private ItemKidBrushBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconWrap,
      @NonNull LinearLayout mRelativeLayout, @NonNull TextView mdescription,
      @NonNull ImageView micon, @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.iconWrap = iconWrap;
    this.mRelativeLayout = mRelativeLayout;
    this.mdescription = mdescription;
    this.micon = micon;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKidBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout parameters; attaching, if
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kid_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidBrushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconWrap;
      FrameLayout iconWrap = ViewBindings.findChildViewById(rootView, id);
      if (iconWrap == null) {
        break missingId;
      }

      // mRelativeLayout is the root view itself, cast to LinearLayout, so it and getRoot() return
      // the same object and it needs no null check.
      LinearLayout mRelativeLayout = (LinearLayout) rootView;

      // For example, if micon is missing, iconWrap and mdescription were already found, id holds
      // R.id.micon and the message names micon.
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

      return new ItemKidBrushBinding((LinearLayout) rootView, iconWrap, mRelativeLayout,
          mdescription, micon, vipTextView);
    }
    // Reached only through a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
