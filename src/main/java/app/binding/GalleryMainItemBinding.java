/*
 * Binds the gallery_main_item layout, a FrameLayout root with one TextView and three ImageViews,
 * all required. inflate builds the tree and bind looks up the children in order, returning a
 * binding or throwing a NullPointerException for the first one absent. Fields are public and
 * final, and the root is reached through getRoot.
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

public final class GalleryMainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView tclear;

  @NonNull
  public final ImageView tplay;

  /**
   * Private, so bind is the only way in and every argument has already been checked non-null.
   */
  private GalleryMainItemBinding(@NonNull FrameLayout rootView, @NonNull TextView createTime,
      @NonNull ImageView imageView, @NonNull ImageView tclear, @NonNull ImageView tplay) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.imageView = imageView;
    this.tclear = tclear;
    this.tplay = tplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gallery_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryMainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is createTime but the resource id is create_time; the two are paired only here.
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The lookup order create_time, imageView, tclear, tplay decides which id the error reports
      // when several are missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tclear;
      ImageView tclear = ViewBindings.findChildViewById(rootView, id);
      if (tclear == null) {
        break missingId;
      }

      id = R.id.tplay;
      ImageView tplay = ViewBindings.findChildViewById(rootView, id);
      if (tplay == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a FrameLayout root.
      return new GalleryMainItemBinding((FrameLayout) rootView, createTime, imageView, tclear,
          tplay);
    }
    // Id left by the failed lookup, turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
