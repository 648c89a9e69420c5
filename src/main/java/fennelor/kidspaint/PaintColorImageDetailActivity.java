/*
 * Shows one picture, taken from a list passed in the intent, full screen with back, delete, two
 * share and start-again buttons laid over it. onCreate reads the images list and position,
 * displays that entry through ImageLoader in a plain ImageView used as content, adds a bottom
 * button bar and a top back bar with addContentView, and binds each button to a small listener.
 * Every action uses imagePaths.get(position). The share actions go through the static
 * shareToWeixin and shareWithChooser, and delete, back and start-again finish the activity.
 */
package fennelor.kidspaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.util.ArrayList;
import android.view.View;

public class PaintColorImageDetailActivity extends Activity
{
    /**
     * Package-private so the static share helpers and the listeners can read the current picture.
     */
    ArrayList<String> imagePaths;
    int position;
    private int locationX;
    private int locationY;
    private int imageWidth;
    private int imageHeight;
    private DisplayImageOptions displayOptions;
    private ImageView imageView = null;

    /**
     * Shares a fixed web page link, not the picture. If registering the app id fails, a no_weixin
     * toast shows and nothing is sent. Otherwise a webpage message is sent with a title, a
     * description and the app icon as its thumbnail.
     */
    static void shareToWeixin(PaintColorImageDetailActivity activity) {
    	IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID", true);
    	if (!api.registerApp("YOUR_WEIXIN_APP_ID")) {
    		Toast.makeText(activity, activity.getResources().getString(R.string.no_weixin), Toast.LENGTH_SHORT).show();
    		api = null;
    	}
    	if (api != null) {
    		WXWebpageObject webpage = new WXWebpageObject();
    		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=fennelor.kidspaint";
    		WXMediaMessage message = new WXMediaMessage(webpage);
    		message.title = activity.getString(R.string.share_subject);
    		message.description = activity.getString(R.string.share_desc);
    		message.thumbData = ScreenMetrics.bitmapToBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon), true);
    		SendMessageToWX.Req req = new SendMessageToWX.Req();
    		// The current time makes each request's transaction string distinct.
    		req.transaction = "webpage" + System.currentTimeMillis();
    		req.message = message;
    		// Share to the timeline where the installed WeChat supports it
    		if (api.getWXAppSupportAPI() >= 553779201) {
    			req.scene = 1;
    		} else {
    			req.scene = 0;
    		}
    		api.sendReq(req);
    	}
    }

    /**
     * Sends the current picture file as a stream with the share text and download link, through a
     * chooser titled with the activity title.
     */
    static void shareWithChooser(PaintColorImageDetailActivity activity) {
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("*/*");
    	intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Uri.parse(activity.imagePaths.get(activity.position)).getPath())));
    	intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
    	intent.putExtra(Intent.EXTRA_TEXT,
    			activity.getString(R.string.share_desc) + activity.getString(R.string.download_tip)
    			+ "http://a.app.qq.com/o/simple.jsp?pkgname=fennelor.kidspaint");
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Shows loading, empty and error drawables, caches in memory and on disk, honours EXIF
    	// orientation and scales the decoded image exactly.
    	displayOptions = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.loading_rotate)
    		.showImageForEmptyUri(R.drawable.ic_empty)
    		.showImageOnFail(R.drawable.ic_error)
    		.cacheInMemory(true)
    		.cacheOnDisk(true)
    		.considerExifParams(true)
    		.imageScaleType(ImageScaleType.EXACTLY) 
    		.bitmapConfig(Bitmap.Config.ARGB_8888)
    		.build();    		
    	
    	AppGlobals.applyScreenMode(this);
        
        // The caller must pass "images" as an ArrayList of strings. position defaults to 0 and
        // must be a valid index into that list.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("images");
        position = getIntent().getIntExtra("position", 0);
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        imageWidth = getIntent().getIntExtra("width", 0);
        imageHeight = getIntent().getIntExtra("height", 0);
        
        imageView = new ImageView(this);
        setContentView(imageView);
        
        // ImageLoader is a shared singleton, so it gets the default configuration only if no other
        // screen has initialised it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        ImageLoader.getInstance().displayImage(imagePaths.get(position), imageView, displayOptions, null);        
    	// Views added later draw above the image: the button bar at bottom centre, then a
    	// full-width back bar at the top.
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(getLayoutInflater().inflate(R.layout.activity_gallery_oneitem, null), params);
              
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.TOP | Gravity.LEFT;
        addContentView(getLayoutInflater().inflate(R.layout.back_item, null), params2);
        
        // These ids come from the two inflated layouts, which addContentView made part of the
        // content.
        findViewById(R.id.back).setOnClickListener(new DetailBackClickListener(this));
        findViewById(R.id.delete).setOnClickListener(new DetailDeleteClickListener(this));
        findViewById(R.id.weixin_share).setOnClickListener(new DetailWeixinShareClickListener(this));
        findViewById(R.id.share).setOnClickListener(new DetailShareClickListener(this));
        findViewById(R.id.startagain).setOnClickListener(new DetailStartAgainClickListener(this));
    }
    
    @Override
    protected void onPause()
	{
        super.onPause();
        // The exit animation is suppressed only when the activity is finishing, not when it is
        // merely paused.
        if (isFinishing()){
            overridePendingTransition(0, 0);
        }
    }


    static class DetailBackClickListener implements View.OnClickListener {
        private final PaintColorImageDetailActivity activity;

        DetailBackClickListener(PaintColorImageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** Delete: removes the picture's file (a file path or file:// URI) and closes. */
    static class DetailDeleteClickListener implements View.OnClickListener {
        private final PaintColorImageDetailActivity activity;

        DetailDeleteClickListener(PaintColorImageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A string with no path part gives null and deletes nothing, and the activity closes
            // either way.
            String path = Uri.parse(activity.imagePaths.get(activity.position)).getPath();
            if (path != null) {
                new File(path).delete();
            }
            activity.finish();
        }
    }

    static class DetailWeixinShareClickListener implements View.OnClickListener {
        private final PaintColorImageDetailActivity activity;

        DetailWeixinShareClickListener(PaintColorImageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            shareToWeixin(activity);
        }
    }

    static class DetailShareClickListener implements View.OnClickListener {
        private final PaintColorImageDetailActivity activity;

        DetailShareClickListener(PaintColorImageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            shareWithChooser(activity);
        }
    }

    /** 再画一次: picks this picture for the colouring page and goes back. */
    static class DetailStartAgainClickListener implements View.OnClickListener {
        private final PaintColorImageDetailActivity activity;

        DetailStartAgainClickListener(PaintColorImageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The choice is handed on only through the static AppGlobals.selectedImagePath field,
            // not through a result intent.
            AppGlobals.selectedImagePath = activity.imagePaths.get(activity.position);
            activity.finish();
        }
    }
}
