/*
 * Binds the custom_dialog_guize layout to typed fields: a title, a message, two Buttons and three
 * numbered groups, each with a TextView, an ImageView and a second TextView, all inside a
 * RelativeLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * checks all fourteen children in a fixed order and either builds the binding or throws on the
 * first one that is absent.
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

public final class CustomDialogGuizeBinding implements ViewBinding {
  /**
   * This is the inflated RelativeLayout that getRoot returns, and it is a different view from
   * rootViewLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final TextView firstUrl;

  @NonNull
  public final TextView message;

  /**
   * This field is bound to the child whose id is R.id.rootView, not to the root of the tree. Its
   * name differs from the id because rootView is already the private root field.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final TextView second;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final TextView secondUrl;

  @NonNull
  public final TextView third;

  @NonNull
  public final ImageView thirdImg;

  @NonNull
  public final TextView thirdUrl;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tiyan;

  private CustomDialogGuizeBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button confirm,
      @NonNull TextView first,
      @NonNull ImageView firstImg,
      @NonNull TextView firstUrl,
      @NonNull TextView message,
      @NonNull LinearLayout rootViewLayout,
      @NonNull TextView second,
      @NonNull ImageView secondImg,
      @NonNull TextView secondUrl,
      @NonNull TextView third,
      @NonNull ImageView thirdImg,
      @NonNull TextView thirdUrl,
      @NonNull TextView title,
      @NonNull Button tiyan) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.first = first;
    this.firstImg = firstImg;
    this.firstUrl = firstUrl;
    this.message = message;
    this.rootViewLayout = rootViewLayout;
    this.second = second;
    this.secondImg = secondImg;
    this.secondUrl = secondUrl;
    this.third = third;
    this.thirdImg = thirdImg;
    this.thirdUrl = thirdUrl;
    this.title = title;
    this.tiyan = tiyan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogGuizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogGuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params, and attachment
    // happens below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.custom_dialog_guize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogGuizeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches, so after a break id names the first missing child.
    // Checks run from confirm through tiyan in the order below, so a tree lacking both message and
    // title reports message.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_img;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.first_url;
      TextView firstUrl = ViewBindings.findChildViewById(rootView, id);
      if (firstUrl == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This lookup finds the inner LinearLayout by its id. It does not return the view that was
      // passed in as rootView.
      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.second_url;
      TextView secondUrl = ViewBindings.findChildViewById(rootView, id);
      if (secondUrl == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_img;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.third_url;
      TextView thirdUrl = ViewBindings.findChildViewById(rootView, id);
      if (thirdUrl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tiyan;
      Button tiyan = ViewBindings.findChildViewById(rootView, id);
      if (tiyan == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // here, even after all fourteen children were found.
      return new CustomDialogGuizeBinding((RelativeLayout) rootView, confirm, first, firstImg,
          firstUrl, message, rootViewLayout, second, secondImg, secondUrl, third, thirdImg, thirdUrl,
          title, tiyan);
    }
    // getResourceName gives the full package:id/entry name of the failing id, which is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
