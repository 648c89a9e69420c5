/*
 * Wraps one item view under a ConstraintLayout root: an icon, a description text and the panel
 * that holds them. inflate builds the view tree. bind checks the three children by id in order and
 * returns the binding, or throws naming the first id it could not find.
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

public final class SandDrawBkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private SandDrawBkItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout mainPanel,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.root = root;
    this.mainPanel = mainPanel;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SandDrawBkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root's layout attributes are not turned into
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandDrawBkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sanddraw_bk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandDrawBkItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // If mdescription is absent, main_panel has already been found, but id now holds mdescription,
    // which is the name reported.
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

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all three children exist.
      return new SandDrawBkItemBinding((ConstraintLayout) rootView, mainPanel, description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
