/*
 * Gathers typed references to the 44 required child views of the melnevel_activity layout, whose
 * root is a ConstraintLayout, into one object with final fields. Control enters through an inflate
 * overload, which inflates the layout without attaching and passes its root on, or straight
 * through bind with a root inflated elsewhere. bind resolves the ids one after another, turns the
 * first missing one into a NullPointerException via npe, casts the root, and only then calls the
 * private constructor, so a returned binding holds no null view.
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

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;

/**
 * ViewBinding for melnevel_activity.xml.
 */
public final class MelnevelActivityBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts its argument to ConstraintLayout only after all 44
     * lookups succeed, so a root of another type passes every id check and then fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and set once by the private constructor, and bind passes
     * the constructor only values it has already checked against null, so callers can use them
     * without null checks.
     */
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout bbLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView    dengpao;
    /**
     * Declared as KidsComplexPanel, so the layout element carrying the drawPanel id must be that
     * class or a subclass, or bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final KidsComplexPanel drawPanel;
    @NonNull
    public final ImageView    jianbiImg;
    @NonNull
    public final TextView     jianbiTxt;
    @NonNull
    public final LinearLayout jianbishowLayout;
    @NonNull
    public final ProgressBar  loadingProgressBar;
    @NonNull
    public final ImageView    mcanvas;
    @NonNull
    public final ImageView    mclear;
    @NonNull
    public final ImageView    menuImageHideMenu;
    @NonNull
    public final ImageView    menuImageShowMenu;
    @NonNull
    public final ImageView    meraser;
    @NonNull
    public final ImageView    mexit;
    @NonNull
    public final LinearLayout moshuLayout;
    @NonNull
    public final ImageView    mredo;
    @NonNull
    public final ImageView    msave;
    @NonNull
    public final ImageView    msgInfo;
    @NonNull
    public final ImageView    msticker;
    @NonNull
    public final ImageView    mundo;
    /**
     * Declared as KidShatterEffectView, so this id must map to that class in the layout; a plain
     * View there still compiles but makes bind throw ClassCastException.
     */
    @NonNull
    public final KidShatterEffectView shatterEffectView;
    /**
     * StickerView comes from a different package than the other two custom views, yet it is bound
     * the same way, and its id must still resolve to a StickerView.
     */
    @NonNull
    public final StickerView           stickerView;
    @NonNull
    public final LinearLayout tcamera;
    @NonNull
    public final LinearLayout tcanvas;
    @NonNull
    public final LinearLayout tclear;
    @NonNull
    public final LinearLayout tdrawpen;
    @NonNull
    public final LinearLayout teraser;
    @NonNull
    public final LinearLayout texit;
    @NonNull
    public final LinearLayout tgopaintcolor;
    @NonNull
    public final LinearLayout tgoshare;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final LinearLayout tpencolor;
    /**
     * A Button, unlike the LinearLayout containers around it such as tpencolor, so changing its
     * tag in the layout also means changing this field's type, the constructor parameter and the
     * local in bind.
     */
    @NonNull
    public final Button       tpensize;
    @NonNull
    public final LinearLayout tphotoalalbum;
    @NonNull
    public final LinearLayout tredo;
    @NonNull
    public final LinearLayout tsave;
    /**
     * An ImageView, while tgoshare is a LinearLayout; the two are distinct ids with separate
     * lookups and separate failure messages.
     */
    @NonNull
    public final ImageView    tshare;
    @NonNull
    public final LinearLayout tsimpledraw;
    @NonNull
    public final LinearLayout tstamper;
    @NonNull
    public final LinearLayout tundo;
    @NonNull
    public final LinearLayout unlockLayout;
    @NonNull
    public final ImageView    unlockPenImage;
    @NonNull
    public final TextView     unlockPenText;

    /**
     * Private, so bind is the only way to build an instance; its 45 parameters are positional and
     * many share a type, so swapping two LinearLayout arguments at the call site would compile and
     * bind the wrong views.
     */
    private MelnevelActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout    adContainer,
            @NonNull LinearLayout    bbLayout,
            @NonNull LinearLayout    bottomLayout,
            @NonNull ImageView       dengpao,
            @NonNull KidsComplexPanel drawPanel,
            @NonNull ImageView       jianbiImg,
            @NonNull TextView        jianbiTxt,
            @NonNull LinearLayout    jianbishowLayout,
            @NonNull ProgressBar     loadingProgressBar,
            @NonNull ImageView       mcanvas,
            @NonNull ImageView       mclear,
            @NonNull ImageView       menuImageHideMenu,
            @NonNull ImageView       menuImageShowMenu,
            @NonNull ImageView       meraser,
            @NonNull ImageView       mexit,
            @NonNull LinearLayout    moshuLayout,
            @NonNull ImageView       mredo,
            @NonNull ImageView       msave,
            @NonNull ImageView       msgInfo,
            @NonNull ImageView       msticker,
            @NonNull ImageView       mundo,
            @NonNull KidShatterEffectView shatterEffectView,
            @NonNull StickerView          stickerView,
            @NonNull LinearLayout    tcamera,
            @NonNull LinearLayout    tcanvas,
            @NonNull LinearLayout    tclear,
            @NonNull LinearLayout    tdrawpen,
            @NonNull LinearLayout    teraser,
            @NonNull LinearLayout    texit,
            @NonNull LinearLayout    tgopaintcolor,
            @NonNull LinearLayout    tgoshare,
            @NonNull LinearLayout    topLinearLayout,
            @NonNull LinearLayout    tpencolor,
            @NonNull Button          tpensize,
            @NonNull LinearLayout    tphotoalalbum,
            @NonNull LinearLayout    tredo,
            @NonNull LinearLayout    tsave,
            @NonNull ImageView       tshare,
            @NonNull LinearLayout    tsimpledraw,
            @NonNull LinearLayout    tstamper,
            @NonNull LinearLayout    tundo,
            @NonNull LinearLayout    unlockLayout,
            @NonNull ImageView       unlockPenImage,
            @NonNull TextView        unlockPenText) {
        // Plain assignments with no checks of their own; the @NonNull annotations are only hints,
        // so non-null values depend on bind having rejected every missing view first.
        this.rootView             = rootView;
        this.adContainer          = adContainer;
        this.bbLayout             = bbLayout;
        this.bottomLayout         = bottomLayout;
        this.dengpao              = dengpao;
        this.drawPanel            = drawPanel;
        this.jianbiImg            = jianbiImg;
        this.jianbiTxt            = jianbiTxt;
        this.jianbishowLayout     = jianbishowLayout;
        this.loadingProgressBar   = loadingProgressBar;
        this.mcanvas              = mcanvas;
        this.mclear               = mclear;
        this.menuImageHideMenu    = menuImageHideMenu;
        this.menuImageShowMenu    = menuImageShowMenu;
        this.meraser              = meraser;
        this.mexit                = mexit;
        this.moshuLayout          = moshuLayout;
        this.mredo                = mredo;
        this.msave                = msave;
        this.msgInfo              = msgInfo;
        this.msticker             = msticker;
        this.mundo                = mundo;
        this.shatterEffectView    = shatterEffectView;
        this.stickerView          = stickerView;
        this.tcamera              = tcamera;
        this.tcanvas              = tcanvas;
        this.tclear               = tclear;
        this.tdrawpen             = tdrawpen;
        this.teraser              = teraser;
        this.texit                = texit;
        this.tgopaintcolor        = tgopaintcolor;
        this.tgoshare             = tgoshare;
        this.topLinearLayout      = topLinearLayout;
        this.tpencolor            = tpencolor;
        this.tpensize             = tpensize;
        this.tphotoalalbum        = tphotoalalbum;
        this.tredo                = tredo;
        this.tsave                = tsave;
        this.tshare               = tshare;
        this.tsimpledraw          = tsimpledraw;
        this.tstamper             = tstamper;
        this.tundo                = tundo;
        this.unlockLayout         = unlockLayout;
        this.unlockPenImage       = unlockPenImage;
        this.unlockPenText        = unlockPenText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrows the View return type of the ViewBinding contract to ConstraintLayout, so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static MelnevelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams until the
        // root is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument inflate delegates here, so a change to inflation applies to both
     * overloads.
     */
    @NonNull
    public static MelnevelActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root and the
        // parent, if given, only supplies LayoutParams; with true, inflate would return the parent
        // and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.melnevel_activity, parent, false);
        // Attaching is a separate step after inflating; parent must be non-null whenever
        // attachToParent is true, or the addView call throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MelnevelActivityBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so that each failure branch passes npe the id
        // that just failed; the lookups run one by one, and the first missing id ends bind,
        // leaving later ids unchecked.
        int id;
        // adContainer -------------------------------------------------------
        id = R.id.adContainer;
        // findChildViewById is generic and its result is cast to the declared type on assignment:
        // a view with this id but another class throws ClassCastException here, while an absent id
        // yields null.
        LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        // Throwing here stops bind before the constructor runs, so no partly filled binding is
        // ever created.
        if (adContainer == null) throw npe(rootView, id);

        id = R.id.bbLayout;
        LinearLayout bbLayout = ViewBindings.findChildViewById(rootView, id);
        if (bbLayout == null) throw npe(rootView, id);

        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) throw npe(rootView, id);

        id = R.id.dengpao;
        ImageView dengpao = ViewBindings.findChildViewById(rootView, id);
        if (dengpao == null) throw npe(rootView, id);

        id = R.id.drawPanel;
        KidsComplexPanel drawPanel = ViewBindings.findChildViewById(rootView, id);
        if (drawPanel == null) throw npe(rootView, id);

        id = R.id.jianbiImg;
        ImageView jianbiImg = ViewBindings.findChildViewById(rootView, id);
        if (jianbiImg == null) throw npe(rootView, id);

        id = R.id.jianbiTxt;
        TextView jianbiTxt = ViewBindings.findChildViewById(rootView, id);
        if (jianbiTxt == null) throw npe(rootView, id);

        id = R.id.jianbishowLayout;
        LinearLayout jianbishowLayout = ViewBindings.findChildViewById(rootView, id);
        if (jianbishowLayout == null) throw npe(rootView, id);

        id = R.id.loadingProgressBar;
        ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (loadingProgressBar == null) throw npe(rootView, id);

        id = R.id.mcanvas;
        ImageView mcanvas = ViewBindings.findChildViewById(rootView, id);
        if (mcanvas == null) throw npe(rootView, id);

        id = R.id.mclear;
        ImageView mclear = ViewBindings.findChildViewById(rootView, id);
        if (mclear == null) throw npe(rootView, id);

        id = R.id.menuImageHideMenu;
        ImageView menuImageHideMenu = ViewBindings.findChildViewById(rootView, id);
        if (menuImageHideMenu == null) throw npe(rootView, id);

        id = R.id.menuImageShowMenu;
        ImageView menuImageShowMenu = ViewBindings.findChildViewById(rootView, id);
        if (menuImageShowMenu == null) throw npe(rootView, id);

        id = R.id.meraser;
        ImageView meraser = ViewBindings.findChildViewById(rootView, id);
        if (meraser == null) throw npe(rootView, id);

        id = R.id.mexit;
        ImageView mexit = ViewBindings.findChildViewById(rootView, id);
        if (mexit == null) throw npe(rootView, id);

        id = R.id.moshuLayout;
        LinearLayout moshuLayout = ViewBindings.findChildViewById(rootView, id);
        if (moshuLayout == null) throw npe(rootView, id);

        id = R.id.mredo;
        ImageView mredo = ViewBindings.findChildViewById(rootView, id);
        if (mredo == null) throw npe(rootView, id);

        id = R.id.msave;
        ImageView msave = ViewBindings.findChildViewById(rootView, id);
        if (msave == null) throw npe(rootView, id);

        id = R.id.msgInfo;
        ImageView msgInfo = ViewBindings.findChildViewById(rootView, id);
        if (msgInfo == null) throw npe(rootView, id);

        id = R.id.msticker;
        ImageView msticker = ViewBindings.findChildViewById(rootView, id);
        if (msticker == null) throw npe(rootView, id);

        id = R.id.mundo;
        ImageView mundo = ViewBindings.findChildViewById(rootView, id);
        if (mundo == null) throw npe(rootView, id);

        id = R.id.shatterEffectView;
        KidShatterEffectView shatterEffectView = ViewBindings.findChildViewById(rootView, id);
        if (shatterEffectView == null) throw npe(rootView, id);

        id = R.id.stickerView;
        StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
        if (stickerView == null) throw npe(rootView, id);

        id = R.id.tcamera;
        LinearLayout tcamera = ViewBindings.findChildViewById(rootView, id);
        if (tcamera == null) throw npe(rootView, id);

        id = R.id.tcanvas;
        LinearLayout tcanvas = ViewBindings.findChildViewById(rootView, id);
        if (tcanvas == null) throw npe(rootView, id);

        id = R.id.tclear;
        LinearLayout tclear = ViewBindings.findChildViewById(rootView, id);
        if (tclear == null) throw npe(rootView, id);

        id = R.id.tdrawpen;
        LinearLayout tdrawpen = ViewBindings.findChildViewById(rootView, id);
        if (tdrawpen == null) throw npe(rootView, id);

        id = R.id.teraser;
        LinearLayout teraser = ViewBindings.findChildViewById(rootView, id);
        if (teraser == null) throw npe(rootView, id);

        id = R.id.texit;
        LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
        if (texit == null) throw npe(rootView, id);

        id = R.id.tgopaintcolor;
        LinearLayout tgopaintcolor = ViewBindings.findChildViewById(rootView, id);
        if (tgopaintcolor == null) throw npe(rootView, id);

        id = R.id.tgoshare;
        LinearLayout tgoshare = ViewBindings.findChildViewById(rootView, id);
        if (tgoshare == null) throw npe(rootView, id);

        id = R.id.topLinearLayout;
        LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLinearLayout == null) throw npe(rootView, id);

        id = R.id.tpencolor;
        LinearLayout tpencolor = ViewBindings.findChildViewById(rootView, id);
        if (tpencolor == null) throw npe(rootView, id);

        id = R.id.tpensize;
        // The layout element must be a Button or a subclass; Button extends TextView, so a plain
        // TextView with this id does not satisfy the cast and throws ClassCastException.
        Button tpensize = ViewBindings.findChildViewById(rootView, id);
        if (tpensize == null) throw npe(rootView, id);

        id = R.id.tphotoalalbum;
        LinearLayout tphotoalalbum = ViewBindings.findChildViewById(rootView, id);
        if (tphotoalalbum == null) throw npe(rootView, id);

        id = R.id.tredo;
        LinearLayout tredo = ViewBindings.findChildViewById(rootView, id);
        if (tredo == null) throw npe(rootView, id);

        id = R.id.tsave;
        LinearLayout tsave = ViewBindings.findChildViewById(rootView, id);
        if (tsave == null) throw npe(rootView, id);

        id = R.id.tshare;
        ImageView tshare = ViewBindings.findChildViewById(rootView, id);
        if (tshare == null) throw npe(rootView, id);

        id = R.id.tsimpledraw;
        LinearLayout tsimpledraw = ViewBindings.findChildViewById(rootView, id);
        if (tsimpledraw == null) throw npe(rootView, id);

        id = R.id.tstamper;
        LinearLayout tstamper = ViewBindings.findChildViewById(rootView, id);
        if (tstamper == null) throw npe(rootView, id);

        id = R.id.tundo;
        LinearLayout tundo = ViewBindings.findChildViewById(rootView, id);
        if (tundo == null) throw npe(rootView, id);

        id = R.id.unlockLayout;
        LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
        if (unlockLayout == null) throw npe(rootView, id);

        // unlockPenImage and unlockPenText are separate required lookups; removing either from the
        // layout makes every bind call fail, not only the code that uses that view.
        id = R.id.unlockPenImage;
        ImageView unlockPenImage = ViewBindings.findChildViewById(rootView, id);
        if (unlockPenImage == null) throw npe(rootView, id);

        id = R.id.unlockPenText;
        // Last lookup; getting past its check means all 44 ids resolved, which is the only path to
        // the constructor below.
        TextView unlockPenText = ViewBindings.findChildViewById(rootView, id);
        if (unlockPenText == null) throw npe(rootView, id);

        // The root cast happens only after all lookups pass, so a root that is not a
        // ConstraintLayout reports ClassCastException rather than a missing-id error; argument
        // order must mirror the constructor's parameter list exactly.
        return new MelnevelActivityBinding((ConstraintLayout) rootView,
                adContainer, bbLayout, bottomLayout, dengpao, drawPanel,
                jianbiImg, jianbiTxt, jianbishowLayout, loadingProgressBar,
                mcanvas, mclear, menuImageHideMenu, menuImageShowMenu,
                meraser, mexit, moshuLayout, mredo, msave, msgInfo, msticker,
                mundo, shatterEffectView, stickerView, tcamera, tcanvas,
                tclear, tdrawpen, teraser, texit, tgopaintcolor, tgoshare,
                topLinearLayout, tpencolor, tpensize, tphotoalalbum, tredo,
                tsave, tshare, tsimpledraw, tstamper, tundo, unlockLayout,
                unlockPenImage, unlockPenText);
    }

    private static NullPointerException npe(View rootView, int id) {
        // Uses the full resource name instead of the raw int, so the message reads like "Missing
        // required view with ID: fennelor.kidspaint:id/adContainer". An id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is built here but thrown by the caller; its stack trace is filled in at
        // construction, so it starts in this method, one frame above bind.
        return new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }
}
