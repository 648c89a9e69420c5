/*
 * Binds the photoshare_activity layout, whose root is a RelativeLayout, and holds sixteen required
 * children: image buttons, image views and linear layouts. bind walks the children through one
 * nested chain in a fixed order, and the object is built only if every lookup succeeds. The two
 * inflate overloads create the tree from the layout, attach it to a parent on request, and then
 * pass it to bind. The resulting fields are final, so one binding instance always refers to the
 * same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * PhotoShare Activity绑定接口实现对象
 */
public final class PhotoShareActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton blueButton;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final ImageButton doneButton;

    @NonNull
    public final ImageButton effectButton;

    @NonNull
    public final ImageView finalimg;

    @NonNull
    public final ImageButton greenButton;

    @NonNull
    public final ImageView pengyouquan;

    @NonNull
    public final ImageView qq;

    @NonNull
    public final ImageButton redButton;

    @NonNull
    public final ImageButton resetButton;

    @NonNull
    public final ImageView shaeExit;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final LinearLayout topButtons;

    @NonNull
    public final LinearLayout topColorButton;

    @NonNull
    public final ImageView weibo;

    @NonNull
    public final ImageView weixin;

    /**
     * Private, so bind is the only way to create an instance. The arguments must arrive in the
     * same order bind passes them, because several neighbours share a type and a swap would still
     * compile.
     */
    private PhotoShareActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton blueButton, @NonNull LinearLayout btnLayout,
            @NonNull ImageButton doneButton, @NonNull ImageButton effectButton,
            @NonNull ImageView finalimg, @NonNull ImageButton greenButton,
            @NonNull ImageView pengyouquan, @NonNull ImageView qq,
            @NonNull ImageButton redButton, @NonNull ImageButton resetButton,
            @NonNull ImageView shaeExit, @NonNull ImageView shareBtn,
            @NonNull LinearLayout topButtons, @NonNull LinearLayout topColorButton,
            @NonNull ImageView weibo, @NonNull ImageView weixin) {
        this.rootView = rootView;
        this.blueButton = blueButton;
        this.btnLayout = btnLayout;
        this.doneButton = doneButton;
        this.effectButton = effectButton;
        this.finalimg = finalimg;
        this.greenButton = greenButton;
        this.pengyouquan = pengyouquan;
        this.qq = qq;
        this.redButton = redButton;
        this.resetButton = resetButton;
        this.shaeExit = shaeExit;
        this.shareBtn = shareBtn;
        this.topButtons = topButtons;
        this.topColorButton = topColorButton;
        this.weibo = weibo;
        this.weixin = weixin;
    }

    @NonNull
    public static PhotoShareActivityBinding bind(@NonNull View view) {
        // Sixteen lookups, in the order of the fields. If blue_button through qq are found but
        // red_button is not, id is R.id.red_button at the throw, and the last six lookups are
        // skipped.
        int id = R.id.blue_button;
        ImageButton blueButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (blueButton != null) {
            id = R.id.btn_layout;
            LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnLayout != null) {
                id = R.id.done_button;
                ImageButton doneButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (doneButton != null) {
                    id = R.id.effect_button;
                    // The cast comes from the declared field type. A view with this ID that is not
                    // an ImageButton throws ClassCastException here rather than the missing-view
                    // exception.
                    ImageButton effectButton = (ImageButton) ViewBindings.findChildViewById(view,
                            id);
                    if (effectButton != null) {
                        id = R.id.finalimg;
                        ImageView finalimg = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (finalimg != null) {
                            id = R.id.green_button;
                            ImageButton greenButton = (ImageButton) ViewBindings.findChildViewById(view,
                                    id);
                            if (greenButton != null) {
                                id = R.id.pengyouquan;
                                // ImageView and ImageButton lookups alternate in this chain. Each
                                // cast must match the tag used in the layout for that ID.
                                ImageView pengyouquan = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (pengyouquan != null) {
                                    id = R.id.qq;
                                    ImageView qq = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (qq != null) {
                                        id = R.id.red_button;
                                        ImageButton redButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                id);
                                        if (redButton != null) {
                                            id = R.id.reset_button;
                                            ImageButton resetButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (resetButton != null) {
                                                id = R.id.shae_exit;
                                                ImageView shaeExit = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (shaeExit != null) {
                                                    id = R.id.share_btn;
                                                    ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (shareBtn != null) {
                                                        id = R.id.top_buttons;
                                                        // top_buttons and top_color_button are both cast to
                                                        // LinearLayout. Changing either container type in
                                                        // the layout requires changing the cast and the
                                                        // field together.
                                                        LinearLayout topButtons = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (topButtons != null) {
                                                            id = R.id.top_color_button;
                                                            LinearLayout topColorButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (topColorButton != null) {
                                                                id = R.id.weibo;
                                                                ImageView weibo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (weibo != null) {
                                                                    id = R.id.weixin;
                                                                    ImageView weixin = (ImageView) ViewBindings.findChildViewById(view,
                                                                            id);
                                                                    if (weixin != null) {
                                                                        // The root is cast to RelativeLayout only after
                                                                        // every child lookup succeeds. A root of another
                                                                        // type fails here even though all children exist.
                                                                        return new PhotoShareActivityBinding((RelativeLayout) view, blueButton, btnLayout, doneButton, effectButton, finalimg, greenButton, pengyouquan, qq, redButton, resetButton, shaeExit, shareBtn, topButtons, topColorButton, weibo, weixin);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means some lookup returned null. The exception carries the full
        // resource name of that ID, and no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PhotoShareActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment. The caller sets the returned root as content
        // or adds it elsewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PhotoShareActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned directly. Attaching happens
        // below only when requested.
        View inflate = layoutInflater.inflate(R.layout.photoshare_activity, viewGroup, false);
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
