/*
 * Shows one step image full-screen in a zoomable view, with buttons to close, to mark the article
 * as loved and to share it. Love and share state is kept through FavoriteStore under the detail's
 * artMId as a string, and the icons and labels are set from it when the screen opens. Each click
 * toggles the stored state, flips the icon and label, and shows a +1 or -1 tip. When a toggle
 * switches on, a count is reported to the server. A share click then builds a card from the image
 * and the intro and hands it to ShareUtils.
 */
package fennelor.kidspaint.business.newsimpledraw.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.customerviews.ClickEffectHelper;
import fennelor.kidspaint.business.common.share.ShareUtils;
import fennelor.kidspaint.business.common.share.ShareView;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleDetail;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.foundation.NetworkApi;

public class ShowImageActivity extends BaseActivity
{
    /**
     * Extra key under which start stores the ArticleDetail; onCreate reads it back under the same
     * key.
     */
    public static final String EXTRA_ARTICLE_DETAIL = "ShowImageActivityArticleMain";
    private ZoomImageView cropImage;
    private String imageUrl;

    private Integer artId;

    private LinearLayout exitLayout, loveLayout, shareLayout;
    private ImageView loveImage, shareImage;
    private TextView loveText, shareText;

    private ArticleDetail detail;

    /**
     * Loaded once in onCreate and passed to every toggleLove call; the share set, by contrast, is
     * reloaded on each click.
     */
    private Set<String> lovedIds;

    private ClickEffectHelper tipView;

    /**
     * Fire-and-forget: both callbacks are empty. It is called only when the love toggle switches
     * on, so removing a love sends no request.
     */
    private void sendLoveCount(int id)
    {
        NetworkApi.instance.getZjNetworkService().lovecount(id).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Fire-and-forget like sendLoveCount, and sent only when the share toggle switches on.
     */
    private void sendShareCount(int id)
    {
        NetworkApi.instance.getZjNetworkService().sharecount(id).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    private void onExitClick(View view)
    {
        finish();
    }

    private void onLoveClick(View view)
    {
        // A true result from toggleLove is treated as now loved: filled icon, a +1 tip and a count
        // report. False restores the outline icon and shows -1 without a request.
        if(FavoriteStore.toggleLove(this, lovedIds, artId.toString()))
        {
            sendLoveCount(artId);
            loveImage.setImageResource(R.drawable.nsd_love_p);
            loveText.setText("已收藏了");
            tipView.setText("+1");
            tipView.show(view);
        }
        else
        {
            loveImage.setImageResource(R.drawable.nsd_love);
            loveText.setText("收藏");
            tipView.setText("-1");
            tipView.show(view);
        }
    }

    /**
     * The image is decoded as a Bitmap, so an animated image yields a single frame. The share card
     * is built only once the image has loaded.
     */
    private void shareArticle(ArticleDetail detail)
    {
        Glide.with(KidsApplication.instance).asBitmap().load(detail.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // bitmap就是你下载的图片

                if(null != bitmap)
                {
                    // The card combines the intro, a fixed title and the downloaded bitmap, then
                    // renders to a single bitmap for ShareUtils.
                    ShareView shareView = new ShareView(ShowImageActivity.this);
                    shareView.setInfo(detail.getIntro());
                    shareView.setTitleInfo("家庭绘画艺术平台");
                    shareView.setImageBitmap(bitmap);
                    Bitmap shareImage = shareView.toBitmap();
                    ShareUtils.shareBitmap(ShowImageActivity.this, shareImage);
                }

            }
        });

    }

    /**
     * Same launch pattern as DetailListActivity.start: the detail goes in as an extra, and
     * NEW_TASK allows a non-Activity context.
     */
    public static void start(Context context, ArticleDetail articleDetail)
    {
        Intent starter = new Intent();
        starter.setClass(context, ShowImageActivity.class);
        starter.putExtra(EXTRA_ARTICLE_DETAIL, articleDetail);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The activity must be started with this extra set, as start does; detail is used below
        // without a null check.
        this.detail = (ArticleDetail)intent.getSerializableExtra(EXTRA_ARTICLE_DETAIL);

        this.imageUrl = this.detail.getImageUrl();
        // Love and share are both keyed by this artMId; artId.toString() and
        // String.valueOf(detail.getArtMId()) give the same key for the same id.
        this.artId = this.detail.getArtMId();
        this.lovedIds = FavoriteStore.loadLoves(this);

        setContentView(R.layout.nsd_detail_image_dialog);

        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));

        tipView = new ClickEffectHelper(this);
        cropImage = (ZoomImageView)findViewById(R.id.crop_image);

        exitLayout = (LinearLayout)findViewById(R.id.exit);
        loveLayout = (LinearLayout)findViewById(R.id.love);
        shareLayout = (LinearLayout)findViewById(R.id.share);


        loveImage = (ImageView)findViewById(R.id.loveImage);
        loveText = (TextView)findViewById(R.id.loveTxt);
        shareImage = (ImageView)findViewById(R.id.shareImage);
        shareText = (TextView)findViewById(R.id.shareTxt);


        // A null set from loadLoves is treated as not loved.
        if(null != lovedIds && lovedIds.contains(artId.toString()))
        {
            loveImage.setImageResource(R.drawable.nsd_love_p);
            loveText.setText("已收藏了");
        }
        else
        {
            loveImage.setImageResource(R.drawable.nsd_love);
            loveText.setText("收藏");
        }

        // Share state is read from its own store, separate from the loved ids.
        Set<String> shareSet = FavoriteStore.loadShares(this);
        if(null != shareSet && shareSet.contains(String.valueOf(detail.getArtMId())))
        {
            shareImage.setImageResource(R.drawable.nsd_share_p);
            shareText.setText("已分享了");
        }
        else
        {
            shareImage.setImageResource(R.drawable.nsd_share);
            shareText.setText("分享");
        }


        exitLayout.setOnClickListener(view -> onExitClick(view));
        loveLayout.setOnClickListener(view -> onLoveClick(view));


        shareLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The share set is read again on each click, so toggleShare gets the set as it is
                // stored right now.
                Set<String> shareSet = FavoriteStore.loadShares(ShowImageActivity.this);
                if(FavoriteStore.toggleShare(ShowImageActivity.this, shareSet, String.valueOf(detail.getArtMId())))
                {
                    sendShareCount(detail.getArtMId());
                    tipView.setText("+1");
                    tipView.show(view);
                    shareImage.setImageResource(R.drawable.nsd_share_p);
                    shareText.setText("已分享了");
                }
                else
                {
                    tipView.setText("-1");
                    tipView.show(view);
                    shareImage.setImageResource(R.drawable.nsd_share);
                    shareText.setText("分享");
                }

                // The share card is built on every click, whether the toggle above switched
                // sharing on or off.
                shareArticle(detail);
            }
        });

        // 下载并设置图片
        Glide.with(KidsApplication.instance).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // bitmap就是你下载的图片
                if (null != bitmap)
                {
                    cropImage.setImageBitmap(bitmap); // 设置图片
                }
            }
        });
    }


}
