/*
 * Holds typed references to the views of one shelf row built from R.layout.item_shelf_row: three
 * board images and the layout that holds the books. inflate builds the tree and delegates to bind,
 * which requires all four children and a FrameLayout root. Without them, bind throws instead of
 * returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ShelfRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBoardCenter;

  @NonNull
  public final ImageView ivBoardLeft;

  @NonNull
  public final ImageView ivBoardRight;

  @NonNull
  public final LinearLayout layoutBooks;

  private ShelfRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBoardCenter,
      @NonNull ImageView ivBoardLeft, @NonNull ImageView ivBoardRight,
      @NonNull LinearLayout layoutBooks) {
    this.rootView = rootView;
    this.ivBoardCenter = ivBoardCenter;
    this.ivBoardLeft = ivBoardLeft;
    this.ivBoardRight = ivBoardRight;
    this.layoutBooks = layoutBooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching follows separately and
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_shelf_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go center, left, right, then books; the first null stops the search, so for a row
      // missing both side boards, only ivBoardLeft is reported.
      id = R.id.ivBoardCenter;
      ImageView ivBoardCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardCenter == null) {
        break missingId;
      }

      id = R.id.ivBoardLeft;
      ImageView ivBoardLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardLeft == null) {
        break missingId;
      }

      id = R.id.ivBoardRight;
      ImageView ivBoardRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardRight == null) {
        break missingId;
      }

      id = R.id.layoutBooks;
      LinearLayout layoutBooks = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooks == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, since findChildViewById looks only at views
      // below it; a root of another type throws ClassCastException.
      return new ShelfRowBinding((FrameLayout) rootView, ivBoardCenter, ivBoardLeft, ivBoardRight,
          layoutBooks);
    }
    // id is whatever was last assigned before the break, so it matches the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
