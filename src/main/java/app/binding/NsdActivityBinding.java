/*
 * Wraps the nsd_activity layout, whose LinearLayout root is exposed twice: once through getRoot
 * and once as the container field. Only two descendants are looked up by id: a ViewPager and a
 * ListView. bind either returns a holder with both set or throws a NullPointerException naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fennelor.kidspaint.R;

public final class NsdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ListView listView;

  /**
   * The parameter order differs from the field order: the root comes first and container comes
   * last. Callers of this constructor must follow the parameter list.
   */
  private NsdActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull ListView listView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nsd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdActivityBinding bind(@NonNull View rootView) {
    // Unlike the lookups in the other bindings, id is assigned only inside each failure branch,
    // right before break. It therefore always holds the missing id when the code after the block
    // runs.
    int id;
    missingId: {
      LinearLayout container;
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.ViewPagerLayout);
      if (pager == null) {
        id = R.id.ViewPagerLayout;
        break missingId;
      }

      ListView listView = ViewBindings.findChildViewById(rootView, R.id.list);
      if (listView == null) {
        id = R.id.list;
        break missingId;
      }

      // container is not searched for; it is the root view itself. The cast throws
      // ClassCastException if the root is not a LinearLayout, and this happens only after both
      // lookups pass.
      container = (LinearLayout) rootView;

      // The same object is passed as both rootView and container, so getRoot() and container refer
      // to the same view.
      return new NsdActivityBinding(container, pager, listView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
