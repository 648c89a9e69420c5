/*
 * Runs the start page. onCreate binds each entry to a small static listener class that calls one
 * of the static helpers: store and market pages, two app shares, tutorial and gallery screens.
 * Three companion-app entries open the app if it is installed; otherwise they reveal an ok/cancel
 * button pair, and closeOffer hides that pair and, on ok, opens the market page. onResume controls
 * which companion entries are visible. Back shows a three-button exit dialog instead of closing.
 * The header animation starts in onCreate and is paused in onDestroy.
 */
package fennelor.kidspaint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ff.ApkUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import fennelor.kidspaint.common.BaseActivity;

public class LaunchActivity extends BaseActivity {

	/**
	 * Played in onCreate and paused in onDestroy.
	 */
	private GifView gifView;

	/** 通过360手机助手打开应用详情 */
	static void openAppInQihooStore(LaunchActivity activity) {
		// The store app must be installed. setPackage routes the market intent only to that
		// package, so the check avoids sending an intent nothing may handle.
		if (!ApkUtils.isAppInstalled(activity, "com.qihoo.appstore")) {
			Toast.makeText(activity, "\u4eb2\uff5e\u8bf7\u5b89\u88c5360\u624b\u673a\u52a9\u624b\u67e5\u770b\u54e6", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.babycarmemory"));
			intent.setPackage("com.qihoo.appstore");
			activity.startActivity(intent);
		}
	}

	/** 通过微信分享应用网页 */
	static void shareAppToWeixin(LaunchActivity activity) {
		// When registration fails, a toast is shown and api is set to null, which skips the whole
		// send.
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
			// The millisecond suffix gives each request its own transaction string.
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
	static void shareApp(LaunchActivity activity) {
		// Plain-text share. The body is share_desc, then download_tip, then the page link, offered
		// through a chooser titled with this activity's title.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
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
		setContentView(R.layout.activity_launch);
		// onResume reads ApkUtils.showExtraApps after this call.
		ApkUtils.loadConfig(this);
		gifView = (GifView)findViewById(R.id.gifview);
		findViewById(R.id.adkache).setOnClickListener(new AdKacheClickListener(this));
		
		//教程视频
		findViewById(R.id.low_jiaocheng).setOnClickListener(new LowTutorialClickListener(this));
		findViewById(R.id.middle_jiaocheng).setOnClickListener(new MiddleTutorialClickListener(this));
		
		//微信分享
		findViewById(R.id.weixin_share).setOnClickListener(new LaunchWeixinShareClickListener(this));

		//分享
		findViewById(R.id.share).setOnClickListener(new LaunchShareClickListener(this));
	
		//评论
		findViewById(R.id.comment).setOnClickListener(new CommentClickListener(this));

		//AdPiano
		findViewById(R.id.adpiano).setOnClickListener(new AdPianoClickListener(this));

		//广告炫光
		findViewById(R.id.adkidsglow).setOnClickListener(new AdKidsGlowClickListener(this));

		//儿童木琴
		findViewById(R.id.admuqin).setOnClickListener(new AdMuqinClickListener(this));

		//进入下载内容1
		findViewById(R.id.download_ok).setOnClickListener(new DownloadOkClickListener(this));
		
		//取消下载内容1
		findViewById(R.id.download_cancel).setOnClickListener(new DownloadCancelClickListener(this));

		//进入下载内容AdKidsGlow
		findViewById(R.id.adkidsglow_download_ok).setOnClickListener(new AdKidsGlowDownloadOkClickListener(this));
		
		//取消下载内容AdKidsGlow
		findViewById(R.id.adkidsglow_download_cancel).setOnClickListener(new AdKidsGlowDownloadCancelClickListener(this));

		//进入下载内容AdMuqrin
		findViewById(R.id.muqin_download_ok).setOnClickListener(new MuqinDownloadOkClickListener(this));
		
		//取消下载内容AdMuqrin
		findViewById(R.id.muqin_download_cancel).setOnClickListener(new MuqinDownloadCancelClickListener(this));
				
		//GifView首页动画
		gifView.setAutoPlay(true);
		// Autoplay is set and the width fixed at 700 before play() starts the animation.
		gifView.setImageWidth(700);
		gifView.play();

		findViewById(R.id.gallery_browser).setOnClickListener(new GalleryBrowserClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The glow and muqin entries are only ever made visible here, never hidden. The piano
		// entry is shown on every resume.
		if(ApkUtils.showExtraApps){
			//炫光入口
			findViewById(R.id.adkidsglow).setVisibility(View.VISIBLE);
			//木琴入口
			findViewById(R.id.admuqin).setVisibility(View.VISIBLE);
		}
		//AdPiano
		findViewById(R.id.adpiano).setVisibility(View.VISIBLE);
	}
	

	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the animation when the page is destroyed.
		gifView.pause();
	}
	
	@Override
	public void onBackPressed() {
		// Button roles: negative ("middle") opens this app's market page, neutral ("ok") finishes
		// the page, positive ("cancel") dismisses the dialog.
		new AlertDialog.Builder(LaunchActivity.this)
		.setTitle(R.string.system_info)
		.setMessage(R.string.exit_app_tip)
		.setIcon(R.drawable.kache)
		.setNegativeButton(R.string.middle, new ExitMiddleClickListener(this))
		.setNeutralButton(R.string.ok, new ExitOkClickListener(this))
		.setPositiveButton(R.string.cancel, new ExitCancelClickListener(this)).show();		
	}

	/** Companion apps advertised on this page, by the ids of their entries. */
	static final String PIANO_PACKAGE = "com.baby.piano";
	static final String KIDSGLOW_PACKAGE = "com.zentalor";
	static final String MUQIN_PACKAGE = "com.heibanxuexi";

	/** Opens the market page of an app (this app's for a comment). */
	static void openMarket(LaunchActivity activity, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/** Opens an installed companion app, else shows its download and cancel buttons. */
	static void openOrOfferApp(LaunchActivity activity, String packageName, int downloadOkId, int downloadCancelId) {
		// Both checks are needed: an installed package may still have no launch intent, and then
		// the download offer is shown instead.
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (ApkUtils.isAppInstalled(activity, packageName) && launch != null) {
			activity.startActivity(launch);
		} else {
			// Reveals this app's own ok/cancel pair. The pair stays visible until one of its
			// listeners calls closeOffer.
			activity.findViewById(downloadOkId).setVisibility(View.VISIBLE);
			activity.findViewById(downloadCancelId).setVisibility(View.VISIBLE);
		}
	}

	/** Hides a companion app's download and cancel buttons; on download, opens its market page. */
	static void closeOffer(LaunchActivity activity, String packageName, int downloadOkId, int downloadCancelId, boolean download) {
		// The pair is hidden on both ok and cancel; only ok goes on to the market page.
		activity.findViewById(downloadOkId).setVisibility(View.GONE);
		activity.findViewById(downloadCancelId).setVisibility(View.GONE);
		if (download) {
			openMarket(activity, packageName);
		}
	}

	static class AdKacheClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdKacheClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens a fixed app's details page through the store-specific helper above.
			openAppInQihooStore(activity);
		}
	}

	/** 入门教程: the lesson pictures. */
	static class LowTutorialClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		LowTutorialClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the lesson-picture grid.
			activity.startActivity(new Intent(activity, StudyGalleryActivity.class));
		}
	}

	/** 进阶教程: the lessons of the study page. */
	static class MiddleTutorialClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		MiddleTutorialClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, StudyNewActivity.class));
		}
	}

	static class LaunchWeixinShareClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		LaunchWeixinShareClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			shareAppToWeixin(activity);
		}
	}

	static class LaunchShareClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		LaunchShareClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			shareApp(activity);
		}
	}

	/** 评论: this app's market page. */
	static class CommentClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		CommentClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			openMarket(activity, activity.getPackageName());
		}
	}

	static class AdPianoClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdPianoClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The piano entry uses the plain download_ok/download_cancel ids, which DownloadOk and
			// DownloadCancel close.
			openOrOfferApp(activity, PIANO_PACKAGE, R.id.download_ok, R.id.download_cancel);
		}
	}

	static class AdKidsGlowClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdKidsGlowClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Uses the adkidsglow pair of ids, which is closed only by the AdKidsGlow download
			// listeners.
			openOrOfferApp(activity, KIDSGLOW_PACKAGE, R.id.adkidsglow_download_ok, R.id.adkidsglow_download_cancel);
		}
	}

	static class AdMuqinClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdMuqinClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Uses the muqin pair of ids, which is closed only by the Muqin download listeners.
			openOrOfferApp(activity, MUQIN_PACKAGE, R.id.muqin_download_ok, R.id.muqin_download_cancel);
		}
	}

	static class DownloadOkClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		DownloadOkClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Closes the piano offer and opens the piano market page.
			closeOffer(activity, PIANO_PACKAGE, R.id.download_ok, R.id.download_cancel, true);
		}
	}

	static class DownloadCancelClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		DownloadCancelClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Closes the piano offer without opening anything.
			closeOffer(activity, PIANO_PACKAGE, R.id.download_ok, R.id.download_cancel, false);
		}
	}

	static class AdKidsGlowDownloadOkClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdKidsGlowDownloadOkClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			closeOffer(activity, KIDSGLOW_PACKAGE, R.id.adkidsglow_download_ok, R.id.adkidsglow_download_cancel, true);
		}
	}

	static class AdKidsGlowDownloadCancelClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		AdKidsGlowDownloadCancelClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			closeOffer(activity, KIDSGLOW_PACKAGE, R.id.adkidsglow_download_ok, R.id.adkidsglow_download_cancel, false);
		}
	}

	static class MuqinDownloadOkClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		MuqinDownloadOkClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			closeOffer(activity, MUQIN_PACKAGE, R.id.muqin_download_ok, R.id.muqin_download_cancel, true);
		}
	}

	static class MuqinDownloadCancelClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		MuqinDownloadCancelClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			closeOffer(activity, MUQIN_PACKAGE, R.id.muqin_download_ok, R.id.muqin_download_cancel, false);
		}
	}

	/** 我的作品: the works gallery. */
	static class GalleryBrowserClickListener implements View.OnClickListener {
		private final LaunchActivity activity;

		GalleryBrowserClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the gallery of saved works.
			activity.startActivity(new Intent(activity, MainViewGalleryActivity.class));
		}
	}

	/** The exit dialog's "middle" button: a comment on this app's market page. */
	static class ExitMiddleClickListener implements DialogInterface.OnClickListener {
		private final LaunchActivity activity;

		ExitMiddleClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Leaves the dialog to close itself; the start page stays open behind the market page.
			openMarket(activity, activity.getPackageName());
		}
	}

	/** The exit dialog's "ok" button: leaves the start page. */
	static class ExitOkClickListener implements DialogInterface.OnClickListener {
		private final LaunchActivity activity;

		ExitOkClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Finishing happens only through this button, because onBackPressed shows the dialog
			// instead.
			activity.finish();
		}
	}

	/** The exit dialog's "cancel" button: stays. */
	static class ExitCancelClickListener implements DialogInterface.OnClickListener {
		private final LaunchActivity activity;

		ExitCancelClickListener(LaunchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Only closes the dialog; the page stays.
			dialog.dismiss();
		}
	}
}
