/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * doing their own id lookups. A caller either calls inflate, which builds the view tree from the
 * layout and hands its root to bind, or calls bind directly on a tree that was inflated elsewhere.
 * bind resolves each field's id under that root in a fixed order. Only when every id is found does
 * it pass the views to the private constructor, which stores them in final fields. If any id has
 * no view, no binding is made and a NullPointerException names the first id that failed.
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

import com.norlarix.studio.paintorcore.paintor.PaintView;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;

/**
 * Implements the library ViewBinding contract, whose one method, getRoot, hands back the top view.
 * Every other field is public and final, so callers read the views directly and cannot reassign
 * them.
 */
public final class SsmActivityBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed only through getRoot. It is the same object
   * as rootLayout, since bind passes rootView into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout bbLayout;

  @NonNull
  public final ImageView dengpao;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as PaintView from the imported paint library. If the view under this id has any other
   * class, bind fails with a ClassCastException at the assignment rather than with the
   * missing-view exception.
   */
  @NonNull
  public final PaintView mainView;

  @NonNull
  public final ImageView mbrush;

  @NonNull
  public final ImageView mclear;

  @NonNull
  public final ImageView mdone;

  @NonNull
  public final ImageView menuImageHideMenu;

  @NonNull
  public final ImageView menuImageShowMenu;

  @NonNull
  public final ImageView meraser;

  @NonNull
  public final ImageView mexit;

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
  public final ImageView mredo;

  @NonNull
  public final ImageView msgInfo;

  @NonNull
  public final ImageView mshape;

  @NonNull
  public final ImageView mundo;

  @NonNull
  public final LinearLayout paihang;

  @NonNull
  public final TextView paihangTxt;

  /**
   * Not looked up by id: bind fills it with rootView cast to ConstraintLayout, so it always equals
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView shapeTxt;

  /**
   * Typed as the app's own KidShatterEffectView. Like the other looked-up fields, it must be
   * present in the layout under its id, or bind throws.
   */
  @NonNull
  public final KidShatterEffectView shatterEffectView;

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
  public final LinearLayout tmenuChooseColor;

  @NonNull
  public final LinearLayout tmovieplay;

  /**
   * The only field typed as Button, so the view under this id must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button tpensize;

  @NonNull
  public final LinearLayout tpensizeWrap;

  @NonNull
  public final LinearLayout tphotoalbum;

  @NonNull
  public final LinearLayout tredo;

  @NonNull
  public final LinearLayout tshape;

  @NonNull
  public final LinearLayout tshare;

  @NonNull
  public final LinearLayout tundo;

  @NonNull
  public final LinearLayout tvideo;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final ImageView unlockPenImage;

  @NonNull
  public final TextView unlockPenText;

  @NonNull
  public final LinearLayout uploadWork;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument as given, with no
   * checks, and relies on bind having already rejected any missing view.
   */
  private SsmActivityBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout adContainer,
      @NonNull LinearLayout bbLayout, @NonNull ImageView dengpao,
      @NonNull ProgressBar loadingProgressBar, @NonNull PaintView mainView,
      @NonNull ImageView mbrush, @NonNull ImageView mclear, @NonNull ImageView mdone,
      @NonNull ImageView menuImageHideMenu, @NonNull ImageView menuImageShowMenu,
      @NonNull ImageView meraser, @NonNull ImageView mexit, @NonNull ImageView movieFastbackwardImg,
      @NonNull ImageView movieFastforwardImg, @NonNull ImageView moviePauseImg,
      @NonNull ImageView moviePlayAgainImg, @NonNull LinearLayout moviePlayLayout,
      @NonNull ProgressBar moviePlayProgressbar, @NonNull TextView movieRate,
      @NonNull ImageView movieStopImg, @NonNull ImageView mpen, @NonNull ImageView mredo,
      @NonNull ImageView msgInfo, @NonNull ImageView mshape, @NonNull ImageView mundo,
      @NonNull LinearLayout paihang, @NonNull TextView paihangTxt,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView shapeTxt,
      @NonNull KidShatterEffectView shatterEffectView, @NonNull LinearLayout tbrush,
      @NonNull LinearLayout tcanvascolor, @NonNull LinearLayout tcolorPaint,
      @NonNull LinearLayout tdone, @NonNull LinearLayout teraser, @NonNull LinearLayout texit,
      @NonNull LinearLayout tmenuChooseColor, @NonNull LinearLayout tmovieplay,
      @NonNull Button tpensize, @NonNull LinearLayout tpensizeWrap,
      @NonNull LinearLayout tphotoalbum, @NonNull LinearLayout tredo, @NonNull LinearLayout tshape,
      @NonNull LinearLayout tshare, @NonNull LinearLayout tundo, @NonNull LinearLayout tvideo,
      @NonNull LinearLayout unlockLayout, @NonNull ImageView unlockPenImage,
      @NonNull TextView unlockPenText, @NonNull LinearLayout uploadWork) {
    // Plain assignments with no copying or validation. Because the fields are final, these are the
    // only writes they ever receive.
    this.root = root;
    this.adContainer = adContainer;
    this.bbLayout = bbLayout;
    this.dengpao = dengpao;
    this.loadingProgressBar = loadingProgressBar;
    this.mainView = mainView;
    this.mbrush = mbrush;
    this.mclear = mclear;
    this.mdone = mdone;
    this.menuImageHideMenu = menuImageHideMenu;
    this.menuImageShowMenu = menuImageShowMenu;
    this.meraser = meraser;
    this.mexit = mexit;
    this.movieFastbackwardImg = movieFastbackwardImg;
    this.movieFastforwardImg = movieFastforwardImg;
    this.moviePauseImg = moviePauseImg;
    this.moviePlayAgainImg = moviePlayAgainImg;
    this.moviePlayLayout = moviePlayLayout;
    this.moviePlayProgressbar = moviePlayProgressbar;
    this.movieRate = movieRate;
    this.movieStopImg = movieStopImg;
    this.mpen = mpen;
    this.mredo = mredo;
    this.msgInfo = msgInfo;
    this.mshape = mshape;
    this.mundo = mundo;
    this.paihang = paihang;
    this.paihangTxt = paihangTxt;
    this.rootLayout = rootLayout;
    this.shapeTxt = shapeTxt;
    this.shatterEffectView = shatterEffectView;
    this.tbrush = tbrush;
    this.tcanvascolor = tcanvascolor;
    this.tcolorPaint = tcolorPaint;
    this.tdone = tdone;
    this.teraser = teraser;
    this.texit = texit;
    this.tmenuChooseColor = tmenuChooseColor;
    this.tmovieplay = tmovieplay;
    this.tpensize = tpensize;
    this.tpensizeWrap = tpensizeWrap;
    this.tphotoalbum = tphotoalbum;
    this.tredo = tredo;
    this.tshape = tshape;
    this.tshare = tshare;
    this.tundo = tundo;
    this.tvideo = tvideo;
    this.unlockLayout = unlockLayout;
    this.unlockPenImage = unlockPenImage;
    this.unlockPenText = unlockPenText;
    this.uploadWork = uploadWork;
  }

  /**
   * Returns the same object on every call: the view that bind received. After the one-argument
   * inflate, this view has no parent until the caller attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. Because no parent is
   * given, the layout's root gets no layout params generated from a parent, and the caller must
   * attach the returned view itself.
   */
  @NonNull
  public static SsmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view to parent, so the call returns the layout's
    // own root rather than parent. A non-null parent is still used to build the root's layout
    // params, and the attach step below is done by hand.
    View root = inflater.inflate(R.layout.ssm_activity, parent, false);
    // Attaching happens before bind runs, so if a lookup then fails, the new view has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start at the inflated root, not at parent, so views that live elsewhere in parent
    // can never satisfy a required id.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and that holds a view for each
   * required id; it inflates nothing itself. Each id is resolved with
   * ViewBindings.findChildViewById, which returns null when no view below rootView carries that
   * id. A view found with the wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static SsmActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // The labeled block replaces a deep chain of nested ifs. Any break jumps past the return at
    // the end of the block, straight to the error code after it, with id still holding the id that
    // was just tried.
    missingId: {
      // id is set before each lookup, not after, so that when a break fires the error path reports
      // exactly the id that failed. For example, a missing adContainer leaves id equal to the
      // adContainer id.
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bbLayout;
      LinearLayout bbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbLayout == null) {
        break missingId;
      }

      id = R.id.dengpao;
      ImageView dengpao = ViewBindings.findChildViewById(rootView, id);
      if (dengpao == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The same pattern repeats for every field. Moving a lookup changes only which id gets
      // reported when several are missing, because the first missing one in this order is the one
      // named.
      id = R.id.mainView;
      PaintView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mbrush;
      ImageView mbrush = ViewBindings.findChildViewById(rootView, id);
      if (mbrush == null) {
        break missingId;
      }

      id = R.id.mclear;
      ImageView mclear = ViewBindings.findChildViewById(rootView, id);
      if (mclear == null) {
        break missingId;
      }

      id = R.id.mdone;
      ImageView mdone = ViewBindings.findChildViewById(rootView, id);
      if (mdone == null) {
        break missingId;
      }

      id = R.id.menuImageHideMenu;
      ImageView menuImageHideMenu = ViewBindings.findChildViewById(rootView, id);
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

      // From here to movie_stop_img the resource ids use underscores while their fields use
      // camelCase. An error message shows the resource spelling, such as movie_fastbackward_img,
      // not the field name.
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

      id = R.id.mshape;
      ImageView mshape = ViewBindings.findChildViewById(rootView, id);
      if (mshape == null) {
        break missingId;
      }

      id = R.id.mundo;
      ImageView mundo = ViewBindings.findChildViewById(rootView, id);
      if (mundo == null) {
        break missingId;
      }

      id = R.id.paihang;
      LinearLayout paihang = ViewBindings.findChildViewById(rootView, id);
      if (paihang == null) {
        break missingId;
      }

      id = R.id.paihangTxt;
      TextView paihangTxt = ViewBindings.findChildViewById(rootView, id);
      if (paihangTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this cast comes before the remaining lookups.
      // If rootView is not a ConstraintLayout, bind fails here with ClassCastException even when
      // every later view exists, after the earlier lookups have already run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shapeTxt;
      TextView shapeTxt = ViewBindings.findChildViewById(rootView, id);
      if (shapeTxt == null) {
        break missingId;
      }

      id = R.id.shatterEffectView;
      KidShatterEffectView shatterEffectView = ViewBindings.findChildViewById(rootView, id);
      if (shatterEffectView == null) {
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

      // Here too the resource id (tmenu_choose_color) and the field (tmenuChooseColor) are spelled
      // differently, so search for the resource name when tracing an error message back to this
      // code.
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

      id = R.id.tpensize;
      Button tpensize = ViewBindings.findChildViewById(rootView, id);
      if (tpensize == null) {
        break missingId;
      }

      id = R.id.tpensizeWrap;
      LinearLayout tpensizeWrap = ViewBindings.findChildViewById(rootView, id);
      if (tpensizeWrap == null) {
        break missingId;
      }

      id = R.id.tphotoalalbum;
      LinearLayout tphotoalbum = ViewBindings.findChildViewById(rootView, id);
      if (tphotoalbum == null) {
        break missingId;
      }

      id = R.id.tredo;
      LinearLayout tredo = ViewBindings.findChildViewById(rootView, id);
      if (tredo == null) {
        break missingId;
      }

      id = R.id.tshape;
      LinearLayout tshape = ViewBindings.findChildViewById(rootView, id);
      if (tshape == null) {
        break missingId;
      }

      id = R.id.tshare;
      LinearLayout tshare = ViewBindings.findChildViewById(rootView, id);
      if (tshare == null) {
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

      // Last lookup. Getting past this check means every required id resolved, and only then is a
      // binding object created.
      id = R.id.uploadWork;
      LinearLayout uploadWork = ViewBindings.findChildViewById(rootView, id);
      if (uploadWork == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many neighbours share a type,
      // so swapping two same-typed arguments, such as two ImageViews, would still compile but bind
      // the wrong views to the fields.
      return new SsmActivityBinding((ConstraintLayout) rootView, adContainer, bbLayout, dengpao,
          loadingProgressBar, mainView, mbrush, mclear, mdone, menuImageHideMenu, menuImageShowMenu,
          meraser, mexit, movieFastbackwardImg, movieFastforwardImg, moviePauseImg,
          moviePlayAgainImg, moviePlayLayout, moviePlayProgressbar, movieRate, movieStopImg, mpen,
          mredo, msgInfo, mshape, mundo, paihang, paihangTxt, rootLayout, shapeTxt,
          shatterEffectView, tbrush, tcanvascolor, tcolorPaint, tdone, teraser, texit,
          tmenuChooseColor, tmovieplay, tpensize, tpensizeWrap, tphotoalbum, tredo, tshape, tshare,
          tundo, tvideo, unlockLayout, unlockPenImage, unlockPenText, uploadWork);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if movieRate were absent, id would hold the movie_rate
    // id and the name would end in id/movie_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding. On
    // success no field is null, which is what the NonNull annotations on the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
