/*
 * Binds symmetry_pen_item, whose root is a FrameLayout, to final fields for three required views
 * and a nested main_panel FrameLayout. inflate builds the tree and passes its root to bind. bind
 * looks up main_panel, casts the root, then looks up the rest and calls the private constructor.
 * If any lookup fails, bind throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class SymmetryPenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate child found by id, unlike rootCopy, which is the root itself.
   */
  @NonNull
  public final FrameLayout mainPanel;

  /**
   * The same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final FrameLayout rootCopy;

  @NonNull
  public final TextView mdescription;

  @NonNull
  public final ImageView micon;

  @NonNull
  public final TextView vipTextView;

  private SymmetryPenItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainPanel,
      @NonNull FrameLayout rootCopy, @NonNull TextView mdescription, @NonNull ImageView micon,
      @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.mainPanel = mainPanel;
    this.rootCopy = rootCopy;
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
  public static SymmetryPenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymmetryPenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, so bind sees this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.symmetry_pen_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymmetryPenItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // main_panel is checked before the root is cast, so a missing main_panel is reported even
      // when the root is not a FrameLayout.
      id = R.id.main_panel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout. This runs only after
      // main_panel was found.
      FrameLayout rootCopy = (FrameLayout) rootView;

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

      return new SymmetryPenItemBinding((FrameLayout) rootView, mainPanel, rootCopy, mdescription,
          micon, vipTextView);
    }
    // The id still holds the lookup that failed, for example R.id.micon if mdescription was found
    // but micon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
