/*
 * Shows a finished drawing on a share card and shares a snapshot of that card, either to Weixin or
 * through the system share sheet. onCreate reads the image path or URL, the id and the tag from
 * the launching Intent, loads the image with Glide and wires up the buttons. Each share path first
 * renders the on-screen card into a bitmap on the calling thread, then hands the bitmap to
 * background work. The Weixin path builds a message on one executor and sends it on another. The
 * system path saves to the gallery on a new thread and returns to the main looper to open the
 * chooser.
 */
package fennelor.kidspaint.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.common.AnimationHelper;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class ShareActivity extends BaseActivity
{
    /**
     * These are the Intent extra keys; startShareActivity writes the same literal strings, so
     * changing one here means changing it there as well.
     */
    public static final String EXTRA_SHARE_ID = "share_id";
    public static final String EXTRA_SHARE_IMAGE = "share_image";
    public static final String EXTRA_SHARE_TAG = "share_tag";
    /**
     * Created in onCreate and later used from the network executor in sendToWeixin.
     */
    private IWXAPI wxApi;
    private Integer shareId = 0;
    private Integer shareTag = 0;

    /**
     * Renders the current on-screen layout into a new ARGB_8888 bitmap the size of the view, so it
     * must run after layout; a zero width or height makes createBitmap throw
     * IllegalArgumentException. The share buttons call it on the main thread before passing the
     * bitmap to other threads.
     */
    private Bitmap captureMainLayout() {
        RelativeLayout mainLayout = findViewById(R.id.mainLyaout);
        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mainLayout.draw(canvas);
        return bitmap;
    }

    private void sendToWeixin(WXMediaMessage message, int scene, Bitmap bitmap, Bitmap thumbnail) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction label is img followed by the current time in milliseconds, for example
        // img1234, which gives each request its own label.
        req.transaction = String.format("img%s", System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        this.wxApi.sendReq(req);
        // Both bitmaps are recycled once the request has been handed to the API, so neither can be
        // used again after this call.
        bitmap.recycle();
        thumbnail.recycle();
    }

    /**
     * Runs on the background executor. It wraps the captured bitmap as an image message and
     * attaches thumbnail bytes from KidsPaintUtils.compressBitmapToData. It then moves the actual
     * send onto the network executor, which takes over both bitmaps.
     */
    private void prepareAndSendToWeixin(Bitmap bitmap, int scene) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
            bitmap.getHeight(), true);
        message.thumbData = KidsPaintUtils.compressBitmapToData(thumbnail);

        BaseSingleton.instance.getDelegate().networkExecutor().execute(() ->
            sendToWeixin(message, scene, bitmap, thumbnail));
    }

    private void launchShareChooser(String path) {
        // A null path means the gallery save returned nothing, so the user sees a failure toast
        // instead of an empty share.
        if (path == null) {
            Toast.makeText(this, "资源获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setFlags(268435456);
        // The stream is a file URI for the saved image, which is why shareViaSystem changes the
        // StrictMode VM policy before getting here.
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "分享作品"));
    }

    /**
     * Runs on the worker thread that shareViaSystem starts. It saves the bitmap to the gallery
     * under the share name and recycles it. It then posts the chooser launch to the main looper,
     * because the toast and startActivity are run there.
     */
    private void saveToGalleryAndShare(Bitmap bitmap) {
        String saveImageIntoGallery = KidsPaintUtils.saveImageIntoGallery(this, bitmap, -1, "share",
            false);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        new Handler(Looper.getMainLooper()).post(() -> launchShareChooser(saveImageIntoGallery));
    }

    /**
     * type becomes the scene of the Weixin request: the tweixin button passes 0 and the
     * tpengyouquan button passes 1.
     */
    private void shareToWeixinScene(int type) {
        Bitmap bitmap = captureMainLayout();
        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(() ->
            prepareAndSendToWeixin(bitmap, type));
    }

    private void shareViaSystem() {
        // Continues only when requestStoragePermission returns true. The Runnable calls this
        // method again, so a later callback repeats both the permission check and the capture.
        if (requestStoragePermission(new Runnable() {
            @Override
            public void run() {
                shareViaSystem();
            }
        })) {
            // Replace the VM policy so a file:// URI can be handed to other apps
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            // The layout is captured before the thread starts, so the view is drawn on the thread
            // this method runs on; only the saving moves to the new thread.
            Bitmap bitmap = captureMainLayout();
            new Thread(() -> {
                saveToGalleryAndShare(bitmap);
            }).start();
        }
    }

    /**
     * Starts this activity with the image path or URL, the id and the tag stored in the extras
     * that onCreate reads back.
     */
    public static void startShareActivity(Activity activity, String image, int id, int tag) {
        Intent intent = new Intent();
        intent.putExtra("share_id", id);
        intent.putExtra("share_image", image);
        intent.putExtra("share_tag", tag);
        intent.setClass(activity, ShareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);

        Intent intent = getIntent();
        String shareImage = intent.getStringExtra(EXTRA_SHARE_IMAGE);

        this.shareId = intent.getIntExtra(EXTRA_SHARE_ID, 0);
        // A missing tag reads as -1. A missing id reads as 0, which then falls through to the
        // default title below.
        this.shareTag = intent.getIntExtra(EXTRA_SHARE_TAG, -1);
        this.wxApi = WXAPIFactory.createWXAPI(KidsApplication.instance, "YOUR_WX_APP_ID", true);

        TextView tvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
        if (tvCreateTime != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA);
            tvCreateTime.setText("于" + simpleDateFormat.format(new Date()) + "创作");
        }

        // A positive id is shown as a number label, so 12 becomes 12号; zero or a negative id shows
        // the app's default work title instead.
        if (this.shareId > 0) {
            ((TextView) findViewById(R.id.tipTopTxt)).setText(String.format("%s号", this.shareId));
        } else {
            ((TextView) findViewById(R.id.tipTopTxt)).setText("孩子画画APP作品");
        }

        ImageView imageView = (ImageView) findViewById(R.id.mainImg);
        View tother = findViewById(R.id.tother);
        CardView previewCard = (CardView) findViewById(R.id.previewCard);

        // Glide gets a String for values starting with http, a File for any other path, or null
        // when there is no image. For remote images the tother button is hidden, so system sharing
        // is only offered for local files.
        Object model = shareImage;
        if (shareImage == null || !shareImage.startsWith("http")) {
            model = shareImage == null ? null : new File(shareImage);
        } else {
            tother.setVisibility(View.GONE);
        }

        // Memory and disk caching are both turned off, so an image saved again under the same path
        // is decoded fresh rather than served from a cache.
        RequestOptions skipMemoryCache = new RequestOptions().skipMemoryCache(true);

        Glide.with(KidsApplication.instance)
            .asBitmap()
            .load(model)
            .apply(skipMemoryCache.diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable errorDrawable) {
                    // When Glide clears the target, the view takes the given drawable, which may
                    // be null, so the released bitmap is no longer shown.
                    imageView.setImageDrawable(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                    // The card background is set to the colour that AnimationHelper.getFirstPixel
                    // returns for the loaded bitmap.
                    int firstPixel = AnimationHelper.INSTANCE.getFirstPixel(resource);
                    previewCard.setCardBackgroundColor(firstPixel);
                }
            });

        findViewById(R.id.closeImg).setOnClickListener(new ClickEffectListener(this)
        {
            @Override
            public void onEffectClick(View view) {
                ShareActivity.this.finish();
            }
        });

        findViewById(R.id.tweixin).setOnClickListener(new ClickEffectListener(this)
        {
            @Override
            public void onEffectClick(View view) {
                shareToWeixinScene(0);
            }
        });

        findViewById(R.id.tpengyouquan).setOnClickListener(new ClickEffectListener(this)
        {
            @Override
            public void onEffectClick(View view) {
                shareToWeixinScene(1);
            }
        });

        findViewById(R.id.tother).setOnClickListener(new ClickEffectListener(this)
        {
            @Override
            public void onEffectClick(View view) {
                shareViaSystem();
            }
        });
    }
}
