/*
 * Wraps the gif_dialog layout: a WebView, a CheckBox, a LinearLayout and a CardView are found
 * below a RelativeLayout root and kept in final fields. The inflate overloads create the view and
 * pass it to bind, and bind can also wrap a view that already exists. bind throws on the first id
 * it cannot find, so an instance always has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class GifDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView gifWebView;

  @NonNull
  public final CheckBox dontShowAgain;

  @NonNull
  public final LinearLayout introInfoLayout;

  @NonNull
  public final CardView okCard;

  private GifDialogBinding(@NonNull RelativeLayout rootView, @NonNull WebView gifWebView,
      @NonNull CheckBox dontShowAgain, @NonNull LinearLayout introInfoLayout,
      @NonNull CardView okCard) {
    this.rootView = rootView;
    this.gifWebView = gifWebView;
    this.dontShowAgain = dontShowAgain;
    this.introInfoLayout = introInfoLayout;
    this.okCard = okCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifDialogBinding bind(@NonNull View rootView) {
    // id keeps the id currently being searched, so if a lookup returns null the message names that
    // id. Lookups stop at the first miss: with dialog_gif missing, the other three ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.dialog_gif;
      WebView gifWebView = ViewBindings.findChildViewById(rootView, id);
      if (gifWebView == null) {
        break missingId;
      }

      id = R.id.dont_show_again;
      CheckBox dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.introInfoLayout;
      LinearLayout introInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (introInfoLayout == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      CardView okCard = ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new GifDialogBinding((RelativeLayout) rootView, gifWebView, dontShowAgain,
          introInfoLayout, okCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
