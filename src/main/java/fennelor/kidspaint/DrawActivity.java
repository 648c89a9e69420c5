/*
 * Runs the drawing screen. onCreate attaches a listener object to each button, panel and picker,
 * and most of those listeners call the package-level static helpers here with this activity. The
 * helpers set the pen colour, hide the menu, share to WeChat, or start the album picker or the
 * camera. Picked and photographed images come back through onActivityResult, pass through a crop
 * step, and become the panel's background bitmap. onResume restores the floating reference picture
 * from pendingImageResId and reloads the last saved drawing from PaintState. The overlay panels
 * share one convention: GONE (8) hides them and VISIBLE (0) shows them, while the slide menu
 * toggles between VISIBLE and INVISIBLE (4).
 */
package fennelor.kidspaint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miravel.ads.sdk.zy;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.ff.ApkUtils;

import fennelor.kidspaint.holo.ColorPicker;
import fennelor.kidspaint.holo.HoloCircleSeekBar;
import fennelor.kidspaint.painttool.KidsComplexPanel;

public class DrawActivity extends BaseActivity
{
  /**
   * Static so that another screen can set it before this one resumes. A non-zero value is shown in
   * jianbihua_img on resume, and 0 hides that view.
   */
  public static int pendingImageResId = 0;

  /**
   * 0xFF000000, opaque black; backgroundColor below is -1, that is 0xFFFFFFFF, opaque white.
   */
  int penColor = -16777216;
  int penSize = 10;
  int backgroundColor = -1;

	/**
	 * Loaded in onCreate and used by toggleMenu and hideMenu on menuLayout.
	 */
	private Animation slideInAnimation = null;
	Animation slideOutAnimation = null;
	LinearLayout menuLayout = null;
	
	Handler handler = new DrawHandler(this);

	/**
	 * Set in onCreate under the storage directory. The album picker writes its crop here and the
	 * album result decodes it.
	 */
	String cropImagePath;

	String imagePath;

	/**
	 * Holds the drawing last decoded in onResume, so it can be recycled before the next decode
	 * replaces it.
	 */
	private Bitmap previewBitmap = null;

  /**
   * Stores the colour, passes it to the panel and closes the paint_setting panel.
   */
  static void applyPenColor(DrawActivity activity, int color)
  {
    activity.penColor = color;
    ((KidsComplexPanel)activity.findViewById(R.id.main_panel)).setPenColor(activity.penColor);
    activity.findViewById(R.id.paint_setting).setVisibility(8);
  }

  /**
   * Animates only when the menu is VISIBLE, and leaves it INVISIBLE, the state toggleMenu checks
   * before sliding it back in.
   */
  static void hideMenu(DrawActivity activity)
  {
    if (activity.menuLayout.getVisibility() == 0) {
      activity.menuLayout.startAnimation(activity.slideOutAnimation);
      activity.menuLayout.setVisibility(4);
    }
  }

