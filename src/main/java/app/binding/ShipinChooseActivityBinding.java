/*
 * Binds a screen layout rooted in a ConstraintLayout with eight required descendants: an
 * ImageView, a ProgressBar, two RecyclerViews, a HealthSignInStarAnimView, a LinearLayout, a
 * TextView and a SimpleMarqueeView from the marqueen library. Both inflate overloads build the
 * tree and hand its root to bind. bind resolves each child by id in field order and builds the
 * instance only when all eight are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.SimpleMarqueeView;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;

public final class ShipinChooseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * sanhuaView is typed as the project's own view class, so the layout must declare that class, or
   * a subclass of it, under this id.
   */
  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final SimpleMarqueeView videoMarqueeView;

  private ShipinChooseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView mainRecyclerView, @NonNull HealthSignInStarAnimView sanhuaView,
      @NonNull RecyclerView searchRecyclerView, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText, @NonNull SimpleMarqueeView videoMarqueeView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.sanhuaView = sanhuaView;
    this.searchRecyclerView = searchRecyclerView;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
    this.videoMarqueeView = videoMarqueeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipinChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipinChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the new root. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.shipin_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipinChooseActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backImageView;
      // findChildViewById is generic, and its result is cast to the declared type at each
      // assignment. A view of the wrong class under the right id fails here with
      // ClassCastException, not with the missing-view exception.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.videoMarqueeView;
      // SimpleMarqueeView comes from an external library, so the layout and this field both need
      // that library to be available when the app runs.
      SimpleMarqueeView videoMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (videoMarqueeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a wrong root
      // type is reported last.
      return new ShipinChooseActivityBinding((ConstraintLayout) rootView, backImageView,
          loadingProgressBar, mainRecyclerView, sanhuaView, searchRecyclerView, topLinearLayout,
          topTitleText, videoMarqueeView);
    }
    // For example, if topTitleText is missing, six lookups succeed before it, id holds
    // R.id.topTitleText, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
