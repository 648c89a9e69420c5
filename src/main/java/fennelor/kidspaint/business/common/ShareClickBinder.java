package fennelor.kidspaint.business.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.share.ShareHelper;

/**
 * Binds a drawing screen's share button: a tap takes the screen's picture and opens the share
 * preview (WeChat / system share).
 */
public final class ShareClickBinder {

    /** The screen that gives the picture to share; screens name the method differently. */
    public interface BitmapProvider {
        default Bitmap getShareBitmap() {
            return getBitmap();
        }

        default Bitmap getBitmap() {
            return getBitmap2();
        }

        default Bitmap getBitmap2() {
            return null;
        }
    }

    private ShareClickBinder() {
    }

    public static void bindShareListener(Activity activity, BitmapProvider provider, View shareButton) {
        if (shareButton == null) {
            return;
        }
        shareButton.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(@NonNull View view) {
                Bitmap bitmap = provider.getShareBitmap();
                if (bitmap == null) {
                    Toast.makeText(activity, "生成分享图片失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareHelper.showPreview(activity, bitmap, null, null);
            }
        });
    }
}
