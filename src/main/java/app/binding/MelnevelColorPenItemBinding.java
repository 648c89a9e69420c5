/*
 * Gives typed access to the children of R.layout.melnevel_color_pen_item, a
 * ConstraintLayout-rooted layout. Each inflate overload funnels into bind, which finds children in
 * declaration order and passes them to the private constructor once all are present. A caller
 * holding a view inflated elsewhere, such as a recycled item, can call bind on it directly.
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
 * Binds R.layout.melnevel_color_pen_item. All seven child views are required. Any one missing
 * makes bind throw instead of returning a partial binding.
 */
public final class MelnevelColorPenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgbk;

  @NonNull
  public final ImageView imgok;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final TextView mdescription;

  @NonNull
  public final ImageView micon;

  @NonNull
  public final TextView vipTextView;

  /**
   * Private, so bind is the only way to create an instance. That ensures no field is ever null.
   */
  private MelnevelColorPenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgbk, @NonNull ImageView imgok, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout mainPanel, @NonNull TextView mdescription, @NonNull ImageView micon,
      @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.imgbk = imgbk;
    this.imgok = imgok;
    this.lockLayout = lockLayout;
    this.mainPanel = mainPanel;
    this.mdescription = mdescription;
    this.micon = micon;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnevelColorPenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout params are then left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnevelColorPenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build fitting layout params, but does not attach. The
    // addView below attaches only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.melnevel_color_pen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnevelColorPenItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of the block with id still holding the id that failed. Example:
    // if imgbk, imgok and lockLayout are found but main_panel is missing, id equals
    // R.id.main_panel and the thrown message names it.
    missingId: {
      id = R.id.imgbk;
      ImageView imgbk = ViewBindings.findChildViewById(rootView, id);
      if (imgbk == null) {
        break missingId;
      }

      id = R.id.imgok;
      ImageView imgok = ViewBindings.findChildViewById(rootView, id);
      if (imgok == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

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

      // Runs only after all seven lookups return non-null. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new MelnevelColorPenItemBinding((ConstraintLayout) rootView, imgbk, imgok, lockLayout,
          mainPanel, mdescription, micon, vipTextView);
    }
    // Turns the numeric id into a package:type/entry name so the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
