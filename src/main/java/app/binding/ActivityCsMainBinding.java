/*
 * Binds the activity_cs_main layout to typed references. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up seven required children by id and stores
 * them, with the root, in final fields. A binding object exists only if every lookup succeeds;
 * otherwise bind throws before construction, so callers never receive a half-filled binding. The
 * root must be a ConstraintLayout, because bind casts it to that type once all lookups pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.chess.view.GameBoardView;

public final class ActivityCsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exitImage;

  /**
   * The lookup assigns to this custom type, so an element with this id but of another view type
   * fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final GameBoardView gameBoard;

  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final ImageView restartImage;

  @NonNull
  public final ImageView retractImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCsMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exitImage,
      @NonNull GameBoardView gameBoard, @NonNull ProgressBar gameProgress,
      @NonNull ImageView restartImage, @NonNull ImageView retractImage,
      @NonNull ImageView settingImage, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.exitImage = exitImage;
    this.gameBoard = gameBoard;
    this.gameProgress = gameProgress;
    this.restartImage = restartImage;
    this.retractImage = retractImage;
    this.settingImage = settingImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters for the root, while false keeps
    // it detached; the addView below does the attaching, so attachToParent true with a null parent
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss; e.g. if exitImg and game_board
    // exist but game_progress is absent, id still holds R.id.game_progress when the block is left,
    // and the message names that resource.
    missingId: {
      id = R.id.exitImg;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.game_board;
      GameBoardView gameBoard = ViewBindings.findChildViewById(rootView, id);
      if (gameBoard == null) {
        break missingId;
      }

      id = R.id.game_progress;
      ProgressBar gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.restartImg;
      ImageView restartImage = ViewBindings.findChildViewById(rootView, id);
      if (restartImage == null) {
        break missingId;
      }

      id = R.id.retractImg;
      ImageView retractImage = ViewBindings.findChildViewById(rootView, id);
      if (retractImage == null) {
        break missingId;
      }

      id = R.id.settingImg;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a wrong root type
      // surfaces as a ClassCastException, not a missing-view error.
      return new ActivityCsMainBinding((ConstraintLayout) rootView, exitImage, gameBoard,
          gameProgress, restartImage, retractImage, settingImage, topLayout);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
