package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * "nsd_classes_item_rv_water_fall.xml"的binding接口实现类
 */
public final class WaterfallItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivItemWaterFall;

    @NonNull
    public final FrameLayout pictureStage;

    // same view as the root
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final View titleScrim;

    @NonNull
    public final TextView titleTv;

    private WaterfallItemBinding(@NonNull CardView rootView, @NonNull ImageView ivItemWaterFall,
            @NonNull FrameLayout pictureStage, @NonNull CardView rootCard, @NonNull View titleScrim,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.ivItemWaterFall = ivItemWaterFall;
        this.pictureStage = pictureStage;
        this.rootCard = rootCard;
        this.titleScrim = titleScrim;
        this.titleTv = titleTv;
    }

    @NonNull
    public static WaterfallItemBinding bind(@NonNull View view) {
        // Lookups run as iv_item_water_fall, pictureStage, titleScrim, titleTv. For example, if
        // pictureStage is missing, id is R.id.pictureStage at the throw and the two title views
        // are not searched.
        int id = R.id.iv_item_water_fall;
        ImageView ivItemWaterFall = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivItemWaterFall != null) {
            id = R.id.pictureStage;
            FrameLayout pictureStage = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (pictureStage != null) {
                // The root is cast between lookups, so a non-CardView root throws
                // ClassCastException before titleScrim is searched. findChildViewById searches
                // only below view, which is why the root is cast rather than looked up.
                CardView cardView = (CardView) view;
                id = R.id.titleScrim;
                // Kept as a plain View with no cast, so any widget type with this ID passes the
                // check.
                View titleScrim = ViewBindings.findChildViewById(view, id);
                if (titleScrim != null) {
                    id = R.id.titleTv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleTv != null) {
                        return new WaterfallItemBinding(cardView, ivItemWaterFall, pictureStage, cardView, titleScrim, titleTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WaterfallItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WaterfallItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the card root. The parent only supplies
        // layout parameters for it.
        View inflate = layoutInflater.inflate(R.layout.nsd_classes_item_rv_water_fall,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
