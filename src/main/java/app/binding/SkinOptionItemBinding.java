/*
 * Gives typed access to a skin preview image, a name text and a description text inside a
 * LinearLayout item. bind looks up the three children by id, reuses the root itself as container,
 * and throws naming the first missing id. inflate only builds the tree and delegates to bind.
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

public final class SkinOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView skinPreview;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView skinDesc;

  @NonNull
  public final TextView skinName;

  private SkinOptionItemBinding(@NonNull LinearLayout root, @NonNull ImageView skinPreview,
      @NonNull LinearLayout container, @NonNull TextView skinDesc, @NonNull TextView skinName) {
    this.root = root;
    this.skinPreview = skinPreview;
    this.container = container;
    this.skinDesc = skinDesc;
    this.skinName = skinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkinOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since the view is added with
    // addView after inflating.
    View root = inflater.inflate(R.layout.item_skin_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinOptionItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivSkinPreview;
      ImageView skinPreview = ViewBindings.findChildViewById(rootView, id);
      if (skinPreview == null) {
        break missingId;
      }

      // No lookup is made here because container is the root view itself. The cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining two lookups
      // run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvSkinDesc;
      TextView skinDesc = ViewBindings.findChildViewById(rootView, id);
      if (skinDesc == null) {
        break missingId;
      }

      id = R.id.tvSkinName;
      TextView skinName = ViewBindings.findChildViewById(rootView, id);
      if (skinName == null) {
        break missingId;
      }

      return new SkinOptionItemBinding((LinearLayout) rootView, skinPreview, container, skinDesc,
          skinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
