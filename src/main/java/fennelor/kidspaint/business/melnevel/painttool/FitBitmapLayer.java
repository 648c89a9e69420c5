/*
 * Background layer that scales one bitmap by the smaller of the width and height ratios. The whole
 * image then fits inside the ScreenSize area, centred, with empty bands along the other axis. A
 * null bitmap draws nothing.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
  按比例缩放到屏幕内并居中显示
 */
public class FitBitmapLayer implements CanvasLayer {

    private Context context;

    private Bitmap bitmap;

    public FitBitmapLayer(Context context,Bitmap bt){
        this.context = context;
        this.bitmap = bt;
    }
    @Override
    public void draw(Canvas canvas) {

        if(bitmap == null) return;

        ScreenSize screenSize = ScreenSize.INSTANCE;
        float showWidth = screenSize.getWidth();
        float showHeight = screenSize.getHeight();
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();

        // Example: a 1080x1920 screen and a 2000x1000 image give ratios 0.54 and 1.92. The smaller
        // one, 0.54, wins, so the image becomes 1080x540, placed at top (1920 - 540) / 2 = 690.
        float scale = Math.min(showWidth / imageWidth, showHeight / imageHeight );
        // 图片的缩放大小
        float scaleWidth = imageWidth * scale;
        float scaleHeight = imageHeight * scale;

        float startLeft = (showWidth - scaleWidth)/2;
        float startTop = (showHeight - scaleHeight)/2;

        // 图片的结束位置
        float endLeft = startLeft + scaleWidth;
        float endTop = startTop + scaleHeight;

        RectF rectF = new RectF(startLeft,startTop,endLeft,endTop);
        canvas.drawBitmap(bitmap,null,rectF,null);

    }
}
