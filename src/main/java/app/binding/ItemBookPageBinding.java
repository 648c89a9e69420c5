/*
 * Binds R.layout.item_book_page, a FrameLayout root holding one required ZoomImageView. inflate
 * and bind work as in the other bindings: inflate, optionally attach, then look up children. The
 * root is also exposed as rootDuplicate, so two fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.book.reader.ZoomImageView;

import fennelor.kidspaint.R;

public final class ItemBookPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView ivPage;

  /**
   * Same object as rootView, but public. Callers can use either this field or getRoot.
   */
  @NonNull
  public final FrameLayout rootDuplicate;

  private ItemBookPageBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView ivPage,
      @NonNull FrameLayout rootDuplicate) {
    this.rootView = rootView;
    this.ivPage = ivPage;
    this.rootDuplicate = rootDuplicate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and attached below only on request. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Only ivPage is looked up, so it is the only id that can appear in the exception.
    missingId: {
      id = R.id.ivPage;
      ZoomImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      // The root is reused by cast, not looked up. No id is recorded, and a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootDuplicate = (FrameLayout) rootView;

      return new ItemBookPageBinding((FrameLayout) rootView, ivPage, rootDuplicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
