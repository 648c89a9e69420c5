/*
 * Binds activity_video_book_player: a FrameLayout root with a close ImageButton and a JzvdStd
 * video player view. bind finds btnClose, then videoPlayer, by id. container is the root itself.
 * bind throws naming the first id that is absent. inflate creates the view detached, adds it to
 * parent on request, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import fennelor.kidspaint.R;

public final class VideoBookPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as rootView, assigned from a cast in bind rather than an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as JzvdStd, so a view with id videoPlayer of another type fails with ClassCastException
   * where bind assigns it.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  private VideoBookPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout container,
      @NonNull JzvdStd videoPlayer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, addView attaches afterwards and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_video_book_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBookPlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // btnClose is checked first, so if both views are missing only btnClose is reported.
      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before videoPlayer is
      // looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.videoPlayer;
      JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoBookPlayerBinding((FrameLayout) rootView, closeButton, container,
          videoPlayer);
    }
    // id still holds the failing lookup's id; getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
