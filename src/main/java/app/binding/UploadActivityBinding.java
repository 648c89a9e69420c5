/*
 * Binds the upload_activity layout, a ConstraintLayout root with eight required children,
 * including the ZoomImageView cropImage, the EditText introText and three LinearLayouts named
 * exit, share and uploadWork. Both inflate overloads end in bind, which looks up the eight
 * children by ID in field order and throws a NullPointerException naming the first absent one.
 * Only when all are present does the private constructor store them. Callers reach the views
 * through the final public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.detail.ZoomImageView;

public final class UploadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Typed as ZoomImageView, so the view with ID crop_image must be that class or a subclass. A
   * plain ImageView there would be found but fail the implicit cast in bind.
   */
  @NonNull
  public final ZoomImageView cropImage;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final EditText introText;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout uploadWork;

  private UploadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ZoomImageView cropImage,
      @NonNull LinearLayout exit, @NonNull EditText introText, @NonNull LinearLayout share,
      @NonNull ImageView shareImage, @NonNull TextView shareText,
      @NonNull LinearLayout uploadWork) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cropImage = cropImage;
    this.exit = exit;
    this.introText = introText;
    this.share = share;
    this.shareImage = shareImage;
    this.shareText = shareText;
    this.uploadWork = uploadWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the following addView does the attaching and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order matters only for the message. With both introTxt and shareTxt missing, id is left at
    // R.id.introTxt when the break lands, so that is the ID named.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ZoomImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.exit;
      LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.introTxt;
      EditText introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareTxt;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.uploadWork;
      LinearLayout uploadWork = ViewBindings.findChildViewById(rootView, id);
      if (uploadWork == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check; it fails with ClassCastException only
      // after all eight children were found.
      return new UploadActivityBinding((ConstraintLayout) rootView, bottomLayout, cropImage, exit,
          introText, share, shareImage, shareText, uploadWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
