/*
 * Binds recommend_item: a LinearLayout root with a description TextView and an ImageView under the
 * id webImg. bind looks up description first, then webImg, and throws at the first one missing.
 * Otherwise it stores both with the cast root. inflate creates the view detached and calls bind,
 * adding it to parent only when attachToParent is set.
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

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Looked up by the id webImg; the field name differs from the id.
   */
  @NonNull
  public final ImageView webImage;

  /**
   * Called only by bind, so both child fields are non-null.
   */
  private RecommendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView webImage) {
    this.rootView = rootView;
    this.description = description;
    this.webImage = webImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true attaches with addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // If both views are absent, only description is reported, because the checks stop at the first
    // null.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.webImg;
      ImageView webImage = ViewBindings.findChildViewById(rootView, id);
      if (webImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecommendItemBinding((LinearLayout) rootView, description, webImage);
    }
    // getResourceName turns the failing int id into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