  /**
   * Sends the panel's current bitmap as a WeChat image message. Nothing is sent when getWxApi
   * returns null.
   */
  static void shareImageToWeixin(DrawActivity activity)
  {
    IWXAPI api = activity.getWxApi();
    if (api != null)
    {
      Bitmap bitmap = ((KidsComplexPanel)activity.findViewById(R.id.main_panel)).getBitmap();
      WXImageObject imageObject = new WXImageObject(bitmap);
      WXMediaMessage message = new WXMediaMessage();
      message.mediaObject = imageObject;
      message.description = activity.getString(R.string.share_subject);
      // 100 by 125 thumbnail; it is recycled once converted to bytes, while the full bitmap is
      // left alone.
      Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 125, true);
      message.thumbData = com.tencent.mm.sdk.platformtools.o.a(thumb, true);
      thumb.recycle();
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // A millisecond suffix makes the transaction id differ between sends.
      req.transaction = appendTimestamp("img");
      req.message = message;
      // 0x21020001: first WeChat API level that can post to the timeline
      if (api.getWXAppSupportAPI() >= 553779201)
        req.scene = 1;
      else
        req.scene = 0;
      // A refused request shows the error toast; the app-link share below ignores the result.
      if (!api.sendReq(req))
        Toast.makeText(activity, activity.getResources().getString(R.string.error), 0).show();
    }
  }

  /**
   * Shares a web page link to the app, with the app icon as thumbnail and the share subject and
   * description as text.
   */
  static void shareAppToWeixin(DrawActivity activity)
  {
    IWXAPI api = activity.getWxApi();
    if (api != null)
    {
      WXWebpageObject webpageObject = new WXWebpageObject();
      webpageObject.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=fennelor.kidspaint";
      WXMediaMessage message = new WXMediaMessage(webpageObject);
      message.title = activity.getString(R.string.share_subject);
      message.description = activity.getString(R.string.share_desc);
      message.thumbData = ScreenMetrics.bitmapToBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon), true);
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = appendTimestamp("webpage");
      req.message = message;
      // 0x21020001: first WeChat API level that can post to the timeline
      if (api.getWXAppSupportAPI() >= 553779201)
        req.scene = 1;
      else
        req.scene = 0;
      api.sendReq(req);
    }
  }

  static void pickFromAlbum(DrawActivity activity)
  {
    Intent intent = new Intent("android.intent.action.PICK");
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // The crop result is written to cropImagePath and read back in onActivityResult under request
    // code R.id.album.
    intent.putExtra("output", Uri.fromFile(new File(activity.cropImagePath)));
    intent.putExtra("crop", "true");
    // Aspect and output size both equal the screen size, so the crop has the screen's proportions
    // and pixel size.
    intent.putExtra("aspectX", ScreenMetrics.getScreenWidth(activity));
    intent.putExtra("aspectY", ScreenMetrics.getScreenHeight(activity));
    intent.putExtra("outputX", ScreenMetrics.getScreenWidth(activity));
    intent.putExtra("outputY", ScreenMetrics.getScreenHeight(activity));
    activity.startActivityForResult(intent, R.id.album);
  }

  /**
   * Launches the camera into a new timestamped file in the storage directory, and records its name
   * under "tempName" in the "temp" preferences.
   */
  static void takePhoto(DrawActivity activity)
  {
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    SharedPreferences sharedPreferences = activity.getSharedPreferences("temp", Context.MODE_PRIVATE);
    // Removes the previous capture named in preferences before a new name replaces it.
    FileUtil.delete(ApkUtils.getStorageDir(activity), sharedPreferences.getString("tempName", ""));
    String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("tempName", fileName);
    // Written before the camera starts, so onActivityResult reads the name of this capture.
    editor.commit();
    intent.putExtra("output", Uri.fromFile(new File(ApkUtils.getStorageDir(activity), fileName)));
    // Request code 0 is the camera case in onActivityResult, which then starts a crop.
    activity.startActivityForResult(intent, 0);
  }

  /**
   * Every key first closes the setting panels. Key 82 (menu) toggles the slide menu. Key 4 (back)
   * opens the clear dialog and is consumed, so back does not leave the screen here. Other keys go
   * to the default handling.
   */
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    hideSettingPanels();
    if (paramInt == 82)
		toggleMenu();
    boolean res = false;
    if (paramInt == 4)
    {
      findViewById(R.id.lintro).setVisibility(8);
      View localView = findViewById(R.id.clear_setting);
      // hideSettingPanels has just set clear_setting to GONE, so this branch always shows it.
      if (localView.getVisibility() == 8)
        localView.setVisibility(0);
      else
        localView.setVisibility(8);
      // A new listener is attached on each back press, replacing the previous one.
      findViewById(R.id.clear_ok).setOnClickListener(new ClearOkListener(this));
      res = true;
    } else
	res = super.onKeyDown(paramInt, paramKeyEvent);
    return res;
  }

  /**
   * 创建Activity，注册画板、色板、工具板和各按钮的监听器
   */
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_draw);

    cropImagePath = ApkUtils.getStorageDir(this)
        + "corp_kids.jpg";
    
    menuLayout = (LinearLayout) findViewById(R.id.llMenu);
    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.from_right);
    slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.to_right);
    ((ColorPicker)findViewById(R.id.color_picker)).setOnColorSelectedListener(new ColorPickerListener(this));
    findViewById(R.id.mcolor).setOnClickListener(new ColorMenuListener(this));
    findViewById(R.id.mredo).setOnClickListener(new RedoListener(this));
    findViewById(R.id.mundo).setOnClickListener(new UndoListener(this));
    findViewById(R.id.mclear).setOnClickListener(new ClearMenuListener(this));
    findViewById(R.id.black_button).setOnClickListener(new BlackButtonListener(this));
    findViewById(R.id.white_button).setOnClickListener(new WhiteButtonListener(this));
    ((KidsComplexPanel)findViewById(R.id.main_panel)).setClickListener(new PanelClickListener(this));
    findViewById(R.id.mtoolxuxian).setOnClickListener(new XuxianToolListener(this));
    findViewById(R.id.mtoolpen).setOnClickListener(new PenToolListener(this));
    findViewById(R.id.mtoolshader).setOnClickListener(new ShaderToolListener(this));
    findViewById(R.id.merase).setOnClickListener(new EraseListener(this));
    findViewById(R.id.mtoolmaobi).setOnClickListener(new MaobiToolListener(this));
    findViewById(R.id.mtooldudiao).setOnClickListener(new DudiaoToolListener(this));
    findViewById(R.id.mtooltwoline).setOnClickListener(new TwoLineToolListener(this));
    findViewById(R.id.msave).setOnClickListener(new SaveMenuListener(this));
    findViewById(R.id.mweixin).setOnClickListener(new WeixinListener(this));
    findViewById(R.id.mshare).setOnClickListener(new ShareListener(this));
    findViewById(R.id.malbum).setOnClickListener(new AlbumListener(this));
    findViewById(R.id.mcamera).setOnClickListener(new CameraListener(this));
    findViewById(R.id.mexit).setOnClickListener(new ExitListener(this));
    findViewById(R.id.clear_cancel).setOnClickListener(new ClearCancelListener(this));
    findViewById(R.id.save_ok).setOnClickListener(new SaveOkListener(this));
    findViewById(R.id.save_share_ok).setOnClickListener(new SaveShareOkListener(this));
    findViewById(R.id.save_cancel).setOnClickListener(new SaveCancelListener(this));
    findViewById(R.id.mxiangce).setOnClickListener(new XiangceListener(this));
    findViewById(R.id.mexchange).setOnClickListener(new ExchangeListener(this));
    findViewById(R.id.mjianbihua).setOnClickListener(new JianbihuaListener(this));
    ((DragImageView)findViewById(R.id.jianbihua_img)).setClickListener(new JianbihuaImageClickListener(this));
    ((TextView)findViewById(R.id.mpensize)).setText(penSize + "");
    findViewById(R.id.mpensize).setOnClickListener(new PenSizeListener(this));
    ((HoloCircleSeekBar)findViewById(R.id.circularSeekBar)).setOnSeekBarChangeListener(new PenSizeSeekBarListener(this));
    ((ColorPicker)findViewById(R.id.pen_color_picker)).setOnColorSelectedListener(new PenColorPickerListener(this));
    findViewById(R.id.random_button).setOnClickListener(new RandomColorListener(this));
    findViewById(R.id.mpencolor).setOnClickListener(new PenColorMenuListener(this));
    ((DragImageView)findViewById(R.id.settingImageView)).setClickListener(new SettingImageClickListener(this));
    findViewById(R.id.myanhua).setOnClickListener(new YanhuaListener(this));
    findViewById(R.id.mxiaogu).setOnClickListener(new XiaoguListener(this));
    findViewById(R.id.mkache).setOnClickListener(new KacheListener(this));
    findViewById(R.id.xiaogu_download_ok).setOnClickListener(new XiaoguDownloadOkListener(this));
    findViewById(R.id.xiaogu_download_cancel).setOnClickListener(new XiaoguDownloadCancelListener(this));
    findViewById(R.id.yanhua_download_ok).setOnClickListener(new YanhuaDownloadOkListener(this));
    findViewById(R.id.yanhua_download_cancel).setOnClickListener(new YanhuaDownloadCancelListener(this));
    findViewById(R.id.download_ok).setOnClickListener(new DownloadOkListener(this));
    findViewById(R.id.download_cancel).setOnClickListener(new DownloadCancelListener(this));
    zy.bannert(this, R.id.mediaad);
    // Hidden at start; onResume shows these three rows when ApkUtils.showExtras is set.
    findViewById(R.id.lkache).setVisibility(8);
    findViewById(R.id.lxiaogu).setVisibility(8);
    findViewById(R.id.lyanhua).setVisibility(8);
    ApkUtils.init(this);
  }

  protected void onPostResume()
  {
    super.onPostResume();
  }

  /**
   * INVISIBLE slides the menu in and shows it; any other state slides it out and makes it
   * INVISIBLE.
   */
  final void toggleMenu()
  {
    if (menuLayout.getVisibility() == 4) {
      menuLayout.startAnimation(slideInAnimation);
      menuLayout.setVisibility(0);
    } else {
      menuLayout.startAnimation(slideOutAnimation);
      menuLayout.setVisibility(4);
    }
  }

  /**
   * Sets every overlay panel to GONE; onKeyDown calls it for every key.
   */
  final void hideSettingPanels()
  {
    findViewById(R.id.lintro).setVisibility(8);
    findViewById(R.id.save_setting).setVisibility(8);
    findViewById(R.id.paint_setting).setVisibility(8);
    findViewById(R.id.pen_color_seetting).setVisibility(8);
    findViewById(R.id.circular_setting).setVisibility(8);
    findViewById(R.id.clear_setting).setVisibility(8);
    findViewById(R.id.ad_yanhua_setting).setVisibility(8);
    findViewById(R.id.ad_setting).setVisibility(8);
    findViewById(R.id.ad_xiaogu_setting).setVisibility(8);
  }

  /**
   * Chain for images: camera (code 0), then crop (R.id.camera), then panel background; album
   * (R.id.album), then panel background. A cancelled result (resultCode 0) is ignored.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Uri localUri1;
    SharedPreferences localSharedPreferences;
    String str1;
    File localFile1;
    if (resultCode != 0)
    {
      switch (requestCode)
      {
      case 0:
    	  // Uses the URI the camera returned when there is one; otherwise it uses the file
    	  // takePhoto passed as output, found through the name saved in preferences.
    	  if (data != null && data.getData() != null)
    	  {
    		  localUri1 = data.getData();
    		  System.out.println("Data");
    	  }
        else
        {
          System.out.println("File");
          localSharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
          str1 = localSharedPreferences.getString("tempName", "");
          localFile1 = new File(ApkUtils.getStorageDir(this), str1);
          localUri1 = Uri.fromFile(localFile1);
        }
    	  int cw = ScreenMetrics.getScreenWidth(this);
    	  int ch = ScreenMetrics.getScreenHeight(this);
    	  
         Intent intent1 = new Intent("com.android.camera.action.CROP");
    	  intent1.setDataAndType(localUri1, "image/*");
    	  intent1.putExtra("crop", "true");
    	  intent1.putExtra("aspectX", cw);
    	  intent1.putExtra("aspectY", ch);
    	  intent1.putExtra("outputX", cw);
    	  intent1.putExtra("outputY", ch);
    	  // The crop writes over its own input, and return-data false keeps the image out of the
    	  // result extras.
    	  intent1.putExtra("output", localUri1);
    	  intent1.putExtra("return-data", false);
    	  startActivityForResult(intent1,R.id.camera);
    	  break;
    	  
      case R.id.album:
    	  ((KidsComplexPanel)findViewById(R.id.main_panel)).setBackgroundBitmap(BitmapFactory.decodeFile(cropImagePath));
    	  break;

      // Decodes the file named in preferences; the crop wrote there only when the camera result
      // came back as that file.
      case R.id.camera:
    	  localSharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
    	  ((KidsComplexPanel)findViewById(R.id.main_panel)).setBackgroundBitmap(BitmapFactory.decodeFile(ApkUtils.getStorageDir(this)
    	      + localSharedPreferences.getString("tempName", "")));
    	  break;

      default:
    	  break;
      }
    }
  }

  /**
   * Builds and registers a new API object on every call. If registration fails it shows the
   * no-WeChat toast and returns null, which both share helpers check.
   */
  final IWXAPI getWxApi()
  {
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
    boolean bool = api.registerApp("YOUR_WEIXIN_APP_ID");
    IWXAPI localObject;
    if (!bool)
    {
      Toast.makeText(this, getResources().getString(R.string.no_weixin), 0).show();
      localObject = null;
    } else
    	localObject = api;
    return localObject;
  }
  /**
   * For example, "img" with the clock at 12345 ms gives "img12345".
   */
  private static String appendTimestamp(String str)
  {
    return str + System.currentTimeMillis();
  }

  /**
   * 保存图片
   *
   */
  public final String saveScreenshot(Context context)
  {
    // The name is kidspaint_ plus the time to the second and .png, so two saves within one second
    // use the same path and the older file is deleted first.
    String tmpFileName = "kidspaint_"
      + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()))
      + ".png";
    String localFileName = ScreenMetrics.getSaveDir(context) + tmpFileName;
    File localFile = new File(localFileName);
    if (localFile.exists())
    	localFile.delete();
    // Exceptions from opening or writing are caught without action, and the path is returned in
    // every case.
    try {
	    FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
	    ((KidsComplexPanel)findViewById(R.id.main_panel)).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
	    localFileOutputStream.flush();
	    localFileOutputStream.close();
    } catch (FileNotFoundException localFileNotFoundException) {
    	
    } catch (IOException localIOException) {
    	
    }
     
    return localFileName;
  }

  /**
   * On every resume, sets up the reference picture and the extra rows, then reloads the last saved
   * drawing as the panel background.
   */
  protected void onResume()
  {
    super.onResume();
    if (pendingImageResId == 0) 
      findViewById(R.id.jianbihua_img).setVisibility(8);
    else {
      findViewById(R.id.jianbihua_img).setVisibility(0);
      ((DragImageView)findViewById(R.id.jianbihua_img)).setImageResource(pendingImageResId);
    }
    // Only shows the rows; a later false value does not hide them again.
    if (ApkUtils.showExtras)
    {
    	findViewById(R.id.lkache).setVisibility(0);
    	findViewById(R.id.lxiaogu).setVisibility(0);
    	findViewById(R.id.lyanhua).setVisibility(0);
    }
	// 如果存在之前画的图，则载入并显示
	if (PaintState.lastImagePath != null && !PaintState.lastImagePath.equals("") && PaintState.lastImagePath.length() > 7) {		
		String oldFile = PaintState.lastImagePath;
		File inFile = new File(oldFile);
		if (inFile.exists()) {	
			// The bitmap from the previous resume is recycled before a new one replaces it, so the
			// two are not held in memory together.
			if (previewBitmap != null && !previewBitmap.isRecycled()) {
				previewBitmap.recycle();
				previewBitmap = null;
			}
			previewBitmap = BitmapFactory.decodeFile(oldFile);
			((KidsComplexPanel)findViewById(R.id.main_panel)).setBackgroundBitmap(previewBitmap);
		}
	}
  }
}
