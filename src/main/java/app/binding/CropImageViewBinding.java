/*
 * Binds a cropping overlay and an image view that the layout places straight into a
 * caller-supplied parent. inflate adds the layout's views to parent and then binds against parent
 * itself, so getRoot returns that parent rather than a view created from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.edmodo.cropper.cropwindow.CropOverlayView;

import fennelor.kidspaint.R;

public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final CropOverlayView cropOverlay;

  @NonNull
  public final ImageView imageView;

  private CropImageViewBinding(@NonNull View root, @NonNull CropOverlayView cropOverlay,
      @NonNull ImageView imageView) {
    this.root = root;
    this.cropOverlay = cropOverlay;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate attaches to parent, and bind then needs
    // parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the new views to parent, so no separate
    // addView is needed.
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.CropOverlayView;
      CropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = R.id.ImageView_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is made here, so rootView may be any View that contains
      // both ids.
      return new CropImageViewBinding(rootView, cropOverlay, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
