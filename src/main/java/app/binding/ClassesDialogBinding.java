/*
 * Binds the views of the ssm_classes_dialog layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind resolves each required child by id in a fixed order, then either
 * builds the binding or throws. The root FrameLayout is exposed twice, through getRoot and through
 * the dialogFrame field. The ten classItem views and the ten ssmType views are held as separate
 * numbered fields, not as arrays, and every field is final and points into the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ClassesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout classItem0;

  @NonNull
  public final FrameLayout classItem1;

  @NonNull
  public final FrameLayout classItem2;

  @NonNull
  public final FrameLayout classItem3;

  @NonNull
  public final FrameLayout classItem4;

  @NonNull
  public final FrameLayout classItem5;

  @NonNull
  public final FrameLayout classItem6;

  @NonNull
  public final FrameLayout classItem7;

  @NonNull
  public final FrameLayout classItem8;

  @NonNull
  public final FrameLayout classItem9;

  /**
   * dialogFrame is not looked up as a child: bind casts the root itself into it, so it is the same
   * FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final GridLayout classesGrid;

  @NonNull
  public final LinearLayout mainView;

  /**
   * ssmType0 to ssmType9 are bound from the resource ids ssm_type0 to ssm_type9, so searching for
   * the field names will not find the ids in the layout.
   */
  @NonNull
  public final ImageView ssmType0;

  @NonNull
  public final ImageView ssmType1;

  @NonNull
  public final ImageView ssmType2;

  @NonNull
  public final ImageView ssmType3;

  @NonNull
  public final ImageView ssmType4;

  @NonNull
  public final ImageView ssmType5;

  @NonNull
  public final ImageView ssmType6;

  @NonNull
  public final ImageView ssmType7;

  @NonNull
  public final ImageView ssmType8;

  @NonNull
  public final ImageView ssmType9;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClassesHint;

  /**
   * Private, so instances only come from bind, which checks that every argument was found first.
   * The parameter order must match the call in bind exactly, because many parameters share a type
   * and a swap would still compile.
   */
  private ClassesDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull FrameLayout classItem0, @NonNull FrameLayout classItem1,
      @NonNull FrameLayout classItem2, @NonNull FrameLayout classItem3,
      @NonNull FrameLayout classItem4, @NonNull FrameLayout classItem5,
      @NonNull FrameLayout classItem6, @NonNull FrameLayout classItem7,
      @NonNull FrameLayout classItem8, @NonNull FrameLayout classItem9,
      @NonNull FrameLayout dialogFrame, @NonNull GridLayout classesGrid,
      @NonNull LinearLayout mainView, @NonNull ImageView ssmType0, @NonNull ImageView ssmType1,
      @NonNull ImageView ssmType2, @NonNull ImageView ssmType3, @NonNull ImageView ssmType4,
      @NonNull ImageView ssmType5, @NonNull ImageView ssmType6, @NonNull ImageView ssmType7,
      @NonNull ImageView ssmType8, @NonNull ImageView ssmType9, @NonNull TextView title,
      @NonNull TextView tvClassesHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.classItem0 = classItem0;
    this.classItem1 = classItem1;
    this.classItem2 = classItem2;
    this.classItem3 = classItem3;
    this.classItem4 = classItem4;
    this.classItem5 = classItem5;
    this.classItem6 = classItem6;
    this.classItem7 = classItem7;
    this.classItem8 = classItem8;
    this.classItem9 = classItem9;
    this.dialogFrame = dialogFrame;
    this.classesGrid = classesGrid;
    this.mainView = mainView;
    this.ssmType0 = ssmType0;
    this.ssmType1 = ssmType1;
    this.ssmType2 = ssmType2;
    this.ssmType3 = ssmType3;
    this.ssmType4 = ssmType4;
    this.ssmType5 = ssmType5;
    this.ssmType6 = ssmType6;
    this.ssmType7 = ssmType7;
    this.ssmType8 = ssmType8;
    this.ssmType9 = ssmType9;
    this.title = title;
    this.tvClassesHint = tvClassesHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the view a caller attaches to a
    // dialog or parent to show the layout.
    return rootView;
  }

  @NonNull
  public static ClassesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view; adding happens only below, when asked.
    View root = inflater.inflate(R.layout.ssm_classes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ClassesDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.classItem0;
      FrameLayout classItem0 = ViewBindings.findChildViewById(rootView, id);
      if (classItem0 == null) {
        break missingId;
      }

      id = R.id.classItem1;
      FrameLayout classItem1 = ViewBindings.findChildViewById(rootView, id);
      if (classItem1 == null) {
        break missingId;
      }

      id = R.id.classItem2;
      FrameLayout classItem2 = ViewBindings.findChildViewById(rootView, id);
      if (classItem2 == null) {
        break missingId;
      }

      id = R.id.classItem3;
      FrameLayout classItem3 = ViewBindings.findChildViewById(rootView, id);
      if (classItem3 == null) {
        break missingId;
      }

      id = R.id.classItem4;
      FrameLayout classItem4 = ViewBindings.findChildViewById(rootView, id);
      if (classItem4 == null) {
        break missingId;
      }

      id = R.id.classItem5;
      FrameLayout classItem5 = ViewBindings.findChildViewById(rootView, id);
      if (classItem5 == null) {
        break missingId;
      }

      id = R.id.classItem6;
      FrameLayout classItem6 = ViewBindings.findChildViewById(rootView, id);
      if (classItem6 == null) {
        break missingId;
      }

      id = R.id.classItem7;
      FrameLayout classItem7 = ViewBindings.findChildViewById(rootView, id);
      if (classItem7 == null) {
        break missingId;
      }

      id = R.id.classItem8;
      FrameLayout classItem8 = ViewBindings.findChildViewById(rootView, id);
      if (classItem8 == null) {
        break missingId;
      }

      id = R.id.classItem9;
      FrameLayout classItem9 = ViewBindings.findChildViewById(rootView, id);
      if (classItem9 == null) {
        break missingId;
      }

      // No lookup here: the cast throws ClassCastException if the root is not a FrameLayout, and
      // the remaining ids are then never checked.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.classesGrid;
      GridLayout classesGrid = ViewBindings.findChildViewById(rootView, id);
      if (classesGrid == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.ssm_type0;
      ImageView ssmType0 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType0 == null) {
        break missingId;
      }

      id = R.id.ssm_type1;
      ImageView ssmType1 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType1 == null) {
        break missingId;
      }

      id = R.id.ssm_type2;
      ImageView ssmType2 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType2 == null) {
        break missingId;
      }

      id = R.id.ssm_type3;
      ImageView ssmType3 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType3 == null) {
        break missingId;
      }

      id = R.id.ssm_type4;
      ImageView ssmType4 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType4 == null) {
        break missingId;
      }

      id = R.id.ssm_type5;
      ImageView ssmType5 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType5 == null) {
        break missingId;
      }

      id = R.id.ssm_type6;
      ImageView ssmType6 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType6 == null) {
        break missingId;
      }

      id = R.id.ssm_type7;
      ImageView ssmType7 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType7 == null) {
        break missingId;
      }

      id = R.id.ssm_type8;
      ImageView ssmType8 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType8 == null) {
        break missingId;
      }

      id = R.id.ssm_type9;
      ImageView ssmType9 = ViewBindings.findChildViewById(rootView, id);
      if (ssmType9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClassesHint;
      TextView tvClassesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesHint == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as dialogFrame, so
      // both constructor slots receive the same object.
      return new ClassesDialogBinding((FrameLayout) rootView, btnClose, classItem0, classItem1,
          classItem2, classItem3, classItem4, classItem5, classItem6, classItem7, classItem8,
          classItem9, dialogFrame, classesGrid, mainView, ssmType0, ssmType1, ssmType2, ssmType3,
          ssmType4, ssmType5, ssmType6, ssmType7, ssmType8, ssmType9, title, tvClassesHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need not declare it; it
    // surfaces as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
