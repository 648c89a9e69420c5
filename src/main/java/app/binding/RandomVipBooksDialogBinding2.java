/*
 * Binds the dialog_random_vip_books_port layout, with a FrameLayout root, to twelve typed child
 * views. They are two TextViews named as buttons, a LinearLayout, three ImageViews and three
 * TextViews numbered 1 to 3, a FrameLayout and two more TextViews. The inflate overloads build the
 * view tree and hand its root to bind, which resolves each child by id in a fixed order and throws
 * on the first one missing. No public field holds the root; each is a distinct child found by
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class RandomVipBooksDialogBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout cardRoot;

  /**
   * ivBook1 to ivBook3 and tvBookVip1 to tvBookVip3 are separate numbered fields with no array
   * grouping them, so code handling all three must name each one.
   */
  @NonNull
  public final ImageView ivBook1;

  @NonNull
  public final ImageView ivBook2;

  @NonNull
  public final ImageView ivBook3;

  /**
   * A FrameLayout child found by id like the rest, not the root, even though the root is also a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout loadingMask;

  @NonNull
  public final TextView tvBookVip1;

  @NonNull
  public final TextView tvBookVip2;

  @NonNull
  public final TextView tvBookVip3;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the call in bind; seven TextView parameters share one type, so
   * swapped arguments would compile and bind the wrong views.
   */
  private RandomVipBooksDialogBinding2(@NonNull FrameLayout rootView, @NonNull TextView btnChange,
      @NonNull TextView btnExit, @NonNull LinearLayout cardRoot, @NonNull ImageView ivBook1,
      @NonNull ImageView ivBook2, @NonNull ImageView ivBook3, @NonNull FrameLayout loadingMask,
      @NonNull TextView tvBookVip1, @NonNull TextView tvBookVip2, @NonNull TextView tvBookVip3,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnExit = btnExit;
    this.cardRoot = cardRoot;
    this.ivBook1 = ivBook1;
    this.ivBook2 = ivBook2;
    this.ivBook3 = ivBook3;
    this.loadingMask = loadingMask;
    this.tvBookVip1 = tvBookVip1;
    this.tvBookVip2 = tvBookVip2;
    this.tvBookVip3 = tvBookVip3;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomVipBooksDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomVipBooksDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed, so this binding only matches a view tree built from
    // dialog_random_vip_books_port or from a tree with the same ids and view types.
    View root = inflater.inflate(R.layout.dialog_random_vip_books_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomVipBooksDialogBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.ivBook1;
      ImageView ivBook1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook1 == null) {
        break missingId;
      }

      id = R.id.ivBook2;
      ImageView ivBook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook2 == null) {
        break missingId;
      }

      id = R.id.ivBook3;
      ImageView ivBook3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook3 == null) {
        break missingId;
      }

      id = R.id.loadingMask;
      FrameLayout loadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.tvBookVip1;
      TextView tvBookVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVip1 == null) {
        break missingId;
      }

      id = R.id.tvBookVip2;
      TextView tvBookVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVip2 == null) {
        break missingId;
      }

      id = R.id.tvBookVip3;
      TextView tvBookVip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVip3 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type fails with ClassCastException
      // only after every id was found.
      return new RandomVipBooksDialogBinding2((FrameLayout) rootView, btnChange, btnExit, cardRoot,
          ivBook1, ivBook2, ivBook3, loadingMask, tvBookVip1, tvBookVip2, tvBookVip3, tvHint,
          tvTitle);
    }
    // Reached only by a break; for example, if tvHint is absent, id still holds R.id.tvHint and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
