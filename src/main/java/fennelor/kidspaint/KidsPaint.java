/*
 * Runs the drawing screen: a KidsSimplePaintView with a slide-in menu whose two sets of buttons
 * share one listener per action. Pictures come in two ways. The album picker crops straight into
 * imagePath. A camera shot goes to a temp file whose name is kept in the "temp" preferences; it
 * returns with request code 0 and is then cropped in place, returning with R.id.camera. Both
 * results end in paintView.setPicture. The accelerometer is registered only between onResume and
 * onPause, and a hard shake clears the canvas. Sharing and saving both render the view through
 * captureBitmap.
 */
package fennelor.kidspaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ff.ApkUtils;
import com.miravel.ads.sdk.zy;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import fennelor.kidspaint.painttool.KidsSimplePaintView;

public class KidsPaint  extends BaseActivity implements SensorEventListener,PaintHost{

	/**
	 * Fetched in onCreate. onResume and onPause use it to register and unregister this activity as
	 * a listener in matching pairs.
	 */
	private SensorManager sensorManager = null;
	KidsSimplePaintView paintView = null;
	private LinearLayout menuLayout = null;
	private LinearLayout introLayout = null;
	private Animation showAnimation = null;
	private Animation hideAnimation = null;
	/**
	 * Set in onCreate to the temp directory plus "corp_kids.jpg". The album crop writes here and
	 * the R.id.album result reads it back.
	 */
	String imagePath;

