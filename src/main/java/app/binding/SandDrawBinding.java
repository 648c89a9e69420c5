/*
 * Binds the views of R.layout.activity_sanddraw to typed final fields: a ConstraintLayout root,
 * the custom PaletteView and StickerView, a row of image buttons, tab containers, a horizontal
 * tool scroller and decoration views. inflate creates the tree and hands its root to bind. bind
 * searches for each required id in a fixed order inside a labeled block; the first id it cannot
 * find ends the search and is named in one NullPointerException. On success the private
 * constructor receives every view, with the root stored twice, as rootView and mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.sanddraw.PaletteView;

public final class SandDrawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.bbLayout; several field names here differ from their ids.
     */
    @NonNull
    public final LinearLayout bottomBarLayout;

    /**
     * Bound from R.id.bkImg.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * Bound from R.id.mainView, which must be a PaletteView in this layout, while
     * BackgroundDialogBinding binds the same id constant as a ConstraintLayout.
     */
    @NonNull
    public final PaletteView mainPalette;

    /**
     * The ImageViews from albumButton to undoButton come from R.id.malbum, mbrowser, mcanvas,
     * mclear, mexit, mpen, mredo, msave, msticker and mundo, in that order.
     */
    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final ImageView browserButton;

    @NonNull
    public final ImageView canvasButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView exitButton;

    @NonNull
    public final ImageView penButton;

    @NonNull
    public final ImageView redoButton;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final ImageView stickerButton;

    @NonNull
    public final ImageView undoButton;

    /**
     * Not looked up by id; bind stores the root view itself here, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final FrameLayout sandCard;

    @NonNull
    public final RelativeLayout sandLayout;

    @NonNull
    public final StickerView stickerView;

    /**
     * brushTab, canvasTab, clearTab and exitTab come from R.id.tbrush, tcanvas, tclear and texit.
     */
    @NonNull
    public final LinearLayout brushTab;

    @NonNull
    public final LinearLayout canvasTab;

    @NonNull
    public final LinearLayout clearTab;

    @NonNull
    public final LinearLayout exitTab;

    @NonNull
    public final LinearLayout toolRow;

    /**
     * Bound from R.id.toolScroll; toolRow and toolsScrollHint come from ids with the same names as
     * their fields.
     */
    @NonNull
    public final HorizontalScrollView toolScroll;

    @NonNull
    public final TextView toolsScrollHint;

    /**
     * Declared as a plain View, so R.id.topDecor may be any view type.
     */
    @NonNull
    public final View topDecor;

    @NonNull
    public final LinearLayout topLinearLayout;

    /**
     * Bound from R.id.tphotoalalbum; the tabs below it come from R.id.tredo, tsave, tshare,
     * tstamper and tundo.
     */
    @NonNull
    public final LinearLayout albumTab;

    @NonNull
    public final LinearLayout redoTab;

    @NonNull
    public final LinearLayout saveTab;

    @NonNull
    public final LinearLayout shareTab;

    @NonNull
    public final LinearLayout stamperTab;

    @NonNull
    public final LinearLayout undoTab;

    @NonNull
    public final ImageView wave;

    /**
     * Private, with bind as the only caller. Its 35 parameters follow the field order, so adding a
     * view means changing the fields, this signature, the assignments and the call in bind
     * together.
     */
    private SandDrawBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout bottomBarLayout,
        @NonNull ImageView backgroundImage,
        @NonNull ProgressBar loadingProgressBar,
        @NonNull PaletteView mainPalette,
        @NonNull ImageView albumButton,
        @NonNull ImageView browserButton,
        @NonNull ImageView canvasButton,
        @NonNull ImageView clearButton,
        @NonNull ImageView exitButton,
        @NonNull ImageView penButton,
        @NonNull ImageView redoButton,
        @NonNull ImageView saveButton,
        @NonNull ImageView stickerButton,
        @NonNull ImageView undoButton,
        @NonNull ConstraintLayout mainLayout,
        @NonNull FrameLayout sandCard,
        @NonNull RelativeLayout sandLayout,
        @NonNull StickerView stickerView,
        @NonNull LinearLayout brushTab,
        @NonNull LinearLayout canvasTab,
        @NonNull LinearLayout clearTab,
        @NonNull LinearLayout exitTab,
        @NonNull LinearLayout toolRow,
        @NonNull HorizontalScrollView toolScroll,
        @NonNull TextView toolsScrollHint,
        @NonNull View topDecor,
        @NonNull LinearLayout topLinearLayout,
        @NonNull LinearLayout albumTab,
        @NonNull LinearLayout redoTab,
        @NonNull LinearLayout saveTab,
        @NonNull LinearLayout shareTab,
        @NonNull LinearLayout stamperTab,
        @NonNull LinearLayout undoTab,
        @NonNull ImageView wave
    ) {
        this.rootView = rootView;
        this.bottomBarLayout = bottomBarLayout;
        this.backgroundImage = backgroundImage;
        this.loadingProgressBar = loadingProgressBar;
        this.mainPalette = mainPalette;
        this.albumButton = albumButton;
        this.browserButton = browserButton;
        this.canvasButton = canvasButton;
        this.clearButton = clearButton;
        this.exitButton = exitButton;
        this.penButton = penButton;
        this.redoButton = redoButton;
        this.saveButton = saveButton;
        this.stickerButton = stickerButton;
        this.undoButton = undoButton;
        this.mainLayout = mainLayout;
        this.sandCard = sandCard;
        this.sandLayout = sandLayout;
        this.stickerView = stickerView;
        this.brushTab = brushTab;
        this.canvasTab = canvasTab;
        this.clearTab = clearTab;
        this.exitTab = exitTab;
        this.toolRow = toolRow;
        this.toolScroll = toolScroll;
        this.toolsScrollHint = toolsScrollHint;
        this.topDecor = topDecor;
        this.topLinearLayout = topLinearLayout;
        this.albumTab = albumTab;
        this.redoTab = redoTab;
        this.saveTab = saveTab;
        this.shareTab = shareTab;
        this.stamperTab = stamperTab;
        this.undoTab = undoTab;
        this.wave = wave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SandDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SandDrawBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, when given, only shapes the root's layout parameters, because attachToRoot
        // is false. Attaching happens through addView below, which throws NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_sanddraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SandDrawBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // Each break missingId skips the rest of the block, including the return, and lands on the
        // throw after it.
        missingId: {
            id = R.id.bbLayout;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of another type under the id throws ClassCastException rather
            // than being reported as missing.
            LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.bkImg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.mainView;
            // R.id.mainView must resolve to a PaletteView here; a view of a different type fails
            // at this line with ClassCastException.
            PaletteView mainPalette = ViewBindings.findChildViewById(rootView, id);
            if (mainPalette == null) {
                break missingId;
            }

            id = R.id.malbum;
            ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.mbrowser;
            ImageView browserButton = ViewBindings.findChildViewById(rootView, id);
            if (browserButton == null) {
                break missingId;
            }

            id = R.id.mcanvas;
            ImageView canvasButton = ViewBindings.findChildViewById(rootView, id);
            if (canvasButton == null) {
                break missingId;
            }

            id = R.id.mclear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.mexit;
            ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.mpen;
            ImageView penButton = ViewBindings.findChildViewById(rootView, id);
            if (penButton == null) {
                break missingId;
            }

            id = R.id.mredo;
            ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.msave;
            ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.msticker;
            ImageView stickerButton = ViewBindings.findChildViewById(rootView, id);
            if (stickerButton == null) {
                break missingId;
            }

            id = R.id.mundo;
            ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            // The root cast comes after fourteen lookups, so a root that is not a ConstraintLayout
            // only surfaces once bbLayout through mundo are all found. An earlier absent id
            // produces the NullPointerException instead.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.sandCard;
            FrameLayout sandCard = ViewBindings.findChildViewById(rootView, id);
            if (sandCard == null) {
                break missingId;
            }

            id = R.id.sandLayout;
            RelativeLayout sandLayout = ViewBindings.findChildViewById(rootView, id);
            if (sandLayout == null) {
                break missingId;
            }

            id = R.id.stickerView;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.tbrush;
            LinearLayout brushTab = ViewBindings.findChildViewById(rootView, id);
            if (brushTab == null) {
                break missingId;
            }

            id = R.id.tcanvas;
            LinearLayout canvasTab = ViewBindings.findChildViewById(rootView, id);
            if (canvasTab == null) {
                break missingId;
            }

            id = R.id.tclear;
            LinearLayout clearTab = ViewBindings.findChildViewById(rootView, id);
            if (clearTab == null) {
                break missingId;
            }

            id = R.id.texit;
            LinearLayout exitTab = ViewBindings.findChildViewById(rootView, id);
            if (exitTab == null) {
                break missingId;
            }

            id = R.id.toolRow;
            LinearLayout toolRow = ViewBindings.findChildViewById(rootView, id);
            if (toolRow == null) {
                break missingId;
            }

            id = R.id.toolScroll;
            HorizontalScrollView toolScroll = ViewBindings.findChildViewById(rootView, id);
            if (toolScroll == null) {
                break missingId;
            }

            id = R.id.toolsScrollHint;
            TextView toolsScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (toolsScrollHint == null) {
                break missingId;
            }

            id = R.id.topDecor;
            View topDecor = ViewBindings.findChildViewById(rootView, id);
            if (topDecor == null) {
                break missingId;
            }

            id = R.id.topLinearLayout;
            LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLinearLayout == null) {
                break missingId;
            }

            id = R.id.tphotoalalbum;
            LinearLayout albumTab = ViewBindings.findChildViewById(rootView, id);
            if (albumTab == null) {
                break missingId;
            }

            id = R.id.tredo;
            LinearLayout redoTab = ViewBindings.findChildViewById(rootView, id);
            if (redoTab == null) {
                break missingId;
            }

            id = R.id.tsave;
            LinearLayout saveTab = ViewBindings.findChildViewById(rootView, id);
            if (saveTab == null) {
                break missingId;
            }

            id = R.id.tshare;
            LinearLayout shareTab = ViewBindings.findChildViewById(rootView, id);
            if (shareTab == null) {
                break missingId;
            }

            id = R.id.tstamper;
            LinearLayout stamperTab = ViewBindings.findChildViewById(rootView, id);
            if (stamperTab == null) {
                break missingId;
            }

            id = R.id.tundo;
            LinearLayout undoTab = ViewBindings.findChildViewById(rootView, id);
            if (undoTab == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every earlier id was found.
            id = R.id.wave;
            ImageView wave = ViewBindings.findChildViewById(rootView, id);
            if (wave == null) {
                break missingId;
            }

            // rootView is cast again here, so rootView and mainLayout hold the same
            // ConstraintLayout.
            return new SandDrawBinding(
                (ConstraintLayout) rootView,
                bottomBarLayout,
                backgroundImage,
                loadingProgressBar,
                mainPalette,
                albumButton,
                browserButton,
                canvasButton,
                clearButton,
                exitButton,
                penButton,
                redoButton,
                saveButton,
                stickerButton,
                undoButton,
                mainLayout,
                sandCard,
                sandLayout,
                stickerView,
                brushTab,
                canvasTab,
                clearTab,
                exitTab,
                toolRow,
                toolScroll,
                toolsScrollHint,
                topDecor,
                topLinearLayout,
                albumTab,
                redoTab,
                saveTab,
                shareTab,
                stamperTab,
                undoTab,
                wave
            );
        }

        // For example, with R.id.toolScroll absent, the message ends in :id/toolScroll after the
        // package name, and toolsScrollHint through wave are never searched.
        String missingResource = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }
}
