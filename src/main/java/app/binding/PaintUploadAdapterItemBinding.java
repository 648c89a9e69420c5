/*
 * Gives typed access to the views under a paint_upload_adapter_item layout whose root is a
 * CardView: text views for title, serial, update time, logo and browser, like and share counts,
 * plus icons and LinearLayouts for those groups. The inflate overloads build the tree and pass it
 * to bind. bind resolves sixteen child ids one after another and constructs the holder only when
 * every lookup succeeds. On the first null it stops and throws with that id's resource name, so
 * ids later in the sequence are not checked at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class PaintUploadAdapterItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView browserCount;

    @NonNull
    public final LinearLayout browserCountLayout;

    @NonNull
    public final ImageView browserImg;

    /**
     * Bound from the id iv_item_water_fall, not from an id matching the field name.
     */
    @NonNull
    public final ImageView waterFallImg;

    /**
     * Bound from the id likeCount, while its icon and container use the love prefix.
     */
    @NonNull
    public final TextView likeCount;

    @NonNull
    public final LinearLayout loveCountLayout;

    @NonNull
    public final ImageView loveImg;

    /**
     * The root CardView itself rather than a child; bind assigns it by cast, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Bound from the id serialTxt.
     */
    @NonNull
    public final TextView serialText;

    @NonNull
    public final TextView shareCount;

    @NonNull
    public final LinearLayout shareCountLayout;

    @NonNull
    public final ImageView shareImg;

    /**
     * Bound from the id titleTv.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Bound from the id udpateTime; the field and the id are spelled differently.
     */
    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TextView useLogo;

    /**
     * Bound from the id waitingVerify.
     */
    @NonNull
    public final ImageView waitingVerifyIcon;

    /**
     * Private, so bind is the only way to build an instance, and bind passes a view only after
     * checking it is non-null.
     */
    private PaintUploadAdapterItemBinding(@NonNull CardView rootView,
            @NonNull TextView browserCount, @NonNull LinearLayout browserCountLayout,
            @NonNull ImageView browserImg, @NonNull ImageView waterFallImg,
            @NonNull TextView likeCount, @NonNull LinearLayout loveCountLayout,
            @NonNull ImageView loveImg, @NonNull CardView cardView,
            @NonNull TextView serialText, @NonNull TextView shareCount,
            @NonNull LinearLayout shareCountLayout, @NonNull ImageView shareImg,
            @NonNull TextView titleText, @NonNull LinearLayout topLayout,
            @NonNull TextView updateTime, @NonNull TextView useLogo,
            @NonNull ImageView waitingVerifyIcon) {
        this.rootView = rootView;
        this.browserCount = browserCount;
        this.browserCountLayout = browserCountLayout;
        this.browserImg = browserImg;
        this.waterFallImg = waterFallImg;
        this.likeCount = likeCount;
        this.loveCountLayout = loveCountLayout;
        this.loveImg = loveImg;
        this.cardView = cardView;
        this.serialText = serialText;
        this.shareCount = shareCount;
        this.shareCountLayout = shareCountLayout;
        this.shareImg = shareImg;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.updateTime = updateTime;
        this.useLogo = useLogo;
        this.waitingVerifyIcon = waitingVerifyIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintUploadAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintUploadAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the CardView itself instead of parent; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.paint_upload_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintUploadAdapterItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the id that
        // failed. For example, if browserCount and browserCountLayout resolve but browserImg does
        // not, the message names browserImg and the remaining thirteen ids are never looked up.
        missingId: {
            id = R.id.browserCount;
            TextView browserCount = ViewBindings.findChildViewById(rootView, id);
            if (browserCount == null) {
                break missingId;
            }

            id = R.id.browserCountLayout;
            LinearLayout browserCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (browserCountLayout == null) {
                break missingId;
            }

            id = R.id.browserImg;
            ImageView browserImg = ViewBindings.findChildViewById(rootView, id);
            if (browserImg == null) {
                break missingId;
            }

            id = R.id.iv_item_water_fall;
            ImageView waterFallImg = ViewBindings.findChildViewById(rootView, id);
            if (waterFallImg == null) {
                break missingId;
            }

            id = R.id.likeCount;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.loveCountLayout;
            LinearLayout loveCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (loveCountLayout == null) {
                break missingId;
            }

            id = R.id.loveImg;
            ImageView loveImg = ViewBindings.findChildViewById(rootView, id);
            if (loveImg == null) {
                break missingId;
            }

            // Cast in the middle of the lookups: a root that is not a CardView throws
            // ClassCastException here, before serialTxt is checked, instead of producing the
            // missing-view error.
            CardView cardView = (CardView) rootView;

            id = R.id.serialTxt;
            TextView serialText = ViewBindings.findChildViewById(rootView, id);
            if (serialText == null) {
                break missingId;
            }

            id = R.id.shareCount;
            TextView shareCount = ViewBindings.findChildViewById(rootView, id);
            if (shareCount == null) {
                break missingId;
            }

            id = R.id.shareCountLayout;
            LinearLayout shareCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareCountLayout == null) {
                break missingId;
            }

            id = R.id.shareImg;
            ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
            if (shareImg == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The id udpateTime must match the layout's id exactly; only the Java field is named
            // updateTime.
            id = R.id.udpateTime;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.useLogo;
            TextView useLogo = ViewBindings.findChildViewById(rootView, id);
            if (useLogo == null) {
                break missingId;
            }

            id = R.id.waitingVerify;
            ImageView waitingVerifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (waitingVerifyIcon == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as cardView, so both fields hold
            // the same object.
            return new PaintUploadAdapterItemBinding((CardView) rootView, browserCount,
                    browserCountLayout, browserImg, waterFallImg, likeCount, loveCountLayout,
                    loveImg, cardView, serialText, shareCount, shareCountLayout, shareImg,
                    titleText, topLayout, updateTime, useLogo, waitingVerifyIcon);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
