/*
 * Binds melnevel_pen_item_x: a ConstraintLayout root holding a LinearLayout panel, a description
 * text, an icon and a VIP text. bind looks up the four children by id in order and stops at the
 * first one absent, throwing NullPointerException with that id's resource name. Otherwise it
 * builds the binding, whose public fields are then all non-null. The inflate overloads inflate
 * detached, optionally add the root to the parent, then delegate to bind.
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

/**
 * Typed references into melnevel_pen_item_x. Field names differ from the layout ids: mainPanel is
 * main_panel, description is mdescription, icon is micon, and vipText is vipTextView.
 */
public final class MelnevelPenItemBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView vipText;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private MelnevelPenItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainPanel, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.mainPanel = mainPanel;
    this.description = description;
    this.icon = icon;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnevelPenItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnevelPenItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate addView, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.melnevel_pen_item_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnevelPenItemBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup and keeps the failing value after a break. For example,
    // a missing micon reports R.id.micon even though main_panel and mdescription were found.
    missingId: {
      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.mdescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.micon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vipTextView;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new MelnevelPenItemBinding2((ConstraintLayout) rootView, mainPanel, description, icon,
          vipText);
    }
    // getResourceName resolves the int id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
