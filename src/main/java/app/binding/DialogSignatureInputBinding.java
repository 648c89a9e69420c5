/*
 * Binds the signature input dialog layout, whose root is a FrameLayout, to typed fields for two
 * text buttons, a no-signature checkbox, the signature EditText and a title. inflate creates the
 * view tree and always passes it to bind, which looks up the five children by ID and fails on the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogSignatureInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox cbNoSignature;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final TextView tvTitle;

  private DialogSignatureInputBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull CheckBox cbNoSignature, @NonNull EditText etSignature,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbNoSignature = cbNoSignature;
    this.etSignature = etSignature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_signature_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each sets id first, so breaking out leaves id naming
    // the missing view; for example, when btnOk is absent, btnCancel has already been found and
    // the error names btnOk.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbNoSignature;
      CheckBox cbNoSignature = ViewBindings.findChildViewById(rootView, id);
      if (cbNoSignature == null) {
        break missingId;
      }

      id = R.id.etSignature;
      EditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new DialogSignatureInputBinding((FrameLayout) rootView, btnCancel, btnOk,
          cbNoSignature, etSignature, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
