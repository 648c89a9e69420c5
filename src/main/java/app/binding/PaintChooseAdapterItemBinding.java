/*
 * Binds an adapter item layout whose root is a FrameLayout holding a CardView, an ImageView and
 * two TextViews, one of them named as a delete control. Both inflate overloads end in bind. bind
 * resolves the four children by id and builds the instance. bind can also wrap an item tree
 * inflated elsewhere.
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

public final class PaintChooseAdapterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final ImageView ivItemWaterFall;

  /**
   * rootLayout is a CardView found by id below the FrameLayout. It is a child, not the view that
   * getRoot returns.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView titleTv;

  private PaintChooseAdapterItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteBtn, @NonNull ImageView ivItemWaterFall,
      @NonNull CardView rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.ivItemWaterFall = ivItemWaterFall;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintChooseAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintChooseAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the item root layout params of the right type, and attach stays false. A
    // container that adds children itself, such as a RecyclerView, expects attachToParent false,
    // since a view that already has a parent cannot be added again.
    View root = inflater.inflate(R.layout.paint_choose_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintChooseAdapterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_item_water_fall;
      ImageView ivItemWaterFall = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWaterFall == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other top element throws ClassCastException after the
      // four lookups have succeeded.
      return new PaintChooseAdapterItemBinding((FrameLayout) rootView, deleteBtn, ivItemWaterFall,
          rootLayout, titleTv);
    }
    // If deleteBtn is missing, the message names it and none of the later three ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
