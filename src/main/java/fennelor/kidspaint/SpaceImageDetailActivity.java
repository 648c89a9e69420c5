/*
 * Shows one saved work full screen. The intent supplies the list of file paths, the index, and the
 * on-screen rectangle of the tapped thumbnail. SmoothImageView animates from that rectangle into
 * view on open and back to it on exit, and the activity finishes only when the outward animation
 * reports completion. Two inflated overlays sit on top: a bottom bar and a top-left back button.
 * Their buttons delete the file, share the app, or reopen the work in the drawing screen.
 */
package fennelor.kidspaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;

import fennelor.kidspaint.customerviews.SmoothImageView;
import java.io.File;
import fennelor.kidspaint.business.melnevel.KidsPaint;

/**
 * 图片详细页
 *
 */
public class SpaceImageDetailActivity extends Activity {

		/**
		 * File paths of the works; position indexes into this list.
		 */
		ArrayList<String> images;
		int position;
		/**
		 * Screen rectangle of the tapped thumbnail; each value defaults to 0 when its extra is
		 * missing.
		 */
		private int locationX;
		private int locationY;
		private int width;
		private int height;
		SmoothImageView imageView = null;
		Bitmap bitmap = null;

		/** 通过微信分享应用网页 */
		static void shareAppToWeixin(SpaceImageDetailActivity activity) {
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
				req.transaction = "webpage" + System.currentTimeMillis();
				req.message = message;
				// 按微信支持的API版本选择分享场景
				if (api.getWXAppSupportAPI() >= 553779201) {
					req.scene = 1;
				} else {
					req.scene = 0;
				}
				api.sendReq(req);
			}
		}

		/** 通过系统分享发送应用介绍 */
		static void shareApp(SpaceImageDetailActivity activity) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
			intent.putExtra(Intent.EXTRA_TEXT,
					activity.getString(R.string.share_desc) + activity.getString(R.string.download_tip)
					+ "http://a.app.qq.com/o/simple.jsp?pkgname=fennelor.kidspaint");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
		}
		
		@SuppressWarnings("unchecked")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The position extra defaults to 0, which is the first work.
			images = (ArrayList<String>) this.getIntent().getSerializableExtra("images");
			position = this.getIntent().getIntExtra("position",0);
			locationX = this.getIntent().getIntExtra("locationX",0);
			locationY = this.getIntent().getIntExtra("locationY",0);
			width = this.getIntent().getIntExtra("width",0);
			height = this.getIntent().getIntExtra("height",0);
			
			imageView = new SmoothImageView(this);
			// The original rectangle must be set before startEnterTransform so the animation
			// starts from the thumbnail.
			imageView.setOriginalInfo(width, height, locationX, locationY);
			imageView.startEnterTransform();
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			setContentView(imageView);
			// Decoded through ScreenMetrics.decodeBitmap with the thumbnail's width and height.
			bitmap = ScreenMetrics.decodeBitmap(images.get(position), width, height);
			imageView.setImageBitmap(bitmap);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
			// addContentView adds over the image view inside the window's content FrameLayout, so
			// FrameLayout params and gravity place the bar at the bottom centre.
			View lmessage = getLayoutInflater().inflate(R.layout.activity_gallery_oneitem, null); 
			addContentView(lmessage, lp);
			
			
			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);			
			flp.gravity=Gravity.LEFT|Gravity.TOP;
			
			View lback = getLayoutInflater().inflate(R.layout.back_item, null);
			addContentView(lback, flp);
			// findViewById searches the whole window, so buttons from both inflated overlays are
			// found.
			findViewById(R.id.back).setOnClickListener(new DetailBackClickListener(this));
			findViewById(R.id.delete).setOnClickListener(new DetailDeleteClickListener(this));
			findViewById(R.id.weixin_share).setOnClickListener(new DetailWeixinShareClickListener(this));
			findViewById(R.id.share).setOnClickListener(new DetailShareClickListener(this));
			findViewById(R.id.startagain).setOnClickListener(new StartAgainClickListener(this));
			
			
		}
		


		@Override
		public void onBackPressed() {
			// Back does not finish at once. DetailTransformListener finishes once the outward
			// animation completes.
			imageView.setOnTransformListener(new DetailTransformListener(this));
			imageView.startExitTransform();
		}

		
		@Override
		protected void onPause() {
			super.onPause();
			// With a zero transition on finish, the system animation does not play over the
			// image's own exit animation.
			if(isFinishing())
				overridePendingTransition(0, 0);
		}

		/** Back: leaves through the exit transform, as the back key does. */
		static class DetailBackClickListener implements View.OnClickListener {
			private final SpaceImageDetailActivity activity;

			DetailBackClickListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		}

		/** Delete: removes the work's file and closes; the gallery lists its folder again on return. */
		static class DetailDeleteClickListener implements View.OnClickListener {
			private final SpaceImageDetailActivity activity;

			DetailDeleteClickListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				// The result of delete() is not checked; the screen closes in either case.
				new File(activity.images.get(activity.position)).delete();
				activity.finish();
			}
		}

		static class DetailWeixinShareClickListener implements View.OnClickListener {
			private final SpaceImageDetailActivity activity;

			DetailWeixinShareClickListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				shareAppToWeixin(activity);
			}
		}

		static class DetailShareClickListener implements View.OnClickListener {
			private final SpaceImageDetailActivity activity;

			DetailShareClickListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				shareApp(activity);
			}
		}

		/** 再画一次: opens the drawing page with this work. */
		static class StartAgainClickListener implements View.OnClickListener {
			private final SpaceImageDetailActivity activity;

			StartAgainClickListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(View v) {
				// Passes the file path of the shown work to the drawing screen, then closes this
				// one.
				KidsPaint.start(activity, activity.images.get(activity.position));
				activity.finish();
			}
		}

		/** Closes the screen once the exit transform has ended. */
		static class DetailTransformListener implements SmoothImageView.TransformListener {
			private final SpaceImageDetailActivity activity;

			DetailTransformListener(SpaceImageDetailActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onTransformComplete(int mode) {
				// Only the outward transform closes the screen; the end of the entry transform is
				// ignored.
				if (mode == SmoothImageView.STATE_TRANSFORM_OUT) {
					activity.finish();
				}
			}
		}
}
