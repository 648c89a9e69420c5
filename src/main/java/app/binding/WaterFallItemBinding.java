/*
 * Binds the simple_nsd_classes_item_rv_water_fall layout, whose CardView root is exposed both
 * through getRoot and as the container field. Three descendants are looked up by id: an ImageView,
 * a FrameLayout and a TextView. bind stops at the first missing id and throws; otherwise it
 * returns a holder with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class WaterFallItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView waterfallIcon;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: the ImageView comes before container.
   * Callers must follow this parameter list.
   */
  private WaterFallItemBinding(@NonNull CardView rootView, @NonNull ImageView waterfallIcon,
      @NonNull CardView container, @NonNull FrameLayout titleBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.waterfallIcon = waterfallIcon;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterFallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterFallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The addView below attaches the view and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.simple_nsd_classes_item_rv_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterFallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_water_fall;
      ImageView waterfallIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterfallIcon == null) {
        break missingId;
      }

      // The root is cast only after the first lookup succeeds. A missing iv_item_water_fall is
      // reported as a missing id, but a root that is not a CardView throws ClassCastException
      // before titleBar is ever searched.
      CardView container = (CardView) rootView;

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and container receive the same CardView, so getRoot() and container refer to the
      // same view.
      return new WaterFallItemBinding((CardView) rootView, waterfallIcon, container, titleBar,
          titleText);
    }
    // id holds the last id that was searched, so the message names the first view that was
    // missing, for example titleTv when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
