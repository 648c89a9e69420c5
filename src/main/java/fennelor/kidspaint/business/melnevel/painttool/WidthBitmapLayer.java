/*
 * Background layer that stretches one bitmap to the full ScreenSize width, keeps its aspect ratio
 * and centres it vertically. An image taller than the screen is cut at the top and bottom.
 * KidsComplexPanel.setDrawingLayer adds an extra history entry when given this type. The image
 * comes from a Bitmap, an asset path or a resource id.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 按屏幕宽度缩放的bitmap层（背景）
 */
public class WidthBitmapLayer implements  CanvasLayer{

    private Bitmap bitmap;

    public WidthBitmapLayer(Bitmap bt){
        this.bitmap = bt;
    }

    /**
     * An IOException is swallowed, leaving bitmap null so draw paints nothing; the stream is
     * closed in finally.
     */
    public WidthBitmapLayer(Context context,String path ){

        InputStream is = null;
        try{
            AssetManager am=context.getAssets();
            is = am.open(path);
            this.bitmap = BitmapFactory.decodeStream(is);
        } catch(IOException e){

        } finally {
            try { if (is != null) is.close(); }
            catch (Exception e2) { }
        }
    }

    public WidthBitmapLayer(Context context, int id){

        this.bitmap = BitmapFactory.decodeResource(context.getResources(), id);

    }

    /**
     * Returns the decoded image, which is null if loading failed.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if(bitmap == null) return;

        ScreenSize screenSize = ScreenSize.INSTANCE;
        float showWidth = screenSize.getWidth();
        float showHeight = screenSize.getHeight();
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        float scaleWidth = showWidth;
        // Example: a 1080x1920 screen and a 540x1200 image give height 1200 * 1080 / 540 = 2400
        // and top (1920 - 2400) / 2 = -240, so 240 pixels are cut at each edge. startLeft is
        // always 0.
        float scaleHeight = imageHeight * scaleWidth / imageWidth;
        float startLeft = (showWidth - scaleWidth) * 0.5f;
        float startTop = (showHeight - scaleHeight) * 0.5f;
        RectF rectF = new RectF(startLeft, startTop, startLeft + scaleWidth, startTop + scaleHeight);
        if(!bitmap.isRecycled()){
            canvas.drawBitmap(bitmap,null,rectF,null);
        }

    }
}
