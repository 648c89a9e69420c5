/*
 * Binds activity_video_bookshelf: a FrameLayout root with a close button, a nav background image,
 * a RecyclerView of books, a SwipeRefreshLayout, a top-bar FrameLayout and a title text. bind
 * looks up those six children by id in a fixed order. contentContainer is the root itself, taken
 * by a cast. Any child that is absent stops the lookups, and bind throws NullPointerException
 * naming its id. The inflate overloads inflate detached, optionally call addView, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VideoBookshelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Looked up by the id ivNavBg.
   */
  @NonNull
  public final ImageView navBackground;

  /**
   * Looked up by the id recyclerVideoBooks and typed as RecyclerView, so a view of another type
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView bookRecycler;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A child found by the id topBar; a different FrameLayout from the root.
   */
  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all six lookups returned views.
   */
  private VideoBookshelfBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView navBackground, @NonNull RecyclerView bookRecycler,
      @NonNull FrameLayout contentContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FrameLayout topBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.navBackground = navBackground;
    this.bookRecycler = bookRecycler;
    this.contentContainer = contentContainer;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_video_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBookshelfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Order: btnClose, ivNavBg, recyclerVideoBooks, swipeRefresh, topBar, tvTitle. If swipeRefresh
    // and tvTitle are both missing, the message names swipeRefresh, because the first null ends
    // the block.
    missingId: {
      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivNavBg;
      ImageView navBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBackground == null) {
        break missingId;
      }

      id = R.id.recyclerVideoBooks;
      RecyclerView bookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycler == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root comes from this cast, which throws
      // ClassCastException if it is not a FrameLayout.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Uses the same root reference for both rootView and contentContainer.
      return new VideoBookshelfBinding((FrameLayout) rootView, closeButton, navBackground,
          bookRecycler, contentContainer, swipeRefresh, topBar, titleText);
    }
    // id holds the lookup that failed; getResourceName turns it into the name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
