/*
 * Binds the common_item_choose_photo layout, a ConstraintLayout holding two ImageViews and one
 * TextView, to typed final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up the three children by id in order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CommonItemChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.dianzanView, and photoImageView and textView come from R.id.imageView and
   * R.id.textView2. Searching the layout for the field names will not find them.
   */
  @NonNull
  public final ImageView likeView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView textView;

  private CommonItemChoosePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView likeView, @NonNull ImageView photoImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.likeView = likeView;
    this.photoImageView = photoImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself. With attachToParent true, a non-null
    // parent is required for the manual addView.
    View root = inflater.inflate(R.layout.common_item_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemChoosePhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.dianzanView;
      ImageView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // Lookups run dianzanView, imageView, textView2. If several are missing, only the earliest
      // in this order appears in the exception.
      id = R.id.imageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException after the three lookups succeed.
      return new CommonItemChoosePhotoBinding((ConstraintLayout) rootView, likeView, photoImageView,
          textView);
    }
    // id still holds the lookup that failed. Its resource name, not the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
