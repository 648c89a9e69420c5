/*
 * Wraps the inflated activity_bookshelf layout and holds a typed reference to each of its named
 * views, so callers read fields instead of searching the tree. A caller either inflates the layout
 * through one of the two inflate overloads or passes an already inflated root to bind. Both paths
 * end in bind, which looks up each required child by id and hands the results to the private
 * constructor. If any lookup finds nothing, bind throws instead of returning a partial object, so
 * every public field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final and are
 * set once there.
 */
public final class ActivityBookshelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points to the same object as the root view: bind fills it by casting rootView, not by an id
   * lookup, so this field and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnParentCenter;

  @NonNull
  public final ImageButton btnSkin;

  @NonNull
  public final FrameLayout footerBar;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivNavBg;

  @NonNull
  public final LinearLayout layoutHistorySwitch;

  @NonNull
  public final RecyclerView recyclerBooks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat switchHistory;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvHistoryAll;

  @NonNull
  public final TextView tvHistoryLabel;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookshelfBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnParentCenter,
      @NonNull ImageButton btnSkin, @NonNull FrameLayout footerBar, @NonNull ImageView ivFooter,
      @NonNull ImageView ivNavBg, @NonNull LinearLayout layoutHistorySwitch,
      @NonNull RecyclerView recyclerBooks, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwitchCompat switchHistory, @NonNull FrameLayout topBar,
      @NonNull TextView tvBookCount, @NonNull TextView tvHistoryAll,
      @NonNull TextView tvHistoryLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.btnParentCenter = btnParentCenter;
    this.btnSkin = btnSkin;
    this.footerBar = footerBar;
    this.ivFooter = ivFooter;
    this.ivNavBg = ivNavBg;
    this.layoutHistorySwitch = layoutHistorySwitch;
    this.recyclerBooks = recyclerBooks;
    this.swipeRefresh = swipeRefresh;
    this.switchHistory = switchHistory;
    this.topBar = topBar;
    this.tvBookCount = tvBookCount;
    this.tvHistoryAll = tvHistoryAll;
    this.tvHistoryLabel = tvHistoryLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top-level view that bind received; every other field points into the tree under
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the actual add to the next step. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookshelfBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found, and
    // the code after the block uses it for the message.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return. The checks run in a
    // fixed order, so only the first missing view is reported. For example, if btnClose and
    // btnFilter are found but btnParentCenter is not, id equals R.id.btnParentCenter when the
    // block exits.
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. A view with the id but of another class makes the generic result's
      // cast throw ClassCastException instead of breaking out.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnParentCenter;
      ImageButton btnParentCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnParentCenter == null) {
        break missingId;
      }

      id = R.id.btnSkin;
      ImageButton btnSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnSkin == null) {
        break missingId;
      }

      id = R.id.footerBar;
      FrameLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivNavBg;
      ImageView ivNavBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBg == null) {
        break missingId;
      }

      id = R.id.layoutHistorySwitch;
      LinearLayout layoutHistorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySwitch == null) {
        break missingId;
      }

      id = R.id.recyclerBooks;
      RecyclerView recyclerBooks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBooks == null) {
        break missingId;
      }

      // The root itself serves as contentFrame with no lookup. The cast throws ClassCastException
      // if the root view is not a FrameLayout, so bind needs a tree whose root is one.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchHistory;
      SwitchCompat switchHistory = ViewBindings.findChildViewById(rootView, id);
      if (switchHistory == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvHistoryAll;
      TextView tvHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAll == null) {
        break missingId;
      }

      id = R.id.tvHistoryLabel;
      TextView tvHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field; both casts yield the same
      // object.
      return new ActivityBookshelfBinding((FrameLayout) rootView, contentFrame, btnClose, btnFilter,
          btnParentCenter, btnSkin, footerBar, ivFooter, ivNavBg, layoutHistorySwitch,
          recyclerBooks, swipeRefresh, switchHistory, topBar, tvBookCount, tvHistoryAll,
          tvHistoryLabel, tvTitle);
    }
    // Reached only through a break. The resource name of the id that was not found is looked up
    // and placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
