/*
 * Binds the home_coin_dialog layout to typed fields: a RelativeLayout root, an ImageView named
 * cancel, a TextView named mycoin, a LinearLayout and six Buttons. inflate builds the view tree,
 * and bind resolves each required child by id, in declaration order, before the private
 * constructor stores them. The root is reachable both through getRoot and through the container
 * field, which hold the same object. Any absent id ends bind with an exception naming that id, so
 * bind never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class HomeCoinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button danceplayBtn;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Unlike the other public fields, container is not found by id: it is the root view itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView mycoin;

  @NonNull
  public final Button penBtn;

  @NonNull
  public final Button qiandaoBtn;

  @NonNull
  public final Button rmadBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button vedioplayBtn;

  /**
   * The parameter order must match the single call in bind; several Button parameters sit side by
   * side, so swapped arguments would compile silently.
   */
  private HomeCoinDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull Button danceplayBtn, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout container, @NonNull TextView mycoin, @NonNull Button penBtn,
      @NonNull Button qiandaoBtn, @NonNull Button rmadBtn, @NonNull Button shareBtn,
      @NonNull Button vedioplayBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.danceplayBtn = danceplayBtn;
    this.mainLayout = mainLayout;
    this.container = container;
    this.mycoin = mycoin;
    this.penBtn = penBtn;
    this.qiandaoBtn = qiandaoBtn;
    this.rmadBtn = rmadBtn;
    this.shareBtn = shareBtn;
    this.vedioplayBtn = vedioplayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_coin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCoinDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.danceplayBtn;
      Button danceplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (danceplayBtn == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Cast of the root itself; it throws ClassCastException if the root is not a RelativeLayout,
      // which stops the remaining id checks.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.mycoin;
      TextView mycoin = ViewBindings.findChildViewById(rootView, id);
      if (mycoin == null) {
        break missingId;
      }

      id = R.id.penBtn;
      Button penBtn = ViewBindings.findChildViewById(rootView, id);
      if (penBtn == null) {
        break missingId;
      }

      id = R.id.qiandaoBtn;
      Button qiandaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (qiandaoBtn == null) {
        break missingId;
      }

      id = R.id.rmadBtn;
      Button rmadBtn = ViewBindings.findChildViewById(rootView, id);
      if (rmadBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.vedioplayBtn;
      Button vedioplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (vedioplayBtn == null) {
        break missingId;
      }

      return new HomeCoinDialogBinding((RelativeLayout) rootView, cancel, danceplayBtn, mainLayout,
          container, mycoin, penBtn, qiandaoBtn, rmadBtn, shareBtn, vedioplayBtn);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, a missing
    // penBtn reports the resource name of R.id.penBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
