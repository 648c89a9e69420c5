/*
 * Binds the shoppingitem layout, a LinearLayout root with five required children: three TextViews,
 * an ImageView and a nested LinearLayout. inflate builds the tree and bind looks up each child in
 * a labeled block, then passes them all to the private constructor. The first child not found ends
 * binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ShoppingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final LinearLayout nosold;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ShoppingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView locked, @NonNull LinearLayout nosold, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.locked = locked;
    this.nosold = nosold;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root. Attaching happens only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shoppingitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path knows which one failed.
    int id;
    // Lookups run in the order desc, locked, nosold, price, title. For example, if both price and
    // title are missing, only price is reported.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.nosold;
      // The result is assigned as a LinearLayout, so a view of another type with the nosold id
      // throws ClassCastException here rather than giving null.
      LinearLayout nosold = ViewBindings.findChildViewById(rootView, id);
      if (nosold == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a LinearLayout root.
      return new ShoppingItemBinding((LinearLayout) rootView, desc, locked, nosold, price, title);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
