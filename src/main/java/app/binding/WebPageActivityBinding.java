/*
 * Gives a screen typed access to its views: a title bar with back and refresh buttons, a top
 * progress bar, a SwipeRefreshLayout, a WebView, and loading and error overlays with a retry
 * control. bind resolves twelve child views by id in field order. It also exposes the
 * ConstraintLayout root a second time as rootLayout. The first missing id aborts binding with an
 * exception naming it. inflate builds the tree detached and, if asked, adds it to a parent before
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class WebPageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnRefresh;

  /**
   * btnRetry is typed as a TextView, not a button class. The layout view with this id must be a
   * TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout errorOverlay;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final ProgressBar progressTop;

  /**
   * Same view as the private root, cast directly rather than searched for, so no id check applies
   * to it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private WebPageActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnRefresh, @NonNull TextView btnRetry,
      @NonNull LinearLayout errorOverlay, @NonNull LinearLayout loadingOverlay,
      @NonNull ProgressBar progressTop, @NonNull ConstraintLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvError, @NonNull TextView tvLoading, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnRetry = btnRetry;
    this.errorOverlay = errorOverlay;
    this.loadingOverlay = loadingOverlay;
    this.progressTop = progressTop;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attributes that need a container's layout params are dropped from the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating with attach set to false. That way root is
    // the layout's own top view, and bind searches it rather than parent.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Twelve ids are checked. With btnRetry missing, btnBack and btnRefresh pass and the message
    // names btnRetry, even if webView is missing too.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progressTop;
      ProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      // rootLayout is taken here, between lookups. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException before swipeRefresh is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The typed assignment also checks the view class. A view with this id that is not a WebView
      // throws ClassCastException instead of reaching the constructor.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for root; both casts give the same object, so root and rootLayout
      // are one view.
      return new WebPageActivityBinding((ConstraintLayout) rootView, btnBack, btnRefresh, btnRetry,
          errorOverlay, loadingOverlay, progressTop, rootLayout, swipeRefresh, titleBar, tvError,
          tvLoading, tvTitle, webView);
    }
    // Reached only by a break, never after a successful return; getResourceName gives the full
    // resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
