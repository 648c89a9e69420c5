/*
 * Binds the xpaint_activity layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which resolves each child by id in a fixed sequence and only then calls the
 * private constructor. Construction is all-or-nothing: a returned binding has every field set, and
 * the first id that is not found ends the sequence with a NullPointerException naming that id. The
 * root ConstraintLayout is held twice, as the private rootView returned by getRoot and as the
 * public mainLayout field. Callers keep the binding for as long as the view tree lives and reach
 * each control through its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovex.studio.paintorcore.paintor.PaintView;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.customerviews.DragImageView;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;

public final class XpaintActivityBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout. bind casts the root once for each of the two fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout bbLayout;

  @NonNull
  public final ImageView iconRefreshImg;

  @NonNull
  public final ImageView iconThumbtackImg;

  @NonNull
  public final ImageView jianbiImg;

  /**
   * This field is typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View jianbiTopView;

  @NonNull
  public final TextView jianbiTxt;

  @NonNull
  public final LinearLayout jianbishowLayout;

  /**
   * This field is typed as PaintView from the paintor library. Because the found view is assigned
   * to this type, a different class under the id throws ClassCastException instead of producing
   * the missing-view message.
   */
  @NonNull
  public final PaintView mainView;

  @NonNull
  public final ImageView mclear;

  @NonNull
  public final ImageView mcolor;

  /**
   * This is a DragImageView, while its sibling menuImageShowMenu is a plain ImageView. Changing
   * either class in the layout means changing the matching type here and in bind.
   */
  @NonNull
  public final DragImageView menuImageHideMenu;

  @NonNull
  public final ImageView menuImageShowMenu;

  @NonNull
  public final ImageView meraser;

  @NonNull
  public final ImageView mexit;

  @NonNull
  public final ImageView meye;

  @NonNull
  public final ImageView movieFastbackwardImg;

  @NonNull
  public final ImageView movieFastforwardImg;

  @NonNull
  public final ImageView moviePauseImg;

  @NonNull
  public final ImageView moviePlayAgainImg;

  @NonNull
  public final LinearLayout moviePlayLayout;

  @NonNull
  public final ProgressBar moviePlayProgressbar;

  @NonNull
  public final TextView movieRate;

  @NonNull
  public final ImageView movieStopImg;

  @NonNull
  public final ImageView mpen;

  @NonNull
  public final ImageView mplay;

  @NonNull
  public final ImageView mredo;

  @NonNull
  public final ImageView msgInfo;

  @NonNull
  public final ImageView msimpledraw;

  @NonNull
  public final ImageView mundo;

  @NonNull
  public final ImageView mvideo;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * This field is a custom view type, so the same class rule as for mainView applies: the layout
   * must declare this class or a subclass under the id.
   */
  @NonNull
  public final KidShatterEffectView shatterEffectView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final LinearLayout tbrush;

  @NonNull
  public final LinearLayout tcanvascolor;

  @NonNull
  public final LinearLayout tcolorPaint;

  @NonNull
  public final LinearLayout tdone;

  @NonNull
  public final LinearLayout teraser;

  @NonNull
  public final LinearLayout texit;

  @NonNull
  public final LinearLayout teyeDropper;

  @NonNull
  public final LinearLayout tmenuChooseColor;

  @NonNull
  public final LinearLayout tmovieplay;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * This is the only Button field; the neighbouring t-prefixed controls are LinearLayouts. The
   * layout must put a Button or a subclass under this id.
   */
  @NonNull
  public final Button tpensize;

  @NonNull
  public final LinearLayout tredo;

  @NonNull
  public final LinearLayout tshare;

  @NonNull
  public final LinearLayout tsimpledraw;

  @NonNull
  public final LinearLayout tundo;

  @NonNull
  public final LinearLayout tvideo;

  @NonNull
  public final LinearLayout txcamera;

  @NonNull
  public final LinearLayout txgallery;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final ImageView unlockPenImage;

  @NonNull
  public final TextView unlockPenText;

  @NonNull
  public final LinearLayout zoomInOutLayout;

  /**
   * The constructor stores its arguments and makes no checks. Arguments are positional and many
   * share a type, so a reordering at its call in bind would still compile but would wire views to
   * the wrong fields.
   */
  private XpaintActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull LinearLayout bbLayout, @NonNull ImageView iconRefreshImg,
      @NonNull ImageView iconThumbtackImg, @NonNull ImageView jianbiImg,
      @NonNull View jianbiTopView, @NonNull TextView jianbiTxt,
      @NonNull LinearLayout jianbishowLayout, @NonNull PaintView mainView,
      @NonNull ImageView mclear, @NonNull ImageView mcolor,
      @NonNull DragImageView menuImageHideMenu, @NonNull ImageView menuImageShowMenu,
      @NonNull ImageView meraser, @NonNull ImageView mexit, @NonNull ImageView meye,
      @NonNull ImageView movieFastbackwardImg, @NonNull ImageView movieFastforwardImg,
      @NonNull ImageView moviePauseImg, @NonNull ImageView moviePlayAgainImg,
      @NonNull LinearLayout moviePlayLayout, @NonNull ProgressBar moviePlayProgressbar,
      @NonNull TextView movieRate, @NonNull ImageView movieStopImg, @NonNull ImageView mpen,
      @NonNull ImageView mplay, @NonNull ImageView mredo, @NonNull ImageView msgInfo,
      @NonNull ImageView msimpledraw, @NonNull ImageView mundo, @NonNull ImageView mvideo,
      @NonNull ConstraintLayout mainLayout, @NonNull KidShatterEffectView shatterEffectView,
      @NonNull StickerView stickerView, @NonNull LinearLayout tbrush,
      @NonNull LinearLayout tcanvascolor, @NonNull LinearLayout tcolorPaint,
      @NonNull LinearLayout tdone, @NonNull LinearLayout teraser, @NonNull LinearLayout texit,
      @NonNull LinearLayout teyeDropper, @NonNull LinearLayout tmenuChooseColor,
      @NonNull LinearLayout tmovieplay, @NonNull LinearLayout topLinearLayout,
      @NonNull Button tpensize, @NonNull LinearLayout tredo, @NonNull LinearLayout tshare,
      @NonNull LinearLayout tsimpledraw, @NonNull LinearLayout tundo, @NonNull LinearLayout tvideo,
      @NonNull LinearLayout txcamera, @NonNull LinearLayout txgallery,
      @NonNull LinearLayout unlockLayout, @NonNull ImageView unlockPenImage,
      @NonNull TextView unlockPenText, @NonNull LinearLayout zoomInOutLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bbLayout = bbLayout;
    this.iconRefreshImg = iconRefreshImg;
    this.iconThumbtackImg = iconThumbtackImg;
    this.jianbiImg = jianbiImg;
    this.jianbiTopView = jianbiTopView;
    this.jianbiTxt = jianbiTxt;
    this.jianbishowLayout = jianbishowLayout;
    this.mainView = mainView;
    this.mclear = mclear;
    this.mcolor = mcolor;
    this.menuImageHideMenu = menuImageHideMenu;
    this.menuImageShowMenu = menuImageShowMenu;
    this.meraser = meraser;
    this.mexit = mexit;
    this.meye = meye;
    this.movieFastbackwardImg = movieFastbackwardImg;
    this.movieFastforwardImg = movieFastforwardImg;
    this.moviePauseImg = moviePauseImg;
    this.moviePlayAgainImg = moviePlayAgainImg;
    this.moviePlayLayout = moviePlayLayout;
    this.moviePlayProgressbar = moviePlayProgressbar;
    this.movieRate = movieRate;
    this.movieStopImg = movieStopImg;
    this.mpen = mpen;
    this.mplay = mplay;
    this.mredo = mredo;
    this.msgInfo = msgInfo;
    this.msimpledraw = msimpledraw;
    this.mundo = mundo;
    this.mvideo = mvideo;
    this.mainLayout = mainLayout;
    this.shatterEffectView = shatterEffectView;
    this.stickerView = stickerView;
    this.tbrush = tbrush;
    this.tcanvascolor = tcanvascolor;
    this.tcolorPaint = tcolorPaint;
    this.tdone = tdone;
    this.teraser = teraser;
    this.texit = texit;
    this.teyeDropper = teyeDropper;
    this.tmenuChooseColor = tmenuChooseColor;
    this.tmovieplay = tmovieplay;
    this.topLinearLayout = topLinearLayout;
    this.tpensize = tpensize;
    this.tredo = tredo;
    this.tshare = tshare;
    this.tsimpledraw = tsimpledraw;
    this.tundo = tundo;
    this.tvideo = tvideo;
    this.txcamera = txcamera;
    this.txgallery = txgallery;
    this.unlockLayout = unlockLayout;
    this.unlockPenImage = unlockPenImage;
    this.unlockPenText = unlockPenText;
    this.zoomInOutLayout = zoomInOutLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This view is what a caller hands to setContentView, or adds to a container, when the binding
    // was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static XpaintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. Its layout_ attributes
    // take effect only once a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpaintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachToRoot stays false.
    // That way inflate returns the inflated root itself rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.xpaint_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. With null, addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpaintActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out to the throw below, and success returns from inside, so the
    // code after this block runs only when a view is missing. id is reassigned before each lookup,
    // so it names the failing one when control leaves.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the descendants of the root, not the root itself. It returns
      // the first match in child order, so a duplicated id resolves to the view under the earliest
      // child. If rootView is not a ViewGroup, it returns null and this first check reports
      // adContainer.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bbLayout;
      LinearLayout bbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbLayout == null) {
        break missingId;
      }

      // The resource id icon_refresh_img fills the field iconRefreshImg. The error message shows
      // the resource name, not the field name, so search the layout for the snake-case form.
      id = R.id.icon_refresh_img;
      ImageView iconRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (iconRefreshImg == null) {
        break missingId;
      }

      id = R.id.icon_thumbtack_img;
      ImageView iconThumbtackImg = ViewBindings.findChildViewById(rootView, id);
      if (iconThumbtackImg == null) {
        break missingId;
      }

      id = R.id.jianbiImg;
      ImageView jianbiImg = ViewBindings.findChildViewById(rootView, id);
      if (jianbiImg == null) {
        break missingId;
      }

      id = R.id.jianbiTopView;
      // This result is assigned to plain View, so this lookup can fail only by absence, never by
      // class.
      View jianbiTopView = ViewBindings.findChildViewById(rootView, id);
      if (jianbiTopView == null) {
        break missingId;
      }

      id = R.id.jianbiTxt;
      TextView jianbiTxt = ViewBindings.findChildViewById(rootView, id);
      if (jianbiTxt == null) {
        break missingId;
      }

      id = R.id.jianbishowLayout;
      LinearLayout jianbishowLayout = ViewBindings.findChildViewById(rootView, id);
      if (jianbishowLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      // The generic return type is inferred from this variable, so the cast to PaintView happens
      // at this assignment, before the null check.
      PaintView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mclear;
      ImageView mclear = ViewBindings.findChildViewById(rootView, id);
      if (mclear == null) {
        break missingId;
      }

      id = R.id.mcolor;
      ImageView mcolor = ViewBindings.findChildViewById(rootView, id);
      if (mcolor == null) {
        break missingId;
      }

      id = R.id.menuImageHideMenu;
      // The same implicit cast applies: a plain ImageView under menuImageHideMenu throws
      // ClassCastException here.
      DragImageView menuImageHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (menuImageHideMenu == null) {
        break missingId;
      }

      id = R.id.menuImageShowMenu;
      ImageView menuImageShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (menuImageShowMenu == null) {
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

      id = R.id.meye;
      ImageView meye = ViewBindings.findChildViewById(rootView, id);
      if (meye == null) {
        break missingId;
      }

      id = R.id.movie_fastbackward_img;
      ImageView movieFastbackwardImg = ViewBindings.findChildViewById(rootView, id);
      if (movieFastbackwardImg == null) {
        break missingId;
      }

      id = R.id.movie_fastforward_img;
      ImageView movieFastforwardImg = ViewBindings.findChildViewById(rootView, id);
      if (movieFastforwardImg == null) {
        break missingId;
      }

      id = R.id.movie_pause_img;
      ImageView moviePauseImg = ViewBindings.findChildViewById(rootView, id);
      if (moviePauseImg == null) {
        break missingId;
      }

      id = R.id.movie_play_again_img;
      ImageView moviePlayAgainImg = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayAgainImg == null) {
        break missingId;
      }

      id = R.id.movie_play_layout;
      LinearLayout moviePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayLayout == null) {
        break missingId;
      }

      id = R.id.movie_play_progressbar;
      ProgressBar moviePlayProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayProgressbar == null) {
        break missingId;
      }

      id = R.id.movie_rate;
      TextView movieRate = ViewBindings.findChildViewById(rootView, id);
      if (movieRate == null) {
        break missingId;
      }

      id = R.id.movie_stop_img;
      ImageView movieStopImg = ViewBindings.findChildViewById(rootView, id);
      if (movieStopImg == null) {
        break missingId;
      }

      id = R.id.mpen;
      ImageView mpen = ViewBindings.findChildViewById(rootView, id);
      if (mpen == null) {
        break missingId;
      }

      id = R.id.mplay;
      ImageView mplay = ViewBindings.findChildViewById(rootView, id);
      if (mplay == null) {
        break missingId;
      }

      id = R.id.mredo;
      ImageView mredo = ViewBindings.findChildViewById(rootView, id);
      if (mredo == null) {
        break missingId;
      }

      id = R.id.msgInfo;
      ImageView msgInfo = ViewBindings.findChildViewById(rootView, id);
      if (msgInfo == null) {
        break missingId;
      }

      id = R.id.msimpledraw;
      ImageView msimpledraw = ViewBindings.findChildViewById(rootView, id);
      if (msimpledraw == null) {
        break missingId;
      }

      id = R.id.mundo;
      ImageView mundo = ViewBindings.findChildViewById(rootView, id);
      if (mundo == null) {
        break missingId;
      }

      id = R.id.mvideo;
      ImageView mvideo = ViewBindings.findChildViewById(rootView, id);
      if (mvideo == null) {
        break missingId;
      }

      // This cast runs mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all earlier lookups succeeded and before the later ones are
      // tried.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.shatterEffectView;
      // The class named in the layout for this id must be this type or a subclass, or the
      // assignment throws before the null check is reached.
      KidShatterEffectView shatterEffectView = ViewBindings.findChildViewById(rootView, id);
      if (shatterEffectView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tbrush;
      LinearLayout tbrush = ViewBindings.findChildViewById(rootView, id);
      if (tbrush == null) {
        break missingId;
      }

      id = R.id.tcanvascolor;
      LinearLayout tcanvascolor = ViewBindings.findChildViewById(rootView, id);
      if (tcanvascolor == null) {
        break missingId;
      }

      id = R.id.tcolorPaint;
      LinearLayout tcolorPaint = ViewBindings.findChildViewById(rootView, id);
      if (tcolorPaint == null) {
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

      id = R.id.teye_dropper;
      LinearLayout teyeDropper = ViewBindings.findChildViewById(rootView, id);
      if (teyeDropper == null) {
        break missingId;
      }

      id = R.id.tmenu_choose_color;
      LinearLayout tmenuChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tmenuChooseColor == null) {
        break missingId;
      }

      id = R.id.tmovieplay;
      LinearLayout tmovieplay = ViewBindings.findChildViewById(rootView, id);
      if (tmovieplay == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.tpensize;
      // A view under this id that is not a Button fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      Button tpensize = ViewBindings.findChildViewById(rootView, id);
      if (tpensize == null) {
        break missingId;
      }

      id = R.id.tredo;
      LinearLayout tredo = ViewBindings.findChildViewById(rootView, id);
      if (tredo == null) {
        break missingId;
      }

      id = R.id.tshare;
      LinearLayout tshare = ViewBindings.findChildViewById(rootView, id);
      if (tshare == null) {
        break missingId;
      }

      id = R.id.tsimpledraw;
      LinearLayout tsimpledraw = ViewBindings.findChildViewById(rootView, id);
      if (tsimpledraw == null) {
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

      id = R.id.txcamera;
      LinearLayout txcamera = ViewBindings.findChildViewById(rootView, id);
      if (txcamera == null) {
        break missingId;
      }

      id = R.id.txgallery;
      LinearLayout txgallery = ViewBindings.findChildViewById(rootView, id);
      if (txgallery == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockPenImage;
      ImageView unlockPenImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockPenImage == null) {
        break missingId;
      }

      id = R.id.unlockPenText;
      TextView unlockPenText = ViewBindings.findChildViewById(rootView, id);
      if (unlockPenText == null) {
        break missingId;
      }

      id = R.id.zoom_in_out_layout;
      // This is the last lookup. Reaching the return below means every id in the sequence
      // resolved.
      LinearLayout zoomInOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomInOutLayout == null) {
        break missingId;
      }

      // Argument order must match the parameter order of the constructor exactly. The root is cast
      // again here for rootView, giving the same instance already stored in mainLayout.
      return new XpaintActivityBinding((ConstraintLayout) rootView, adContainer, bbLayout,
          iconRefreshImg, iconThumbtackImg, jianbiImg, jianbiTopView, jianbiTxt, jianbishowLayout,
          mainView, mclear, mcolor, menuImageHideMenu, menuImageShowMenu, meraser, mexit, meye,
          movieFastbackwardImg, movieFastforwardImg, moviePauseImg, moviePlayAgainImg,
          moviePlayLayout, moviePlayProgressbar, movieRate, movieStopImg, mpen, mplay, mredo,
          msgInfo, msimpledraw, mundo, mvideo, mainLayout, shatterEffectView, stickerView, tbrush,
          tcanvascolor, tcolorPaint, tdone, teraser, texit, teyeDropper, tmenuChooseColor,
          tmovieplay, topLinearLayout, tpensize, tredo, tshare, tsimpledraw, tundo, tvideo,
          txcamera, txgallery, unlockLayout, unlockPenImage, unlockPenText, zoomInOutLayout);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing tpensize
    // gives a message ending in id/tpensize. Because the sequence stops at the first gap, other
    // missing ids appear only after this one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly built binding and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
