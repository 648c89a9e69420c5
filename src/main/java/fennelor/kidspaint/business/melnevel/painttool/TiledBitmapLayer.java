/*
 * Background layer that repeats one bitmap in a grid from the top-left corner until the ScreenSize
 * area is covered. The image comes from a Bitmap, an asset path or a resource id. When the image
 * is missing or cannot be decoded, bitmap is null and draw paints nothing.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

/**
 bitmap连成一片
 */
public class TiledBitmapLayer implements  CanvasLayer{

    private Bitmap bitmap;

    public TiledBitmapLayer(Bitmap bt){
        this.bitmap = bt;
    }

    /**
     * An IOException is swallowed, leaving bitmap null; the stream is closed in finally either
     * way.
     */
    public TiledBitmapLayer(Context context,String path ){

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



    public TiledBitmapLayer(Context context, int id){

        this.bitmap = BitmapFactory.decodeResource(context.getResources(), id);

    }

    @Override
    public void draw(Canvas canvas) {

        if(bitmap == null) return;

        ScreenSize screenSize = ScreenSize.INSTANCE;
        // Ceiling division lets a partial tile cover the edge. A width of 1080 with 256-pixel
        // tiles gives (1080 + 255) / 256 = 5 columns, reaching 1280.
        int columnCount = (screenSize.getWidth() + bitmap.getWidth() - 1) / bitmap.getWidth();//向上取整
        int rowCount = (screenSize.getHeight() + bitmap.getHeight() - 1) / bitmap.getHeight();//这样才能铺满屏幕

        for(int i = 0; i < rowCount;i++){
            for(int j = 0; j < columnCount;j++){
                canvas.drawBitmap(bitmap,j * bitmap.getWidth(),i *bitmap.getHeight(),null);
            }
        }

    }
}
