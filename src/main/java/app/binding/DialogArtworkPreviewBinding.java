/*
 * Gives typed access to the views of the dialog_artwork_preview layout, so dialog code can fill
 * and wire them without doing its own lookups. The two inflate overloads create the view tree and
 * pass its root to bind. bind finds eighteen children by id, one after another in a fixed order,
 * and takes rootFrame from the root itself. The binding is built only if every lookup succeeds.
 * Otherwise a NullPointerException names the first id that was missing, and the views found before
 * it are discarded. The fields are final and set once, so a binding always reflects the single
 * tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogArtworkPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout artworkArea;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout colorPic;

    @NonNull
    public final LinearLayout confirm;

    @NonNull
    public final LinearLayout dialogCard;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView maintitle;

    @NonNull
    public final ImageView mcolorpaint;

    @NonNull
    public final ImageView msave;

    @NonNull
    public final ImageView qrImg;

    /**
     * Not a separate child: bind fills it with the root view, so it always refers to the same
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout tipBottomLayout;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final LinearLayout tpengyouquan;

    @NonNull
    public final LinearLayout tsystemshare;

    @NonNull
    public final TextView tvArtworkId;

    @NonNull
    public final LinearLayout tweixin;

    /**
     * Holds the root under its concrete FrameLayout type, so getRoot can narrow the ViewBinding
     * return type without a cast at each call site.
     */
    @NonNull
    private final FrameLayout rootLayout;

    private DialogArtworkPreviewBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout artworkArea,
            @NonNull LinearLayout bottomLayout,
            @NonNull TextView cancel,
            @NonNull LinearLayout colorPic,
            @NonNull LinearLayout confirm,
            @NonNull LinearLayout dialogCard,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout mainLayout,
            @NonNull TextView maintitle,
            @NonNull ImageView mcolorpaint,
            @NonNull ImageView msave,
            @NonNull ImageView qrImg,
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout tipBottomLayout,
            @NonNull FrameLayout titleBar,
            @NonNull LinearLayout tpengyouquan,
            @NonNull LinearLayout tsystemshare,
            @NonNull TextView tvArtworkId,
            @NonNull LinearLayout tweixin
    ) {
        this.rootLayout = rootLayout;
        this.artworkArea = artworkArea;
        this.bottomLayout = bottomLayout;
        this.cancel = cancel;
        this.colorPic = colorPic;
        this.confirm = confirm;
        this.dialogCard = dialogCard;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.maintitle = maintitle;
        this.mcolorpaint = mcolorpaint;
        this.msave = msave;
        this.qrImg = qrImg;
        this.rootFrame = rootFrame;
        this.tipBottomLayout = tipBottomLayout;
        this.titleBar = titleBar;
        this.tpengyouquan = tpengyouquan;
        this.tsystemshare = tsystemshare;
        this.tvArtworkId = tvArtworkId;
        this.tweixin = tweixin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogArtworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root therefore gets no LayoutParams
        // from its XML attributes until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArtworkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, so the inflater never attaches the root itself. The
        // parent only supplies LayoutParams, and attaching happens below when requested.
        // attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_artwork_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogArtworkPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, and the first null result breaks out of this
        // block. id thus names exactly the view that was missing when control reaches the throw
        // below; for example, a layout lacking only qrImg fails after twelve lookups with id set
        // to R.id.qrImg.
        missingId:
        {
            id = R.id.artworkArea;
            // findChildViewById walks only the children of rootView and their subtrees, and
            // returns null when rootView is not a ViewGroup. Its result is cast to the variable's
            // type, so a same-id view of another class raises ClassCastException rather than the
            // missing-id error.
            FrameLayout artworkArea = ViewBindings.findChildViewById(rootView, id);
            if (artworkArea == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.colorPic;
            LinearLayout colorPic = ViewBindings.findChildViewById(rootView, id);
            if (colorPic == null) {
                break missingId;
            }

            id = R.id.confirm;
            LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            LinearLayout dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            // This id is looked up by name like any other; the generated R.id value is what is
            // matched, not the field name, so renaming the id in XML requires the same change
            // here.
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.maintitle;
            TextView maintitle = ViewBindings.findChildViewById(rootView, id);
            if (maintitle == null) {
                break missingId;
            }

            id = R.id.mcolorpaint;
            ImageView mcolorpaint = ViewBindings.findChildViewById(rootView, id);
            if (mcolorpaint == null) {
                break missingId;
            }

            id = R.id.msave;
            ImageView msave = ViewBindings.findChildViewById(rootView, id);
            if (msave == null) {
                break missingId;
            }

            id = R.id.qrImg;
            ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
            if (qrImg == null) {
                break missingId;
            }

            // The root cannot be found through findChildViewById, which skips rootView itself, so
            // it is cast directly. id is not updated for this step: a root that is not a
            // FrameLayout throws ClassCastException, not the missing-id NullPointerException.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.tipBottomLayout;
            FrameLayout tipBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipBottomLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tpengyouquan;
            LinearLayout tpengyouquan = ViewBindings.findChildViewById(rootView, id);
            if (tpengyouquan == null) {
                break missingId;
            }

            id = R.id.tsystemshare;
            LinearLayout tsystemshare = ViewBindings.findChildViewById(rootView, id);
            if (tsystemshare == null) {
                break missingId;
            }

            id = R.id.tvArtworkId;
            TextView tvArtworkId = ViewBindings.findChildViewById(rootView, id);
            if (tvArtworkId == null) {
                break missingId;
            }

            id = R.id.tweixin;
            LinearLayout tweixin = ViewBindings.findChildViewById(rootView, id);
            if (tweixin == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned views. The root is passed twice,
            // once as the private root and once as rootFrame, and the argument order must match
            // the constructor parameters exactly, because many of them share a type.
            return new DialogArtworkPreviewBinding((FrameLayout) rootView, artworkArea, bottomLayout,
                    cancel, colorPic, confirm, dialogCard, imageView, mainLayout,
                    maintitle, mcolorpaint, msave, qrImg, rootFrame,
                    tipBottomLayout, titleBar, tpengyouquan, tsystemshare, tvArtworkId,
                    tweixin);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. It
        // would itself throw Resources.NotFoundException if the id were not defined in the
        // package's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
