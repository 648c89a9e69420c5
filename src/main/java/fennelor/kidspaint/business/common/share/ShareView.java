/*
 * Lays out a drawing's share card from a view-binding layout and turns it into a bitmap without
 * attaching it to a window. The setters fill the title, intro text and picture, and toBitmap then
 * measures, lays out and draws the card in that order.
 */
package fennelor.kidspaint.business.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.NsdShareViewLayoutBinding;

/**
 * The share card of a drawing: title, intro and picture, rendered off screen to one bitmap.
 */
public class ShareView extends FrameLayout {
    private static final int CARD_WIDTH = 720;

    private final NsdShareViewLayoutBinding binding;

    public ShareView(Context context) {
        super(context);
        binding = NsdShareViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setInfo(String info) {
        binding.tvInfo.setText(info);
    }

    public void setTitleInfo(String title) {
        binding.titleInfo.setText(title);
    }

    public void setImageBitmap(Bitmap bitmap) {
        binding.mainImage.setImageBitmap(bitmap);
    }

    public Bitmap toBitmap() {
        // The width is fixed at exactly 720 px, and the unspecified height lets the card grow to
        // whatever its content needs.
        measure(View.MeasureSpec.makeMeasureSpec(CARD_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A view that was never attached has no layout, so this has to run before draw or the card
        // renders empty.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // createBitmap throws for a zero height, so at least one row is allocated.
        Bitmap bitmap = Bitmap.createBitmap(getMeasuredWidth(), Math.max(1, getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Same as toBitmap.
     */
    public Bitmap render() {
        return toBitmap();
    }
}