	/** 从相册选取图片并裁剪 */
	static void openAlbum(KidsPaint paint) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The cropped picture is written to imagePath, so the result handler decodes that file and
		// does not read the returned intent's data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(paint.imagePath)));
		intent.putExtra("crop", "true");
		// Aspect and output both equal the screen size, so the crop matches the canvas: on a
		// 720x1280 screen the ratio is 720:1280 and the output is 720x1280 pixels.
		intent.putExtra("aspectX", ScreenMetrics.getScreenWidth(paint));
		intent.putExtra("aspectY", ScreenMetrics.getScreenHeight(paint));
		intent.putExtra("outputX", ScreenMetrics.getScreenWidth(paint));
		intent.putExtra("outputY", ScreenMetrics.getScreenHeight(paint));
		// R.id.album as the request code selects the album branch in onActivityResult.
		paint.startActivityForResult(intent, R.id.album);
	}

	/** 通过微信分享应用网页 */
	static void shareAppToWeixin(KidsPaint paint) {
		// getWeixinApi has already shown the no_weixin toast and returned null when registration
		// failed, so nothing is sent in that case.
		com.tencent.mm.sdk.openapi.e api = paint.getWeixinApi();
		if (api != null) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=fennelor.kidspaint";
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = paint.getString(R.string.share_subject);
			message.description = paint.getString(R.string.share_desc);
			// The thumbnail is the app icon, not the drawing.
			message.thumbData = ScreenMetrics.bitmapToBytes(BitmapFactory.decodeResource(paint.getResources(), R.drawable.icon), true);
			com.tencent.mm.sdk.openapi.j req = new com.tencent.mm.sdk.openapi.j();
			req.a = appendTimestamp("webpage");
			req.b = message;
			// 按微信支持的API版本选择分享场景
			if (api.a() >= 553779201) {
				req.c_2 = 1;
			} else {
				req.c_2 = 0;
			}
			api.a(req);
		}
	}

	/** 随机设置渐变背景 */
	static void setRandomGradient(KidsPaint paint) {
		// Each channel is drawn from 0..127, so both colours stay in the darker half, e.g.
		// Color.rgb(127, 0, 64). The radial gradient is used for the default type.
		Random random = new Random();
		int type = random.nextInt(3);
		int startColor = Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128));
		int endColor = Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128));
		switch (type) {
		case 0:
			paint.paintView.setVerticalGradient(startColor, endColor);
			break;
		case 1:
			paint.paintView.setHorizontalGradient(endColor, endColor);
			break;
		default:
			paint.paintView.setRadialGradient(startColor, endColor);
			break;
		}
	}

	/** 通过微信分享当前画布图像 */
	static void shareImageToWeixin(KidsPaint paint) {
		com.tencent.mm.sdk.openapi.e api = paint.getWeixinApi();
		if (api != null) {
			// captureBitmap renders paintView into a screen-sized bitmap; it returns null if
			// creating it failed.
			Bitmap bitmap = paint.captureBitmap();
			WXImageObject imageObject = new WXImageObject(bitmap);
			WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = imageObject;
			message.description = paint.getString(R.string.share_subject);
			// Fixed 100x125 thumbnail, a 4:5 ratio, scaled with filtering.
			Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 125, true);
			message.thumbData = com.tencent.mm.sdk.platformtools.o.a(thumb, true);
			thumb.recycle();
			com.tencent.mm.sdk.openapi.j req = new com.tencent.mm.sdk.openapi.j();
			req.a = appendTimestamp("img");
			req.b = message;
			// 按微信支持的API版本选择分享场景
			if (api.a() >= 553779201) {
				req.c_2 = 1;
			} else {
				req.c_2 = 0;
			}
			// Only this image share checks the send result; a false result shows the generic error
			// toast.
			if (!api.a(req)) {
				Toast.makeText(paint, paint.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** 打开相机拍照,照片保存为新的临时文件 */
	static void openCamera(KidsPaint paint) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		SharedPreferences sp = paint.getSharedPreferences("temp", Context.MODE_PRIVATE);
		// Deletes the previous capture named in the preferences before a new name is stored, so at
		// most one such temp photo is kept.
		FileHelper.deleteFile(ApkUtils.getTempDir((Context) paint), sp.getString("tempName", ""));
		// The name is the current milliseconds plus ".jpg", so each capture gets a fresh file.
		String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("tempName", fileName);
		// commit() writes synchronously before the camera starts, so onActivityResult finds the
		// new name even if this process was stopped meanwhile.
		editor.commit();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ApkUtils.getTempDir((Context) paint), fileName)));
		// Request code 0 leads to the case that starts the crop step.
		paint.startActivityForResult(intent, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		imagePath = ApkUtils.getTempDir((Context) this)+"corp_kids.jpg";

		try {
			// A false result from ScreenMetrics.init closes the activity; finish() only schedules
			// this, so the setup below still runs.
			if(!ScreenMetrics.init(this)){
				finish();
			}
		} catch (UnsupportedEncodingException e) {}

		paintView = (KidsSimplePaintView)this.findViewById(R.id.paint);
		// Keeps the display on while the canvas is shown.
		paintView.setKeepScreenOn(true);
		// Hands the view this activity, which also implements PaintHost through
		// onHideMenuRequested.
		paintView.setMainActivity(this);
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
		menuLayout = (LinearLayout)findViewById(R.id.llMenu);
		introLayout = (LinearLayout)findViewById(R.id.lintro);
		showAnimation = AnimationUtils.loadAnimation(this, R.anim.from_right);
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.to_right);
		
		// Without a camera only the lcamera entry is hidden. INVISIBLE keeps its space in the
		// layout, and mcamera stays as it is.
		if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
			findViewById(R.id.lcamera).setVisibility(View.INVISIBLE);
		}
		
		//注册各种事件处理器
		UndoClickListener 			onUndo = new UndoClickListener(this);
		ColorClickListener			onChangeColor = new ColorClickListener(this);
		WeixinShareClickListener	onWeixinShare = new WeixinShareClickListener(this);
		CameraClickListener 		onOpenCamera = new CameraClickListener(this);
		AlbumClickListener			onOpenAlbum = new AlbumClickListener(this);    
		ClearClickListener			onClearCanvas = new ClearClickListener(this);
		SaveClickListener 			onSaveCanvas = new SaveClickListener(this);
		ShareClickListener 			onShareCanvas = new ShareClickListener(this);
		ExitClickListener 			onExit = new ExitClickListener(this);
		
		findViewById(R.id.lundo).setOnClickListener(onUndo);
		findViewById(R.id.lcolor).setOnClickListener(onChangeColor);
		findViewById(R.id.lweixin).setOnClickListener(onWeixinShare);
		findViewById(R.id.lcamera).setOnClickListener(onOpenCamera);
		findViewById(R.id.lalbum).setOnClickListener(onOpenAlbum);
		findViewById(R.id.lclear).setOnClickListener(onClearCanvas);
        findViewById(R.id.lsave).setOnClickListener(onSaveCanvas);
        findViewById(R.id.lshare).setOnClickListener(onShareCanvas);
        findViewById(R.id.lexit).setOnClickListener(onExit);

        findViewById(R.id.mundo).setOnClickListener(onUndo);
		findViewById(R.id.mcolor).setOnClickListener(onChangeColor);
		findViewById(R.id.mweixin).setOnClickListener(onWeixinShare);
		findViewById(R.id.mcamera).setOnClickListener(onOpenCamera);
		findViewById(R.id.malbum).setOnClickListener(onOpenAlbum);
		findViewById(R.id.mclear).setOnClickListener(onClearCanvas);
        findViewById(R.id.msave).setOnClickListener(onSaveCanvas);
        findViewById(R.id.mshare).setOnClickListener(onShareCanvas);
        findViewById(R.id.mexit).setOnClickListener(onExit);
        
        zy.bannert(this, R.id.mediaad);
		DragImageView iv_settings = (DragImageView)findViewById(R.id.settingImageView); 
		// DragImageView takes its click handler through setClickListener, not setOnClickListener.
		iv_settings.setClickListener(new SettingsImageClickListener(this)); 

		findViewById(R.id.mexchange).setOnClickListener(new ExchangeClickListener(this));

	}
	

	@Override
	protected void onPause() {
		super.onPause();
		// Stops sensor events while the screen is not in front; onResume registers again.
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the accelerometer is requested, which matches the type check in onSensorChanged.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the menu and then still falls through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_MENU){
			toggleMenu();
		}
		// Back opens DrawActivity and consumes the key, and onBackPressed is empty, so back never
		// closes this screen by itself.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(this, DrawActivity.class);
			startActivity(intent);
			return false; 
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results are ignored. Any other result code goes through the request-code
		// switch.
		if(resultCode != Activity.RESULT_CANCELED){
			
			switch(requestCode){
			//使用外部相册
			case R.id.album:
				// The album crop was told to write to imagePath, so the picture is read from that
				// file.
				paintView.setPicture(BitmapFactory.decodeFile(imagePath));
				break;
			case R.id.camera:
				// The crop started in case 0 writes back over the captured file, so the same
				// preference name locates the result.
				SharedPreferences sp2 = getSharedPreferences("temp", Context.MODE_PRIVATE); 
				paintView.setPicture(BitmapFactory.decodeFile(ApkUtils.getTempDir((Context)this) +
						sp2.getString("tempName", "")));
				break;
				//使用拍照
			case 0:
				// This is the raw camera result. Its data URI is preferred; when there is none,
				// the URI of the temp file that openCamera passed as EXTRA_OUTPUT is rebuilt from
				// the stored name.
				Uri uri = null;
				if(intent != null && intent.getData() != null){
					uri = intent.getData();
					System.out.println("Data");
				}else{
					System.out.println("File");
					String fileName;
					SharedPreferences sp1 = getSharedPreferences("temp", Context.MODE_PRIVATE); 
					fileName = sp1.getString("tempName", "");        
					uri = Uri.fromFile(new File(ApkUtils.getTempDir((Context)this),fileName));

				}
				// The crop is sized to the screen like the album crop. "output" equals the source
				// URI and "return-data" is false, so the result stays in the file that the
				// R.id.camera case reads.
				int x = ScreenMetrics.getScreenWidth(this);
				int y = ScreenMetrics.getScreenHeight(this);
				Intent lIntent = new Intent("com.android.camera.action.CROP");
				lIntent.setDataAndType(uri,"image/*");
				lIntent.putExtra("crop", "true");
				lIntent.putExtra("aspectX", x);
				lIntent.putExtra("aspectY", y);
				lIntent.putExtra("outputX", x);
				lIntent.putExtra("outputY", y);
				lIntent.putExtra("output", uri);
				lIntent.putExtra("return-data", false);
				startActivityForResult(lIntent, R.id.camera);
			}
		}
	}



	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			// The limit is 16 m/s² on any single axis. Gravity alone gives about 9.81, so a device
			// lying still never clears; a reading of (3, 17.2, 9) clears the canvas.
			if((Math.abs(event.values[0])>16 || Math.abs(event.values[1])>16 || Math.abs(event.values[2])>16)){
				paintView.clearCanvas();
			}
		}
	}

	@Override
	public final void onHideMenuRequested() { hideMenus(); }
	
	final void hideMenus() {
		// Each part changes only if it is visible. The menu slides out and keeps its space, while
		// the intro becomes GONE and frees its space.
		if(menuLayout.getVisibility() == View.VISIBLE) {
			menuLayout.startAnimation(hideAnimation);
			menuLayout.setVisibility(View.INVISIBLE);
		}
		if(introLayout.getVisibility() == View.VISIBLE){
			introLayout.setVisibility(View.GONE);
		}
	}

	final void toggleMenu() {
		// Only INVISIBLE counts as hidden. VISIBLE, and also GONE, take the hide branch.
		if(menuLayout.getVisibility() == View.INVISIBLE) {
			menuLayout.startAnimation(showAnimation);
			menuLayout.setVisibility(View.VISIBLE);
		} else {
			menuLayout.startAnimation(hideAnimation);
			menuLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	/** 添加一个时间戳 */
	private static String appendTimestamp(String s) {
		// For example, "img" becomes "img" followed by the millisecond count, giving each request
		// its own string.
		return s + System.currentTimeMillis();
	}
	
	/** 捕获当前画布的图像 */
	final Bitmap captureBitmap() 
	{
		Bitmap bitmap = null;
	
		try 
		{
			// The bitmap is sized to the screen, not to the view. At 4 bytes per pixel, a 720x1280
			// capture takes about 3.7 MB. Any exception shows the error toast, and the value
			// reached so far is returned.
			int width = ScreenMetrics.getScreenWidth(this);
			int height = ScreenMetrics.getScreenHeight(this);	
			bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 ); 
			
			Canvas canvas = new Canvas(bitmap);
			paintView.draw(canvas);
		} catch( Exception e ) {
			Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT) .show();
		}
		
		return bitmap;
	}
	

	/** 返回微信API实例 */
	final com.tencent.mm.sdk.openapi.e getWeixinApi()
	{
		// Creates the API object and registers it. When registration fails, the no_weixin toast is
		// shown and callers receive null.
		com.tencent.mm.sdk.openapi.e api = com.tencent.mm.sdk.openapi.n.a(this, "YOUR_WEIXIN_APP_ID", true);
		if( !api.a("YOUR_WEIXIN_APP_ID") ) 
		{
			Toast.makeText(this, getResources().getString(R.string.no_weixin), Toast.LENGTH_SHORT).show();
			return null;
		}
		return api;
	}
		
	public final String saveScreenshot(Context context) {
		// The timestamp is 14 digits to the second, giving names such as "kidspaint_" + 14 digits
		// + ".png".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");  
		String sDate = sdf.format(new Date(System.currentTimeMillis()));

		String fileName = "kidspaint_" + sDate
				+ ".png";
		String filePath = ScreenMetrics.getSaveDirectory(context) + fileName;
		
		File pictureFile = new File(filePath);
		// Two saves within the same second produce the same name, so the older file is removed and
		// replaced.
		if (pictureFile.exists()) {
			pictureFile.delete();
		}
		try {
			// Any failure while writing or capturing shows disk_error. The path is returned either
			// way.
			FileOutputStream out = new FileOutputStream(pictureFile);
			Bitmap scrBitmap = captureBitmap();
			scrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			Toast.makeText(this, R.string.picture_saved, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, R.string.disk_error, Toast.LENGTH_LONG).show();
		}
		return filePath;
	}
	

}
