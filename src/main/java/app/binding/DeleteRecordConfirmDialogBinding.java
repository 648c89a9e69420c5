/*
 * Wraps the dialog_delete_record_confirm layout: a FrameLayout root holding two buttons, an answer
 * field, a question text, a card layout and a plain View. inflate always hands off to bind. bind
 * finds the six children in a set order and throws for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DeleteRecordConfirmDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the inflated root to FrameLayout before storing it
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Declared as a plain View, so any widget type with this id passes the lookup.
   */
  @NonNull
  public final View vAccentCircle;

  private DeleteRecordConfirmDialogBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button btnCancel, @NonNull final Button btnConfirm,
      @NonNull final EditText etAnswer, @NonNull final LinearLayout layoutCard,
      @NonNull final TextView tvQuestion, @NonNull final View vAccentCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAnswer = etAnswer;
    this.layoutCard = layoutCard;
    this.tvQuestion = tvQuestion;
    this.vAccentCircle = vAccentCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteRecordConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws on addView. A null parent with false behaves
   * like the one-argument overload.
   */
  @NonNull
  public static DeleteRecordConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand below, so the root always gets parent-derived
    // layout params even when it is not attached.
    View root = inflater.inflate(R.layout.dialog_delete_record_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteRecordConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if etAnswer is absent, btnCancel and btnConfirm have already matched, and the
    // message names etAnswer.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vAccentCircle;
      View vAccentCircle = ViewBindings.findChildViewById(rootView, id);
      if (vAccentCircle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the layout's root is a different class.
      return new DeleteRecordConfirmDialogBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          etAnswer, layoutCard, tvQuestion, vAccentCircle);
    }
    // Only the first missing id is reported; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
