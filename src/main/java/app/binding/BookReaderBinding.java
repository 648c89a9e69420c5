/*
 * Binds the views of the activity_book_reader layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * checks thirteen required children in a fixed order and also takes the root by cast. It builds an
 * instance only when every lookup succeeds; otherwise it throws, and no binding exists. The fields
 * are final and set once in the private constructor, so a binding always refers to a single view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fennelor.kidspaint.R;

public final class BookReaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnAutoPlay;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnOrientation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout layoutAutoPlay;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private BookReaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageButton btnAutoPlay, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnOrientation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout layoutAutoPlay, @NonNull LinearLayout layoutLoading,
      @NonNull FrameLayout rootLayout, @NonNull RelativeLayout topBar,
      @NonNull TextView tvLoadingText, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnAutoPlay = btnAutoPlay;
    this.btnClose = btnClose;
    this.btnOrientation = btnOrientation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.contentContainer = contentContainer;
    this.layoutAutoPlay = layoutAutoPlay;
    this.layoutLoading = layoutLoading;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.tvLoadingText = tvLoadingText;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With false,
    // LayoutInflater returns the inflated root itself rather than the parent, and bind needs that
    // root. The parent, when given, is still used to build the root's layout params, and attaching
    // is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_book_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a lookup fails and the block is
    // left, id still names the missing view. For example, if bottomBar and btnAutoPlay are found
    // but btnClose is not, the break leaves id equal to R.id.btnClose, and the exception names
    // that resource.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches the root's descendants, not the root itself; a null result
      // means no descendant carries this id, and every later lookup is skipped.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAutoPlay;
      ImageButton btnAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPlay == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOrientation;
      ImageButton btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layoutAutoPlay;
      LinearLayout layoutAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoPlay == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never returns the
      // root; a root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView and rootLayout are passed
      // as the same object.
      return new BookReaderBinding((FrameLayout) rootView, bottomBar, btnAutoPlay, btnClose,
          btnOrientation, btnZoomIn, btnZoomOut, contentContainer, layoutAutoPlay, layoutLoading,
          rootLayout, topBar, tvLoadingText, tvTitle, viewPager);
    }
    // Runs only after a break. getResourceName converts the saved numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
