/*
 * Shows one uploaded artwork full-screen with counters for shares, likes and views, plus buttons
 * that lead to painting, similar works or a prepared paint file. The PaintUploadVO and an integer
 * type arrive through the intent extras written by start. They are read once in onCreate and steer
 * every later branch. Like and view highlights come from LocalActionStore, and share state comes
 * from UploadPrefs. The video button checks storage permission, builds the local paint cache on
 * the disk-IO executor, then returns to the main thread to open the matching screen and report the
 * download.
 */
package fennelor.kidspaint.business.colorpaint.choose.paintlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.LocalActionStore;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.PaintActivity;
import fennelor.kidspaint.business.colorpaint.choose.model.ArticleMain;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadVO;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.customerviews.ClickEffectHelper;
import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.newsimpledraw.detail.ZoomImageView;
import fennelor.kidspaint.common.AnimationHelper;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.ImageCacheTransfer;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.share.ShareHelper;

/**
 * Holds the artwork model from the intent and the bitmap Glide decodes for it; the screen's flows
 * all read these fields.
 */
public class ShowPaintImageActivity extends BaseActivity {

    /**
     * Keys used only between start and onCreate, so changing either string on one side alone
     * breaks the hand-off.
     */
    private static final String ARTICLE_MAIN_EXTRA = "ShowPaintImageActivityArticleMain";
    private static final String ZUOPIN_TYPE_EXTRA = "showPaintImageActivityZuopinType";

    private PaintUploadVO paintUpload;
    private ZoomImageView zoomImage;
    private TextView shareCountView;
    private ImageView shareImg;
    private ImageView loveImg;
    private ImageView browserImg;
    /**
     * Read from the intent with 0 as the default. Values 1 and 2 take their own routes in
     * onGoClick and downloadAndOpen, and any other value goes to PaintActivity.
     */
    private int paintType;
    /**
     * Set by the Glide callback in onCreate and null until that image has loaded.
     */
    private Bitmap paintBitmap;

    /**
     * Floating +1 or -1 label shown over the counter that was tapped.
     */
    private ClickEffectHelper countFloatView;


