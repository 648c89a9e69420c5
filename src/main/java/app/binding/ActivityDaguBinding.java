/*
 * Inflates or adopts the activity_dagu layout, whose root must be a LinearLayout, and exposes its
 * child views as final fields: six ImageToggleButtons, one LinearLayout and a DrumSet. Both
 * inflate overloads end in bind. bind looks each of the eight children up by id in a fixed order
 * and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallanix.DrumSet;
import com.ralbezo.widget.ImageToggleButton;

import fennelor.kidspaint.R;

public final class ActivityDaguBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids, for example btnDrum becomes drumButton and btnLayout
   * becomes songLayout. The mapping lives only in bind, so renaming an id in the layout means
   * editing the matching lookup there.
   */
  @NonNull
  public final ImageToggleButton drumButton;

  @NonNull
  public final ImageToggleButton exitButton;

  @NonNull
  public final ImageToggleButton fillinButton;

  @NonNull
  public final LinearLayout songLayout;

  @NonNull
  public final ImageToggleButton songButton;

  @NonNull
  public final ImageToggleButton stopButton;

  @NonNull
  public final ImageToggleButton vibeButton;

  @NonNull
  public final DrumSet drumSet;

  private ActivityDaguBinding(@NonNull LinearLayout rootView,
      @NonNull ImageToggleButton drumButton, @NonNull ImageToggleButton exitButton,
      @NonNull ImageToggleButton fillinButton, @NonNull LinearLayout songLayout,
      @NonNull ImageToggleButton songButton, @NonNull ImageToggleButton stopButton,
      @NonNull ImageToggleButton vibeButton, @NonNull DrumSet drumSet) {
    this.rootView = rootView;
    this.drumButton = drumButton;
    this.exitButton = exitButton;
    this.fillinButton = fillinButton;
    this.songLayout = songLayout;
    this.songButton = songButton;
    this.stopButton = stopButton;
    this.vibeButton = vibeButton;
    this.drumSet = drumSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while a given parent
    // still supplies layout params. The root is then attached by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dagu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaguBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id that failed.
    // For example, if btnFillin is absent, the btnDrum and btnExit lookups succeed and id is left
    // at R.id.btnFillin.
    missingId: {
      id = R.id.btnDrum;
      ImageToggleButton drumButton = ViewBindings.findChildViewById(rootView, id);
      if (drumButton == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageToggleButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btnFillin;
      ImageToggleButton fillinButton = ViewBindings.findChildViewById(rootView, id);
      if (fillinButton == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.btnSong;
      ImageToggleButton songButton = ViewBindings.findChildViewById(rootView, id);
      if (songButton == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageToggleButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.btnVibe;
      ImageToggleButton vibeButton = ViewBindings.findChildViewById(rootView, id);
      if (vibeButton == null) {
        break missingId;
      }

      id = R.id.drumSet;
      DrumSet drumSet = ViewBindings.findChildViewById(rootView, id);
      if (drumSet == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all eight children were found.
      return new ActivityDaguBinding((LinearLayout) rootView, drumButton, exitButton, fillinButton,
          songLayout, songButton, stopButton, vibeButton, drumSet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
