/*
 * Binds the home_activity_backup layout to typed view references. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and hands all of them to the private constructor. The first lookup that returns null stops the
 * search and becomes a NullPointerException naming that id, so a binding instance exists only when
 * every listed view was found. All fields are final and set once in the constructor, and getRoot
 * returns the ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.widget.HomeAnimalDanceGoldfishEntryView;
import fennelor.kidspaint.business.widget.HomeMelreVexEntryView;
import fennelor.kidspaint.business.widget.HomeDrawAcademyEntryView;
import fennelor.kidspaint.business.widget.HomeStoryLetterEntryView;
import fennelor.kidspaint.business.widget.HomeStoryPlusEntryView;

/**
 * Holds the root plus one final reference per required view of the layout. The constructor is
 * private, so instances come only from inflate or bind, after every lookup has succeeded.
 */
public final class HomeActivityBackupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout drawDanceLayout;

  @NonNull
  public final LinearLayout homeBottomBar;

  @NonNull
  public final LinearLayout homeContentLayout;

  @NonNull
  public final ScrollView homeMainScroll;

  /**
   * Declared as a plain View, so whatever view class the layout puts at this id satisfies the
   * lookup.
   */
  @NonNull
  public final View homeStoryLetterClickOverlay;

  /**
   * The layout must declare this custom class, or a subclass of it, at this id; any other class
   * fails the typed assignment in bind.
   */
  @NonNull
  public final HomeStoryLetterEntryView homeStoryLetterCompactPreview;

  @NonNull
  public final ImageView mDrawDanceLegacy;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView mcenter;

  @NonNull
  public final ImageView mexit;

  @NonNull
  public final ImageView mhomegrowth;

  @NonNull
  public final ImageView mjianbi;

  @NonNull
  public final ImageView moshuposter;

  @NonNull
  public final ImageView msetting;

  @NonNull
  public final ImageView posterClosed;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final HomeAnimalDanceGoldfishEntryView tanimaldance;

  @NonNull
  public final HomeMelreVexEntryView tdancepaint;

  @NonNull
  public final HomeDrawAcademyEntryView tdrawacademy;

  @NonNull
  public final LinearLayout texit;

  @NonNull
  public final LinearLayout thuiben;

  @NonNull
  public final LinearLayout tjianbihua;

  @NonNull
  public final LinearLayout tmainshuxue;

  @NonNull
  public final LinearLayout tmoregame;

  @NonNull
  public final LinearLayout tpaintcolor;

  @NonNull
  public final LinearLayout tsetting;

  @NonNull
  public final LinearLayout tstoryletter;

  @NonNull
  public final HomeStoryPlusEntryView tstoryplus;

  /**
   * Only stores references; bind has already rejected every null, so each parameter here is a view
   * that was actually found.
   */
  private HomeActivityBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout drawDanceLayout, @NonNull LinearLayout homeBottomBar,
      @NonNull LinearLayout homeContentLayout, @NonNull ScrollView homeMainScroll,
      @NonNull View homeStoryLetterClickOverlay,
      @NonNull HomeStoryLetterEntryView homeStoryLetterCompactPreview,
      @NonNull ImageView mDrawDanceLegacy, @NonNull LinearLayout mainLayout,
      @NonNull ImageView mcenter, @NonNull ImageView mexit, @NonNull ImageView mhomegrowth,
      @NonNull ImageView mjianbi, @NonNull ImageView moshuposter, @NonNull ImageView msetting,
      @NonNull ImageView posterClosed, @NonNull LinearLayout previewLayout,
      @NonNull HomeAnimalDanceGoldfishEntryView tanimaldance,
      @NonNull HomeMelreVexEntryView tdancepaint,
      @NonNull HomeDrawAcademyEntryView tdrawacademy, @NonNull LinearLayout texit,
      @NonNull LinearLayout thuiben, @NonNull LinearLayout tjianbihua,
      @NonNull LinearLayout tmainshuxue, @NonNull LinearLayout tmoregame,
      @NonNull LinearLayout tpaintcolor, @NonNull LinearLayout tsetting,
      @NonNull LinearLayout tstoryletter, @NonNull HomeStoryPlusEntryView tstoryplus) {
    this.rootView = rootView;
    this.drawDanceLayout = drawDanceLayout;
    this.homeBottomBar = homeBottomBar;
    this.homeContentLayout = homeContentLayout;
    this.homeMainScroll = homeMainScroll;
    this.homeStoryLetterClickOverlay = homeStoryLetterClickOverlay;
    this.homeStoryLetterCompactPreview = homeStoryLetterCompactPreview;
    this.mDrawDanceLegacy = mDrawDanceLegacy;
    this.mainLayout = mainLayout;
    this.mcenter = mcenter;
    this.mexit = mexit;
    this.mhomegrowth = mhomegrowth;
    this.mjianbi = mjianbi;
    this.moshuposter = moshuposter;
    this.msetting = msetting;
    this.posterClosed = posterClosed;
    this.previewLayout = previewLayout;
    this.tanimaldance = tanimaldance;
    this.tdancepaint = tdancepaint;
    this.tdrawacademy = tdrawacademy;
    this.texit = texit;
    this.thuiben = thuiben;
    this.tjianbihua = tjianbihua;
    this.tmainshuxue = tmainshuxue;
    this.tmoregame = tmoregame;
    this.tpaintcolor = tpaintcolor;
    this.tsetting = tsetting;
    this.tstoryletter = tstoryletter;
    this.tstoryplus = tstoryplus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, cast to ConstraintLayout, not a copy or a newly
    // looked-up view.
    return rootView;
  }

  @NonNull
  public static HomeActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the return value as the inflated root; with true
    // the inflater would return the parent, and bind would search from the wrong view. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_activity_backup, parent, false);
    // A true attachToParent needs a non-null parent; with parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it; any other root
   * type fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static HomeActivityBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this labeled block with id still holding the failing lookup's id and skips
    // the return, so control reaches the throw below. Control can leave the block only by a break,
    // because the block ends in a return.
    missingId: {
      id = R.id.drawDanceLayout;
      // The generic result is cast to the local's declared type, so a view of an incompatible
      // class at this id throws ClassCastException here instead of yielding null.
      LinearLayout drawDanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawDanceLayout == null) {
        break missingId;
      }

      id = R.id.homeBottomBar;
      LinearLayout homeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBar == null) {
        break missingId;
      }

      id = R.id.homeContentLayout;
      LinearLayout homeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeContentLayout == null) {
        break missingId;
      }

      id = R.id.homeMainScroll;
      ScrollView homeMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeMainScroll == null) {
        break missingId;
      }

      id = R.id.homeStoryLetterClickOverlay;
      View homeStoryLetterClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeStoryLetterClickOverlay == null) {
        break missingId;
      }

      id = R.id.homeStoryLetterCompactPreview;
      HomeStoryLetterEntryView homeStoryLetterCompactPreview = ViewBindings.findChildViewById(rootView, id);
      if (homeStoryLetterCompactPreview == null) {
        break missingId;
      }

      id = R.id.mDrawDanceLegacy;
      ImageView mDrawDanceLegacy = ViewBindings.findChildViewById(rootView, id);
      if (mDrawDanceLegacy == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mcenter;
      ImageView mcenter = ViewBindings.findChildViewById(rootView, id);
      if (mcenter == null) {
        break missingId;
      }

      id = R.id.mexit;
      ImageView mexit = ViewBindings.findChildViewById(rootView, id);
      if (mexit == null) {
        break missingId;
      }

      id = R.id.mhomegrowth;
      ImageView mhomegrowth = ViewBindings.findChildViewById(rootView, id);
      if (mhomegrowth == null) {
        break missingId;
      }

      id = R.id.mjianbi;
      ImageView mjianbi = ViewBindings.findChildViewById(rootView, id);
      if (mjianbi == null) {
        break missingId;
      }

      id = R.id.moshuposter;
      ImageView moshuposter = ViewBindings.findChildViewById(rootView, id);
      if (moshuposter == null) {
        break missingId;
      }

      id = R.id.msetting;
      ImageView msetting = ViewBindings.findChildViewById(rootView, id);
      if (msetting == null) {
        break missingId;
      }

      id = R.id.posterClosed;
      ImageView posterClosed = ViewBindings.findChildViewById(rootView, id);
      if (posterClosed == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tanimaldance;
      // As with the other custom entry views, the layout must use this class or a subclass at this
      // id.
      HomeAnimalDanceGoldfishEntryView tanimaldance = ViewBindings.findChildViewById(rootView, id);
      if (tanimaldance == null) {
        break missingId;
      }

      id = R.id.tdancepaint;
      HomeMelreVexEntryView tdancepaint = ViewBindings.findChildViewById(rootView, id);
      if (tdancepaint == null) {
        break missingId;
      }

      id = R.id.tdrawacademy;
      HomeDrawAcademyEntryView tdrawacademy = ViewBindings.findChildViewById(rootView, id);
      if (tdrawacademy == null) {
        break missingId;
      }

      id = R.id.texit;
      LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
      if (texit == null) {
        break missingId;
      }

      id = R.id.thuiben;
      LinearLayout thuiben = ViewBindings.findChildViewById(rootView, id);
      if (thuiben == null) {
        break missingId;
      }

      id = R.id.tjianbihua;
      LinearLayout tjianbihua = ViewBindings.findChildViewById(rootView, id);
      if (tjianbihua == null) {
        break missingId;
      }

      id = R.id.tmainshuxue;
      LinearLayout tmainshuxue = ViewBindings.findChildViewById(rootView, id);
      if (tmainshuxue == null) {
        break missingId;
      }

      id = R.id.tmoregame;
      LinearLayout tmoregame = ViewBindings.findChildViewById(rootView, id);
      if (tmoregame == null) {
        break missingId;
      }

      id = R.id.tpaintcolor;
      LinearLayout tpaintcolor = ViewBindings.findChildViewById(rootView, id);
      if (tpaintcolor == null) {
        break missingId;
      }

      id = R.id.tsetting;
      LinearLayout tsetting = ViewBindings.findChildViewById(rootView, id);
      if (tsetting == null) {
        break missingId;
      }

      id = R.id.tstoryletter;
      LinearLayout tstoryletter = ViewBindings.findChildViewById(rootView, id);
      if (tstoryletter == null) {
        break missingId;
      }

      // Last lookup in the fixed order. When several views are missing, only the earliest one in
      // this sequence is reported; for example, a missing drawDanceLayout hides a missing
      // tstoryplus.
      id = R.id.tstoryplus;
      HomeStoryPlusEntryView tstoryplus = ViewBindings.findChildViewById(rootView, id);
      if (tstoryplus == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another type passes every lookup and fails
      // at this point.
      return new HomeActivityBackupBinding((ConstraintLayout) rootView, drawDanceLayout,
          homeBottomBar, homeContentLayout, homeMainScroll, homeStoryLetterClickOverlay,
          homeStoryLetterCompactPreview, mDrawDanceLegacy, mainLayout, mcenter, mexit, mhomegrowth,
          mjianbi, moshuposter, msetting, posterClosed, previewLayout, tanimaldance, tdancepaint,
          tdrawacademy, texit, thuiben, tjianbihua, tmainshuxue, tmoregame, tpaintcolor, tsetting,
          tstoryletter, tstoryplus);
    }
    // getResourceName gives the full package:type/entry name, so a missing mexit produces a
    // message ending in id/mexit.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the exception propagates out of bind and out of any
    // inflate that called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
