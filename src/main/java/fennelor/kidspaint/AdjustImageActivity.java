/*
 * Shows a picture scaled and centred in a target area, and can copy what the view shows into a new
 * bitmap. onCreate takes the area from the screen size, shows the saved restore image or an asset
 * picture, and fits it at once and again 500 ms later through AdjustImageRunnable. onNewIntent
 * repeats that load-and-fit for an address given in the intent.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import fennelor.kidspaint.common.BaseActivity;

public class AdjustImageActivity extends BaseActivity
{
	ImageView imageView;
	private Matrix imageMatrix = new Matrix();
	/**
	 * Target area for fitting, taken from the screen size rather than from the view's measured
	 * size.
	 */
	private int viewWidth, viewHeight; 
	private Bitmap sourceBitmap = null;
	
	// Copies what the image view currently shows into a new bitmap
	static Bitmap captureImage(AdjustImageActivity activity)
	{
		// The drawing cache is switched on only for this copy and switched off again right after
		// it.
		activity.imageView.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(activity.imageView.getDrawingCache());
		activity.imageView.setDrawingCacheEnabled(false);
		return bitmap;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adjustimage);
		
		// Mode 1 keeps the screen sides as given and any other mode swaps them, so a 1080x1920
		// screen becomes a 1920x1080 area.
		if (AppGlobals.screenMode==1){
			viewWidth = AppGlobals.screenWidth;
			viewHeight = AppGlobals.screenHeight;
		}
		else
		{
			viewWidth = AppGlobals.screenHeight;
			viewHeight = AppGlobals.screenWidth;
		}
		
		imageView = (ImageView)findViewById(R.id.adjustView);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		String path = PaintColorActivity.getLastImagePath(this);
		Bitmap src = null;
		// Only a path containing the current mode followed by restore.jpg is loaded, e.g.
		// 1restore.jpg in mode 1. Otherwise src stays null and an asset picture is shown.
		if (path.contains(AppGlobals.screenMode+"restore.jpg")){
			src = ImageLoader.getInstance().loadImageSync("file://"+PaintColorActivity.getLastImagePath(this));
		}
		
		if (src==null){
			if (AppGlobals.screenMode==1)
			{
				imageView.setImageBitmap(CommonUtils.loadAssetBitmap(this, "p.png"));
			}
			else
			{
				imageView.setImageBitmap(CommonUtils.loadAssetBitmap(this, "h.png"));
			}
		}
		else
		{
			imageView.setImageBitmap(src);
		}
		
		fitImageToView();
		fitImageDelayed();
	}
	
	private void fitImageDelayed()
	{
		Handler handler = new Handler();
		handler.postDelayed(new AdjustImageRunnable(this), 500);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// With no "bag_addresss" extra nothing changes. loadImageSync blocks until the image is
		// loaded.
		String address = intent.getStringExtra("bag_addresss");
		if (address!=null){
			Bitmap bmp = ImageLoader.getInstance().loadImageSync(address);
			imageView.setImageBitmap(bmp);
			fitImageToView();
			fitImageDelayed();
		}
	}
	
	/**
	 * The scale is min(viewWidth/bmWidth, viewHeight/bmHeight), so the whole bitmap fits. Example:
	 * 800x600 in a 1280x720 area gives scaleX 1.6, scaleY 1.2, scale 1.2 and size 960x720, then
	 * deltaX = (1280 - 960) / 2 = 160 and deltaY = 0.
	 */
	private void fitImageToView()
	{
		BitmapDrawable drawable = (BitmapDrawable)imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        
        sourceBitmap = drawable.getBitmap();
        int bmWidth = sourceBitmap.getWidth();
        int bmHeight = sourceBitmap.getHeight();

        float scaleX = ((float) viewWidth / (float) bmWidth);
        float scaleY = ((float) viewHeight / (float) bmHeight);
        float scale = Math.min(scaleX, scaleY);
        // Resetting drops the previous translation so repeated fits never add their offsets
        // together.
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        
        imageView.setImageMatrix(imageMatrix);
        Matrix m = new Matrix();
        m.set(imageMatrix);
        RectF rect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0, deltaY = 0;
        // After a scale about the origin, rect.top and rect.left are 0, so only the centring
        // branches move the image.
        if (height < viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = imageView.getHeight() - rect.bottom;
        }
        if (width < viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        imageMatrix.postTranslate(deltaX, deltaY);
        imageView.setImageMatrix(imageMatrix);
        imageView.invalidate();
	}

	/** Fits the image to the view again once the view has its size. */
	static class AdjustImageRunnable implements Runnable {
		private final AdjustImageActivity activity;

		AdjustImageRunnable(AdjustImageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.fitImageToView();
		}
	}
}
