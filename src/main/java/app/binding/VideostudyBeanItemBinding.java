/*
 * Binds the videostudy_bean_item layout, rooted in a RelativeLayout, to three ImageViews and a
 * LinearLayout held as final fields. inflate creates the item tree and passes the root to bind.
 * bind finds each child by id in a fixed order and returns the binding, or throws a
 * NullPointerException with the resource name of the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VideostudyBeanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mVideoNew;

  @NonNull
  public final ImageView mainImg;

  /**
   * Bound from the lower-case id R.id.videolock, unlike the other three fields, whose names match
   * their ids.
   */
  @NonNull
  public final LinearLayout videoLock;

  @NonNull
  public final ImageView waitingRelease;

  private VideostudyBeanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mVideoNew, @NonNull ImageView mainImg, @NonNull LinearLayout videoLock,
      @NonNull ImageView waitingRelease) {
    this.rootView = rootView;
    this.mVideoNew = mVideoNew;
    this.mainImg = mainImg;
    this.videoLock = videoLock;
    this.waitingRelease = waitingRelease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideostudyBeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideostudyBeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself rather than parent. attachToParent true therefore
    // needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.videostudy_bean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideostudyBeanItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run mVideoNew, mainImg, videolock, waitingRelease. For example, with mainImg and
      // waitingRelease both absent, the exception names mainImg, and waitingRelease is never
      // searched.
      id = R.id.mVideoNew;
      ImageView mVideoNew = ViewBindings.findChildViewById(rootView, id);
      if (mVideoNew == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.videolock;
      LinearLayout videoLock = ViewBindings.findChildViewById(rootView, id);
      if (videoLock == null) {
        break missingId;
      }

      id = R.id.waitingRelease;
      ImageView waitingRelease = ViewBindings.findChildViewById(rootView, id);
      if (waitingRelease == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException once all
      // four children are found.
      return new VideostudyBeanItemBinding((RelativeLayout) rootView, mVideoNew, mainImg,
          videoLock, waitingRelease);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
