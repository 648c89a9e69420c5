/*
 * Binds the nsd_banner_item layout, whose LinearLayout root holds a single image. bind finds that
 * image and exposes it as bannerImage, and getRoot() returns the item's root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class NsdBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private NsdBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; the caller, or the container it is added to, must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params. Attachment happens only through addView when the
    // flag is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.nsd_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdBannerItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // With a single required child, the only possible failure is banner_image, and the message
    // then names it.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NsdBannerItemBinding((LinearLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
