/*
 * Binds the item_color_card_page layout, whose root is a FrameLayout, to typed references for two
 * Buttons, an ImageView, a LinearLayout, a CardView and a TextView. Callers create it through
 * inflate, which inflates and then delegates to bind, or call bind directly on a view already
 * inflated from that layout. bind resolves all six children up front, so a layout lacking any of
 * them fails at creation rather than when a field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every reference is fixed in the constructor, and the only way to obtain an instance is through
 * the static factories below.
 */
public final class ColorCardPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnGoColor;

    @NonNull
    public final Button btnShareWeChat;

    @NonNull
    public final ImageView ivColorCard;

    @NonNull
    public final LinearLayout layoutColorCardRoot;

    @NonNull
    public final CardView layoutColorCardWrapper;

    @NonNull
    public final TextView tvColorHint;

    private ColorCardPageBinding(@NonNull FrameLayout rootView, @NonNull Button btnGoColor,
            @NonNull Button btnShareWeChat, @NonNull ImageView ivColorCard,
            @NonNull LinearLayout layoutColorCardRoot, @NonNull CardView layoutColorCardWrapper,
            @NonNull TextView tvColorHint) {
        this.rootView = rootView;
        this.btnGoColor = btnGoColor;
        this.btnShareWeChat = btnShareWeChat;
        this.ivColorCard = ivColorCard;
        this.layoutColorCardRoot = layoutColorCardRoot;
        this.layoutColorCardWrapper = layoutColorCardWrapper;
        this.tvColorHint = tvColorHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorCardPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorCardPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters;
        // attachment is left to the explicit addView so the same path serves both attachToParent
        // values.
        View root = inflater.inflate(R.layout.item_color_card_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorCardPageBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out of this block with id still set to the id just
        // searched for, skipping the constructor and reaching the exception below.
        missingId: {
            id = R.id.btnGoColor;
            Button btnGoColor = ViewBindings.findChildViewById(rootView, id);
            if (btnGoColor == null) {
                break missingId;
            }

            id = R.id.btnShareWeChat;
            Button btnShareWeChat = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWeChat == null) {
                break missingId;
            }

            id = R.id.ivColorCard;
            ImageView ivColorCard = ViewBindings.findChildViewById(rootView, id);
            if (ivColorCard == null) {
                break missingId;
            }

            id = R.id.layoutColorCardRoot;
            LinearLayout layoutColorCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorCardRoot == null) {
                break missingId;
            }

            id = R.id.layoutColorCardWrapper;
            CardView layoutColorCardWrapper = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorCardWrapper == null) {
                break missingId;
            }

            id = R.id.tvColorHint;
            TextView tvColorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvColorHint == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's root is a FrameLayout; it runs after
            // every child lookup has passed.
            return new ColorCardPageBinding((FrameLayout) rootView, btnGoColor, btnShareWeChat,
                    ivColorCard, layoutColorCardRoot, layoutColorCardWrapper, tvColorHint);
        }
        // getResourceName maps the numeric id back to its package:type/name form, e.g.
        // package:id/tvColorHint when the text view is the one missing, so the error names the
        // view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
