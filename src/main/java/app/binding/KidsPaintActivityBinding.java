/*
 * Binds the views of the kidspaint_activity layout, rooted in a ConstraintLayout, to typed fields:
 * one KidsSimplePaintView and eight LinearLayouts. Both inflate overloads finish in bind, which
 * looks up nine required descendants in order. bind throws, naming the first id it cannot find, so
 * a returned binding never holds a null view. The root is not looked up; it is cast and then
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.melnevel.painttool.KidsSimplePaintView;

public final class KidsPaintActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Typed as KidsSimplePaintView; the lookup casts to that type, so the view with id paint must be
   * one.
   */
  @NonNull
  public final KidsSimplePaintView paint;

  @NonNull
  public final LinearLayout talbum;

  @NonNull
  public final LinearLayout tcamera;

  @NonNull
  public final LinearLayout tcanvas;

  @NonNull
  public final LinearLayout tclear;

  @NonNull
  public final LinearLayout texit;

  @NonNull
  public final LinearLayout tshare;

  @NonNull
  public final LinearLayout tundo;

  private KidsPaintActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuLayout, @NonNull KidsSimplePaintView paint,
      @NonNull LinearLayout talbum, @NonNull LinearLayout tcamera, @NonNull LinearLayout tcanvas,
      @NonNull LinearLayout tclear, @NonNull LinearLayout texit, @NonNull LinearLayout tshare,
      @NonNull LinearLayout tundo) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.paint = paint;
    this.talbum = talbum;
    this.tcamera = tcamera;
    this.tcanvas = tcanvas;
    this.tclear = tclear;
    this.texit = texit;
    this.tshare = tshare;
    this.tundo = tundo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsPaintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidsPaintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, if requested, happens by hand
    // below.
    View root = inflater.inflate(R.layout.kidspaint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsPaintActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can name it.
    int id;
    missingId: {
      // The id is menu_layout while the field is menuLayout; only the id decides what is found.
      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.paint;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this id but of another type throws ClassCastException rather than returning null.
      KidsSimplePaintView paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.talbum;
      LinearLayout talbum = ViewBindings.findChildViewById(rootView, id);
      if (talbum == null) {
        break missingId;
      }

      id = R.id.tcamera;
      LinearLayout tcamera = ViewBindings.findChildViewById(rootView, id);
      if (tcamera == null) {
        break missingId;
      }

      id = R.id.tcanvas;
      LinearLayout tcanvas = ViewBindings.findChildViewById(rootView, id);
      if (tcanvas == null) {
        break missingId;
      }

      id = R.id.tclear;
      LinearLayout tclear = ViewBindings.findChildViewById(rootView, id);
      if (tclear == null) {
        break missingId;
      }

      id = R.id.texit;
      LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
      if (texit == null) {
        break missingId;
      }

      id = R.id.tshare;
      LinearLayout tshare = ViewBindings.findChildViewById(rootView, id);
      if (tshare == null) {
        break missingId;
      }

      id = R.id.tundo;
      LinearLayout tundo = ViewBindings.findChildViewById(rootView, id);
      if (tundo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to ConstraintLayout last.
      return new KidsPaintActivityBinding((ConstraintLayout) rootView, menuLayout, paint, talbum,
          tcamera, tcanvas, tclear, texit, tshare, tundo);
    }
    // For example, if tshare is absent, the seven lookups before it succeed, id is R.id.tshare at
    // the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
