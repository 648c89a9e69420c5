/*
 * Plays a GIF from a raw resource with Movie, drawn through a software layer on API 11 and later.
 * onDraw picks the frame from elapsed time modulo the movie's duration, scales the canvas to
 * imageWidth, sleeps frameDuration and invalidates to draw the next frame. Unless autoPlay is set,
 * playback stops after one run. setImageWidth needs a decoded movie before it can work out the
 * scale and height, so setResourceId must come first.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends ImageView {

	public GifView(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	}  
	
	public void setResourceId(int resId) {
		is = getResources().openRawResource(resId);
		movie = Movie.decodeStream(is);
		playing = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	
	private int imageWidth;
	private int scaledHeight;
	private float scaleFactor;
	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}
	public void setImageWidth(int width) {
		this.imageWidth = width;
		updateScale();
	}
	/**
	 * A GIF 100 px wide shown at imageWidth 300 gives scaleFactor 3, and a 60 px height becomes
	 * scaledHeight 180.
	 */
	private void updateScale() {
		if (movie == null) {
			return;
		}
		scaleFactor = (float)imageWidth / (float)movie.width();
		scaledHeight = (int)(scaleFactor * movie.height());
		onMeasure(0, 0);
	}
	public void setFrameDuration(int dMs) {
		frameDuration = dMs;
	}
	
	/**
	 * Resetting startTime makes onDraw restart at frame time 0.
	 */
	public final void play() {
		playing = true;
		startTime = 0;
		invalidate();
	}
	
	/**
	 * Also closes the resource stream, so playing again later uses the movie already decoded.
	 */
	public final void pause() {
		playing = false;
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private Movie movie;
	private InputStream is;
	private long startTime;
	private boolean playing = true;
	private boolean autoPlay = false;
	private int frameDuration = 40;
	@Override
	protected void onDraw(Canvas canvas) {
		if (this.movie == null || playing == false) {
			super.onDraw(canvas);
		} else {
			long now = SystemClock.uptimeMillis();
			if (startTime == 0) {
				startTime = now;
			}
			
			int duration = movie.duration();
			// Without autoPlay, playback stops after a single run.
			if (autoPlay == false && now - startTime > duration) {
				pause();
			} else {
				if (movie != null && duration > 0) {
					// With a duration of 1000 ms, 2500 ms elapsed shows frame time 500.
					int relTime = (int)( 
							(now - startTime) % duration
					);
					movie.setTime(relTime);
					if (scaleFactor > 0) {
						canvas.scale(scaleFactor, scaleFactor);
						float w = scaleFactor * (float)movie.width();
						if (w != imageWidth) {
							updateScale();
						}
					}
					movie.draw(canvas, 0, 0);
					try{
						// The sleep runs on the UI thread before the next redraw is requested,
						// which sets the pace of the animation.
						Thread.sleep(frameDuration);
						this.invalidate();
					} catch (InterruptedException e){
						
					}
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Sizes the view to the scaled movie and ignores the measure specs; it stays 0 by 0 until
		// setImageWidth runs after a movie is set.
		setMeasuredDimension(imageWidth, scaledHeight);
	}
}