    /**
     * Reports a download to the server as a queued asynchronous call; both callbacks are empty, so
     * neither the result nor a failure changes anything on screen.
     */
    private void addDownloadCount(int articleId) {
        NetworkApi.instance.getZjPaintNetworkService().addUploadDownloadCount(articleId).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Same fire-and-forget pattern as addDownloadCount, for the share counter; the caller bumps
     * the visible count locally instead of waiting for the server.
     */
    private void addShareCount(int articleId) {
        NetworkApi.instance.getZjPaintNetworkService().addUploadShareCount(articleId).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }

    private void onExitClick(View v) {
        finish();
    }

    /**
     * Called on the main thread after loadPaintInBackground. A path that KidsPaintUtils.isEmpty
     * rejects is treated as a failed download and ends here with a toast.
     */
    private void downloadAndOpen(@Nullable String stkPath) {
        // playVideo showed the loading indicator, so it is hidden before either outcome.
        dismissLoading();
        if (KidsPaintUtils.isEmpty(stkPath)) {
            Toast.makeText(ShowPaintImageActivity.this, "教程下载失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        /*
         * 添加下载量
         */
        addDownloadCount(paintUpload.getId());

        // Types 2 and 1 hand the path to their own MainRoute screens and leave this activity open.
        // Every other type opens PaintActivity with -2 and the paint id, then finishes.
        if (paintType == 2) {
            MainRoute.INSTANCE.goWanhuaTong(this,stkPath);
        }else if(paintType == 1){
            MainRoute.INSTANCE.goStduyDraw(this,stkPath);
        } else {
            PaintActivity.startForPaint(ShowPaintImageActivity.this,stkPath, -2,paintUpload.getPaintId());
            finish();
        }
    }

    private void loadPaintInBackground() {
        // Runs on the disk-IO executor and passes the type plus the image, stk and bkg URLs to
        // prepareCache. The returned path is posted to the main thread because downloadAndOpen
        // touches views and starts activities.
        String paintPath = ImageCacheTransfer.prepareCache(this,paintType, paintUpload.getImageUrl(), paintUpload.getStkUrl(), paintUpload.getBkgUrl());
        BaseSingleton.instance.getDelegate().mainThread().execute(() -> downloadAndOpen(paintPath));
    }


    private void shareArticle(PaintUploadVO article) {
        ShareHelper.loadAndShowRemotePreview(this, article.getImageUrl(), String.valueOf(article.getId()), null, null);
    }

    private void showVideoUnlockDialog(final String logoName) {
        final Dialog dialog = new Dialog(ShowPaintImageActivity.this, R.style.CustomDialog);
        dialog.setContentView(R.layout.custom_video_play);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.desc)).setText(getString(R.string.video_unlock) + logoName);

        ImageView img = dialog.findViewById(R.id.img);
        AnimationHelper helper = AnimationHelper.INSTANCE;
        helper.resizeSquareFromWidth(img, 1.8f);
        helper.resizeByScreenRatio(dialog.findViewById(R.id.mainView), 1, 2);
        helper.resizeHeight(dialog.findViewById(R.id.bottomLayout), 10);

        img.setImageBitmap(paintBitmap);
        img.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Toast.makeText(ShowPaintImageActivity.this, logoName + "视频解锁！", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.findViewById(R.id.closeBtn).setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.playBtn).setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
            }
        });
        dialog.show();
    }



    /**
     * Types 1 and 2 open the gallery with fixed GalleryBean values (4 and 3 respectively) and
     * close this screen. Any other type fetches the source paint by its paint id and opens
     * PaintActivity with its image URL and 0.
     */
    private void onGoClick() {
        if (1 == paintType) {
            GalleryMainActivity.Companion.openGalleryBean(new GalleryBean(4,
                    "", 1000L, ""),this);
            finish();
        } else if (2 == paintType) {
            GalleryMainActivity.Companion.openGalleryBean(new GalleryBean(3,
                    "",1000L, ""),this);
            finish();
        }else{
            showLoading();
            NetworkApi.instance.getZjPaintNetworkService().getPaintById(paintUpload.getPaintId()).enqueue(new Callback<BaseResponse<ArticleMain>>() {
                @Override
                public void onResponse(Call<BaseResponse<ArticleMain>> call, Response<BaseResponse<ArticleMain>> response) {
                    // Loading is hidden on every response. If the body or its result is null,
                    // nothing opens and the user stays on this screen.
                    dismissLoading();
                    if (response.body() != null && response.body().getResult() != null) {
                        ArticleMain article = response.body().getResult();
                        PaintActivity.startForPaint(ShowPaintImageActivity.this,article.getImageUrl(), 0,article.getId());
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ArticleMain>> call, Throwable t) {
                    // A failure only hides the loading indicator; no message is shown.
                    dismissLoading();
                }
            });

        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context. The PaintUploadVO travels
     * as a Serializable extra, matching getSerializableExtra in onCreate.
     */
    public static void start(Context context, PaintUploadVO paintUpload, int paintType) {
        Intent starter = new Intent();
        starter.setClass(context, ShowPaintImageActivity.class);
        starter.putExtra(ARTICLE_MAIN_EXTRA, paintUpload);
        starter.putExtra(ZUOPIN_TYPE_EXTRA, paintType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private void playVideo() {
        // checkStorePermission receives this same method as the callback to rerun; a false result
        // ends the current call here.
        boolean hasPermission = checkStorePermission(() -> playVideo());
        if (!hasPermission) {
            return;
        }
        // The indicator stays up until downloadAndOpen hides it back on the main thread.
        showLoading();

        BaseSingleton.instance.getDelegate().diskIO().execute(
                () -> loadPaintInBackground());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paintUpload is required: the code below dereferences it without any null check.
        paintUpload = (PaintUploadVO) getIntent().getSerializableExtra(ARTICLE_MAIN_EXTRA);
        paintType = getIntent().getIntExtra(ZUOPIN_TYPE_EXTRA, 0);

        setContentView(R.layout.paint_show_image_activity);

        countFloatView = new ClickEffectHelper(ShowPaintImageActivity.this);
        zoomImage = findViewById(R.id.crop_image);
        zoomImage.setGlobalScale(1.2f);

        LinearLayout browserCountLayout = (LinearLayout) findViewById(R.id.browserCountLayout);
        LinearLayout shareCountLayout = (LinearLayout) findViewById(R.id.shareCountLayout);
        LinearLayout goLayout = (LinearLayout) findViewById(R.id.goLayout);
        LinearLayout exitLayout = (LinearLayout) findViewById(R.id.exitLayout);
        LinearLayout loveCountLayout = (LinearLayout) findViewById(R.id.loveCountLayout);
        LinearLayout sameLayout = (LinearLayout) findViewById(R.id.sameLayout);
        LinearLayout shipinLayout = (LinearLayout) findViewById(R.id.shipinLayout);

        shareCountView = (TextView) findViewById(R.id.shareCount);
        TextView likeCountView = (TextView) findViewById(R.id.likeCount);
        TextView browserCountView = (TextView) findViewById(R.id.browserCount);

        // Counts are shown as the model holds them; only the share counter is later adjusted
        // locally.
        shareCountView.setText(paintUpload.getShareCount() + "");
        likeCountView.setText(paintUpload.getLikeCount() + "");
        browserCountView.setText(paintUpload.getBrowserCount() + "");

        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        TextView info = (TextView) findViewById(R.id.info);
        TextView useLogo = (TextView) findViewById(R.id.useLogo);
        TextView udpateTime = (TextView) findViewById(R.id.udpateTime);
        // The title is the id followed by 号, while info, useLogo and udpateTime are blanked
        // instead of filled.
        titleTv.setText(paintUpload.getId() + "号");
        info.setVisibility(View.GONE);
        useLogo.setText("");
        udpateTime.setText("");

        loveImg = (ImageView) findViewById(R.id.loveImg);
        shareImg = (ImageView) findViewById(R.id.shareImg);
        browserImg = (ImageView) findViewById(R.id.browserImg);

        /**
         * 点亮
         */
        LocalActionStore store = LocalActionStore.INSTANCE;
        // LocalActionStore sets are checked with the numeric id, whereas UploadPrefs stores ids as
        // strings, hence the toString in the share check below.
        if (store.getIds() != null && store.getIds().contains(paintUpload.getId())) {
            loveImg.setImageResource(R.drawable.nsd_love_p);
        } else {
            loveImg.setImageResource(R.drawable.nsd_love);
        }

        /**
         * 点亮
         */
        if (store.getRecentIds() != null && store.getRecentIds().contains(paintUpload.getId())) {
            browserImg.setImageResource(R.drawable.nsd_browser_p);
        } else {
            browserImg.setImageResource(R.drawable.nsd_browser);
        }

        /**
         * 点亮
         */
        Set<String> shareSet = UploadPrefs.getShare(ShowPaintImageActivity.this);
        // A null set, meaning nothing was ever stored, counts as not shared.
        if (shareSet != null && shareSet.contains(paintUpload.getId().toString())) {
            shareImg.setImageResource(R.drawable.nsd_share_p);
        } else {
            shareImg.setImageResource(R.drawable.nsd_share);
        }

        exitLayout.setOnClickListener(this::onExitClick);
        // Loading through the application context ties the request to the app's lifecycle rather
        // than this activity's. The cast assumes Glide delivers a BitmapDrawable.
        Glide.with(KidsApplication.instance).load(paintUpload.getImageUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                BitmapDrawable drawable = (BitmapDrawable) resource;
                paintBitmap = drawable.getBitmap();
                if (paintBitmap != null) {
                    zoomImage.setImageBitmap(paintBitmap);
                }
            }
        });
        /**
         * 点亮
         */
        browserCountLayout.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                // Every tap shows +1 and lights the icon, but the id is recorded only when the
                // recent-ids collection exists.
                countFloatView.setText("+1");
                countFloatView.show(v);
                browserImg.setImageResource(R.drawable.nsd_browser_p);
                if (LocalActionStore.INSTANCE.getRecentIds() != null) {
                    LocalActionStore.INSTANCE.getRecentIds().add(ShowPaintImageActivity.this.paintUpload.getId());
                }
            }
        });

        /**
         * 点亮
         */
        shareCountLayout.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Set<String> shareSet = UploadPrefs.getShare(ShowPaintImageActivity.this);

                // toggleShare returns true when the id was added and false when it was removed, so
                // repeated taps alternate between +1 and -1. On adding, the text becomes the model
                // count plus one, not a running total; on removal the text is left unchanged.
                if (UploadPrefs.toggleShare(ShowPaintImageActivity.this, shareSet, String.valueOf(paintUpload.getId()))) {
                    addShareCount(paintUpload.getId());
                    shareCountView.setText(paintUpload.getShareCount() + 1 + "");
                    countFloatView.setText("+1");
                    countFloatView.show(v);
                    shareImg.setImageResource(R.drawable.nsd_share_p);
                } else {
                    countFloatView.setText("-1");
                    countFloatView.show(v);
                    shareImg.setImageResource(R.drawable.nsd_share);
                }
                // Runs on both branches, so removing the share mark still opens the share preview.
                shareArticle(paintUpload);
            }
        });

        /*
         * 去画
         */
        goLayout.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                onGoClick();
            }
        });


        /**
         * 看同款
         */
        sameLayout.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                // Passes the paint id and type to the similar-works list and closes this screen.
                SamePaintListActivity.startByTypeId(ShowPaintImageActivity.this,paintUpload.getPaintId(),paintType);
                finish();
            }
        });

        /**
         * 看视频 、 播放
         */
        shipinLayout.setOnClickListener(new ClickEffectListener(ShowPaintImageActivity.this) {
            @Override
            public void onEffectClick(View v) {
                playVideo();
            }
        });


    }
}
