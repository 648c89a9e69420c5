/*
 * Binds the paint_activity layout, whose root is a ConstraintLayout, to one final field per child
 * view it uses. These are a ColorBookPaintView, a HealthSignInStarAnimView, three RecyclerViews,
 * seven ImageViews and fourteen LinearLayouts. inflate creates the tree and hands the root to
 * bind. bind looks up these 26 children by id in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. The root itself is held twice, as
 * the private rootView returned by getRoot and as the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallalin.colorbook.paintor.ColorBookPaintView;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;

public final class PaintActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout bbLayout;

  @NonNull
  public final ImageView colorBarImg;

  /**
   * imgBottom and imgTop are bound from the lower-case ids R.id.imgbottom and R.id.imgtop, so the
   * field and id spellings differ.
   */
  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTop;

  /**
   * Must be a ColorBookPaintView in the layout. The lookup's result is cast to this type on
   * assignment in bind.
   */
  @NonNull
  public final ColorBookPaintView mainView;

  @NonNull
  public final ImageView mdone;

  @NonNull
  public final ImageView meraser;

  @NonNull
  public final ImageView mexit;

  @NonNull
  public final ImageView mundo;

  @NonNull
  public final RecyclerView penRecyclerView;

  @NonNull
  public final LinearLayout recentColorBar;

  @NonNull
  public final RecyclerView recentColorRecyclerView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it. This field
   * can therefore never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  @NonNull
  public final LinearLayout tbrowser;

  @NonNull
  public final LinearLayout tdone;

  @NonNull
  public final LinearLayout teraser;

  @NonNull
  public final LinearLayout texit;

  @NonNull
  public final LinearLayout tlarge;

  @NonNull
  public final LinearLayout tphotoalalbum;

  @NonNull
  public final LinearLayout tsave;

  @NonNull
  public final LinearLayout tsmall;

  @NonNull
  public final RecyclerView tuRecyclerView;

  @NonNull
  public final LinearLayout tundo;

  @NonNull
  public final LinearLayout tvideo;

  @NonNull
  public final LinearLayout tzuopin;

  /**
   * Parameters follow the order of the arguments bind passes. Many share the type LinearLayout or
   * ImageView, so swapping two of them still compiles; keep both lists aligned when adding a view.
   */
  private PaintActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull LinearLayout bbLayout, @NonNull ImageView colorBarImg, @NonNull ImageView imgBottom,
      @NonNull ImageView imgTop, @NonNull ColorBookPaintView mainView, @NonNull ImageView mdone,
      @NonNull ImageView meraser, @NonNull ImageView mexit, @NonNull ImageView mundo,
      @NonNull RecyclerView penRecyclerView, @NonNull LinearLayout recentColorBar,
      @NonNull RecyclerView recentColorRecyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull HealthSignInStarAnimView sanhuaView, @NonNull LinearLayout tbrowser,
      @NonNull LinearLayout tdone, @NonNull LinearLayout teraser, @NonNull LinearLayout texit,
      @NonNull LinearLayout tlarge, @NonNull LinearLayout tphotoalalbum,
      @NonNull LinearLayout tsave, @NonNull LinearLayout tsmall,
      @NonNull RecyclerView tuRecyclerView, @NonNull LinearLayout tundo,
      @NonNull LinearLayout tvideo, @NonNull LinearLayout tzuopin) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bbLayout = bbLayout;
    this.colorBarImg = colorBarImg;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.mainView = mainView;
    this.mdone = mdone;
    this.meraser = meraser;
    this.mexit = mexit;
    this.mundo = mundo;
    this.penRecyclerView = penRecyclerView;
    this.recentColorBar = recentColorBar;
    this.recentColorRecyclerView = recentColorRecyclerView;
    this.rootLayout = rootLayout;
    this.sanhuaView = sanhuaView;
    this.tbrowser = tbrowser;
    this.tdone = tdone;
    this.teraser = teraser;
    this.texit = texit;
    this.tlarge = tlarge;
    this.tphotoalalbum = tphotoalalbum;
    this.tsave = tsave;
    this.tsmall = tsmall;
    this.tuRecyclerView = tuRecyclerView;
    this.tundo = tundo;
    this.tvideo = tvideo;
    this.tzuopin = tzuopin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the new root, and parent only supplies layout params.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.paint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run mostly alphabetically by id. If both tsave and tundo were absent, tsave is
    // checked first and is the one reported, so fixing one missing view may reveal another.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById is generic, so its result is cast to the declared local type at each
      // assignment. A view with the right id but a different class fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bbLayout;
      LinearLayout bbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbLayout == null) {
        break missingId;
      }

      id = R.id.colorBarImg;
      ImageView colorBarImg = ViewBindings.findChildViewById(rootView, id);
      if (colorBarImg == null) {
        break missingId;
      }

      id = R.id.imgbottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.imgtop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.mainView;
      ColorBookPaintView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mdone;
      ImageView mdone = ViewBindings.findChildViewById(rootView, id);
      if (mdone == null) {
        break missingId;
      }

      id = R.id.meraser;
      ImageView meraser = ViewBindings.findChildViewById(rootView, id);
      if (meraser == null) {
        break missingId;
      }

      id = R.id.mexit;
      ImageView mexit = ViewBindings.findChildViewById(rootView, id);
      if (mexit == null) {
        break missingId;
      }

      id = R.id.mundo;
      ImageView mundo = ViewBindings.findChildViewById(rootView, id);
      if (mundo == null) {
        break missingId;
      }

      id = R.id.penRecyclerView;
      RecyclerView penRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (penRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentColorBar;
      LinearLayout recentColorBar = ViewBindings.findChildViewById(rootView, id);
      if (recentColorBar == null) {
        break missingId;
      }

      id = R.id.recentColorRecyclerView;
      RecyclerView recentColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentColorRecyclerView == null) {
        break missingId;
      }

      // rootLayout needs no lookup. If the root is not a ConstraintLayout, this cast throws before
      // sanhuaView is searched, even though adContainer through recentColorRecyclerView were
      // already found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      id = R.id.tbrowser;
      LinearLayout tbrowser = ViewBindings.findChildViewById(rootView, id);
      if (tbrowser == null) {
        break missingId;
      }

      id = R.id.tdone;
      LinearLayout tdone = ViewBindings.findChildViewById(rootView, id);
      if (tdone == null) {
        break missingId;
      }

      id = R.id.teraser;
      LinearLayout teraser = ViewBindings.findChildViewById(rootView, id);
      if (teraser == null) {
        break missingId;
      }

      id = R.id.texit;
      LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
      if (texit == null) {
        break missingId;
      }

      id = R.id.tlarge;
      LinearLayout tlarge = ViewBindings.findChildViewById(rootView, id);
      if (tlarge == null) {
        break missingId;
      }

      id = R.id.tphotoalalbum;
      LinearLayout tphotoalalbum = ViewBindings.findChildViewById(rootView, id);
      if (tphotoalalbum == null) {
        break missingId;
      }

      id = R.id.tsave;
      LinearLayout tsave = ViewBindings.findChildViewById(rootView, id);
      if (tsave == null) {
        break missingId;
      }

      id = R.id.tsmall;
      LinearLayout tsmall = ViewBindings.findChildViewById(rootView, id);
      if (tsmall == null) {
        break missingId;
      }

      id = R.id.tuRecyclerView;
      RecyclerView tuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tundo;
      LinearLayout tundo = ViewBindings.findChildViewById(rootView, id);
      if (tundo == null) {
        break missingId;
      }

      id = R.id.tvideo;
      LinearLayout tvideo = ViewBindings.findChildViewById(rootView, id);
      if (tvideo == null) {
        break missingId;
      }

      id = R.id.tzuopin;
      LinearLayout tzuopin = ViewBindings.findChildViewById(rootView, id);
      if (tzuopin == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order exactly. The first argument and
      // rootLayout are the same root object.
      return new PaintActivityBinding((ConstraintLayout) rootView, adContainer, bbLayout,
          colorBarImg, imgBottom, imgTop, mainView, mdone, meraser, mexit, mundo, penRecyclerView,
          recentColorBar, recentColorRecyclerView, rootLayout, sanhuaView, tbrowser, tdone, teraser,
          texit, tlarge, tphotoalalbum, tsave, tsmall, tuRecyclerView, tundo, tvideo, tzuopin);
    }
    // id still holds the failed lookup, for example R.id.tzuopin if every other child was found.
    // It is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
