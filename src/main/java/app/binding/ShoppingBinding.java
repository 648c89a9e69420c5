/*
 * Gives typed access to the three required child views of the shopping layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind finds each child by
 * id and either constructs the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from R.id.list; a platform ListView, so its adapter and rows are set up outside this
   * binding.
   */
  @NonNull
  public final ListView listView;

  /**
   * Bound from R.id.money.
   */
  @NonNull
  public final TextView moneyText;

  private ShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ListView listView, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned for bind. A non-null parent is required
    // when attachToParent is true, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups for linearLayout, list and money run in that order. The first miss breaks here
    // with id still set to the failed id, and the throw after the block reports it.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found.
      return new ShoppingBinding((ConstraintLayout) rootView, linearLayout, listView, moneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
