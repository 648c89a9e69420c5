/*
 * Wraps the custom_parent layout, whose RelativeLayout root holds a title, two number labels and
 * three answer buttons, in a binding with one field per view. inflate produces the view tree and
 * passes it to bind, which looks up each required child by ID and throws on the first absent one.
 * The root is exposed twice: privately as rootView behind getRoot(), and publicly as rootLayout.
 * Both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button firstAnswer;

  @NonNull
  public final TextView firstNum;

  /**
   * Same object as rootView. It is taken from the root itself rather than looked up, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button secondAnswer;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final Button thirdAnswer;

  @NonNull
  public final TextView title;

  private CustomParentBinding(@NonNull RelativeLayout rootView, @NonNull Button firstAnswer,
      @NonNull TextView firstNum, @NonNull RelativeLayout rootLayout, @NonNull Button secondAnswer,
      @NonNull TextView secondNum, @NonNull Button thirdAnswer, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstAnswer = firstAnswer;
    this.firstNum = firstNum;
    this.rootLayout = rootLayout;
    this.secondAnswer = secondAnswer;
    this.secondNum = secondNum;
    this.thirdAnswer = thirdAnswer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only resolves layout params, and the flag
    // below alone controls addView.
    View root = inflater.inflate(R.layout.custom_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomParentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // A break skips the constructor call, and id still holds the ID last searched. Example: if
    // second_answer is absent, id stays R.id.second_answer for the error message, and the
    // third-answer and title lookups never run.
    missingId: {
      id = R.id.first_answer;
      Button firstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (firstAnswer == null) {
        break missingId;
      }

      id = R.id.firstNum;
      TextView firstNum = ViewBindings.findChildViewById(rootView, id);
      if (firstNum == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, because the lookup searches only the root's
      // descendants. This cast runs before the remaining checks, so a root that is not a
      // RelativeLayout throws ClassCastException before any later missing child is reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.second_answer;
      Button secondAnswer = ViewBindings.findChildViewById(rootView, id);
      if (secondAnswer == null) {
        break missingId;
      }

      id = R.id.secondNum;
      TextView secondNum = ViewBindings.findChildViewById(rootView, id);
      if (secondNum == null) {
        break missingId;
      }

      // The resource ID is third_anwser while the field is thirdAnswer. Renaming the ID in the
      // layout means changing this reference too.
      id = R.id.third_anwser;
      Button thirdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (thirdAnswer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object fills both the rootView and rootLayout parameters.
      return new CustomParentBinding((RelativeLayout) rootView, firstAnswer, firstNum, rootLayout,
          secondAnswer, secondNum, thirdAnswer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
