/*
 * Binds the custom_video_play layout and keeps eight required children plus the root, which it
 * stores under two fields, rootView and rootFrame. bind checks the children one by one in a fixed
 * order and builds the object only when all are present. Otherwise it throws, naming the first
 * missing ID. The inflate overloads create the tree, attach it when asked, and then go through the
 * same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * "custom_video_play.xml"的binding接口实现类
 */
public final class CustomVideoPlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final LinearLayout playBtn;

    // same view as the root
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView tvTip;

    private CustomVideoPlayBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull CardView card, @NonNull TextView closeBtn,
            @NonNull TextView desc, @NonNull ImageView img, @NonNull LinearLayout mainView,
            @NonNull LinearLayout playBtn, @NonNull FrameLayout rootFrame,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.card = card;
        this.closeBtn = closeBtn;
        this.desc = desc;
        this.img = img;
        this.mainView = mainView;
        this.playBtn = playBtn;
        this.rootFrame = rootFrame;
        this.tvTip = tvTip;
    }

    @NonNull
    public static CustomVideoPlayBinding bind(@NonNull View view) {
        // The order is bottomLayout, card, closeBtn, desc, img, mainView, playBtn, tvTip. For
        // example, if img is missing, id equals R.id.img when the chain breaks, and mainView,
        // playBtn and tvTip are not searched.
        int id = R.id.bottomLayout;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bottomLayout != null) {
            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.closeBtn;
                TextView closeBtn = (TextView) ViewBindings.findChildViewById(view, id);
                if (closeBtn != null) {
                    id = R.id.desc;
                    TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
                    if (desc != null) {
                        id = R.id.img;
                        ImageView img = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (img != null) {
                            id = R.id.mainView;
                            LinearLayout mainView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (mainView != null) {
                                id = R.id.playBtn;
                                LinearLayout playBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (playBtn != null) {
                                    // The root is cast once here and reused for both root fields.
                                    // findChildViewById looks only among the descendants of view,
                                    // so the root cannot be obtained by ID. Because the cast comes
                                    // before the tvTip lookup, a non-FrameLayout root throws
                                    // ClassCastException even if tvTip is absent.
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    id = R.id.tvTip;
                                    TextView tvTip = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTip != null) {
                                        // frameLayout is passed twice, filling both rootView and
                                        // rootFrame with the one root view.
                                        return new CustomVideoPlayBinding(frameLayout, bottomLayout, card, closeBtn, desc, img, mainView, playBtn, frameLayout, tvTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the ID that failed, which
        // makes the message identify the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomVideoPlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomVideoPlayBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than the parent.
        // That root is what bind expects to search and cast.
        View inflate = layoutInflater.inflate(R.layout.custom_video_play, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach. It searches inside the inflated root, so adding it to a
        // parent does not change which children are found.
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
