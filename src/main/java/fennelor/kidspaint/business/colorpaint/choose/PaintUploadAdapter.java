/*
 * Binds uploaded paintings into RecyclerView cards with an image, an id title, browse, like and
 * share counters, and a pending-review marker. Icon states come from three local stores:
 * LocalActionStore ids for likes, its recent ids for browses, and the UploadPrefs share set keyed
 * by the id as a string. Tapping a card checks storage permission, prepares the work's image,
 * stroke and background files on the disk IO executor, then routes on the main thread to one of
 * three screens chosen by the item's category. Share and browse taps update counts locally and
 * rebind the card, and a share also reports to the server and opens a remote preview.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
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
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadVO;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.UploadPrefs;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.customerviews.ClickEffectHelper;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.ImageCacheTransfer;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.share.ShareHelper;

public class PaintUploadAdapter extends RecyclerView.Adapter<PaintUploadAdapter.PaintViewHolder> {
    private final Activity activity;
    private final int type;
    private final ShareListener shareListener;
    private final List<PaintUploadVO> items;
    /**
     * Target image width in pixels; 0 means not yet known and leaves each card's layout height
     * untouched.
     */
    private int imageWidth = 0;
    /**
     * Shows the floating "+1" or "-1" text over a tapped counter.
     */
    private final ClickEffectHelper floatScoreView;

    /**
     * When true, cards with a positive paint id show a serial link to works of the same paint.
     */
    private final boolean showSamePaint;

    public PaintUploadAdapter(Activity activity, ShareListener shareListener, int type, boolean showSamePaint) {
        this.items = new ArrayList<>();
        this.type = type;
        this.shareListener = shareListener;
        this.activity = activity;
        floatScoreView = new ClickEffectHelper(activity);
        this.showSamePaint = showSamePaint;
        // Stable ids come from getItemId, which uses the item's server id.
        setHasStableIds(true);
    }



    @Override
    public long getItemId(int position) {
        // Out-of-range positions, null items and ids of zero or less all map to NO_ID.
        if (position < 0 || position >= items.size()) return RecyclerView.NO_ID;
        PaintUploadVO vo = items.get(position);
        return (vo != null && vo.getId() > 0) ? vo.getId() : RecyclerView.NO_ID;
    }

    /**
     * The index is clamped into [0, size], for example insertIndex 10 with 4 items gives 4
     * (append) and -3 gives 0. A null or empty list does nothing, and only the inserted range is
     * notified.
     */
    public void addItems(int insertIndex, List<PaintUploadVO> items) {
        if (items == null || items.isEmpty()) return;
        int index = Math.max(0, Math.min(insertIndex, this.items.size()));
        this.items.addAll(index, items);
        notifyItemRangeInserted(index, items.size());
    }

    public int getDataSize() {
        return items.size();
    }

    public interface ShareListener {
        void onBitmapReady(Bitmap bitmap);
    }

    private void addShareCount(int uploadId) {
        // Asynchronous and fire-and-forget: both callbacks are empty, so a failed request leaves
        // the locally raised count as it is.
        NetworkApi.instance.getZjPaintNetworkService().addUploadShareCount(uploadId)
                .enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
    }

    private void shareItem(PaintUploadVO item) {
        if (item == null) return;

        // Opens a preview from the remote image URL, labelled with the item id as text.
        ShareHelper.loadAndShowRemotePreview(activity,
                item.getImageUrl(),
                String.valueOf(item.getId()), null, null);

    }

    private void adjustImageHeight(@NonNull PaintViewHolder holder) {
        // Skipped until setImageWidth provides a positive width.
        if (imageWidth <= 0) return;
        int imageHeight = calcImageHeight();//固定高宽比

        ViewGroup.LayoutParams lp = holder.waterfallImage.getLayoutParams();
        if (lp != null) {
            // Width fills the parent and height is fixed, so FIT_CENTER fits the picture inside
            // the box instead of the view resizing to the image.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = imageHeight;
            holder.waterfallImage.setLayoutParams(lp);
        }
        holder.waterfallImage.setAdjustViewBounds(false);
        holder.waterfallImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Helper to calculate image height with responsive aspect ratio based on screen width.
     * Adjusts aspect ratio for different device sizes.
     */
    private int calcImageHeight() {
        // Calculate screen width in dp for more accurate device size detection
        float screenWidthDp = activity.getResources().getDisplayMetrics().widthPixels / 
                activity.getResources().getDisplayMetrics().density;

        // Example: a 1080 px wide screen at density 3 is 360 dp, below 600, so the factor is 1.15,
        // and an imageWidth of 300 gives round(345.0) = 345 px. From 600 to 899 dp the factor is
        // 1.10, and at 900 dp or more it is 1.05.
        int imageHeight;
        if (screenWidthDp >= 900f) {
            imageHeight = Math.round(imageWidth * 1.05f);
        } else if (screenWidthDp >= 600f) {
            imageHeight = Math.round(imageWidth * 1.10f);
        } else {
            imageHeight = Math.round(imageWidth * 1.15f);
        }
        return imageHeight;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PaintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.paint_upload_adapter_item, parent,
                false);
        return new PaintViewHolder(rootView);
    }

    /**
     * index is the item's category, passed in by the card click listener. Nothing happens unless
     * the host is a BaseActivity; if the permission check returns false, retryOpenItem is passed
     * so the whole open can run again from the start.
     */
    private void openItem(PaintUploadVO item, int index) {
        if (item == null) return;
        if (!(activity instanceof BaseActivity)) return;
        BaseActivity act = (BaseActivity) activity;
        if (!act.checkStorePermission(() -> retryOpenItem(item, index))) {
            return;
        }
        // Both the image URL and the stroke URL are required; the background URL may be empty.
        if (TextUtils.isEmpty(item.getImageUrl()) || TextUtils.isEmpty(item.getStkUrl())) {
            Toast.makeText(activity, "作品数据异常", Toast.LENGTH_SHORT).show();
        } else {
            // The loading indicator shown here is dismissed in openTutorial after the background
            // work finishes.
            act.showLoading();
            BaseSingleton.instance.getDelegate().diskIO().execute(() -> downloadAndOpen(index, item, act));
        }
    }

    private void retryOpenItem(PaintUploadVO item, int index) {
        openItem(item, index);
    }

    private void openTutorial(BaseActivity act, String tutorialUrl, int index, PaintUploadVO item) {
        // Runs on the main thread and always dismisses loading first, whether or not the download
        // worked.
        act.dismissLoading();
        if (KidsPaintUtils.isEmpty(tutorialUrl)) {
            Toast.makeText(activity, "教程下载失败！", Toast.LENGTH_SHORT).show();
        } else {
            // Category 2 and 1 go to their own routes; any other value, including 0, opens the
            // paint screen with -2 and the item's paint id.
            if (index == 2) {
                MainRoute.INSTANCE.goWanhuaTong(activity, tutorialUrl);
            } else if (index == 1) {
                MainRoute.INSTANCE.goStduyDraw(activity, tutorialUrl);
            } else {
                PaintActivity.startForPaint(activity, tutorialUrl, -2, item.getPaintId());
            }
        }
    }

    /**
     * Runs on the disk IO executor because prepareCache does the downloading; the result is posted
     * back to the main thread since openTutorial shows toasts and starts screens.
     */
    private void downloadAndOpen(int index, PaintUploadVO item, BaseActivity act) {
        String tutorialUrl = ImageCacheTransfer.prepareCache(activity,
                index,
                item.getImageUrl(),
                item.getStkUrl(),
                item.getBkgUrl());
        BaseSingleton.instance.getDelegate().mainThread().execute(() -> openTutorial(act, tutorialUrl, index, item));
    }

    @Override
    public void onBindViewHolder(@NonNull PaintViewHolder holder, int position) {
        PaintUploadVO item = items.get(position);
        if (item == null) return;
        adjustImageHeight(holder);
        // A passed value of 0 marks a work awaiting review: the marker shows and the browse and
        // share controls are hidden. INVISIBLE rather than GONE keeps the marker's space for
        // passed works.
        if (item.getPassed()==0) {
            holder.verifyIcon.setVisibility(View.VISIBLE);
            holder.browserLayout.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.GONE);
        } else {
            holder.verifyIcon.setVisibility(View.INVISIBLE);
            holder.browserLayout.setVisibility(View.VISIBLE);
            holder.shareLayout.setVisibility(View.VISIBLE);
        }
        // The title is the id followed by a suffix character, for example "42号" for id 42.
        holder.titleText.setText(item.getId() + "号");

        // 不给展示
        holder.useLogoText.setText("");
        holder.updateTimeText.setVisibility(View.GONE);
        holder.browserCountText.setText(String.valueOf(item.getBrowserCount()));
        holder.likeCountText.setText(String.valueOf(item.getLikeCount()));
        holder.shareCountText.setText(String.valueOf(item.getShareCount()));

        LocalActionStore store = LocalActionStore.INSTANCE;
        if (store.getIds() != null && store.getIds().contains(item.getId())) {
            holder.loveIcon.setImageResource(R.drawable.nsd_love_p);
        } else {
            holder.loveIcon.setImageResource(R.drawable.nsd_love);
        }

        if (store.getRecentIds() != null && store.getRecentIds().contains(item.getId())) {
            holder.browserIcon.setImageResource(R.drawable.nsd_browser_p);
        } else {
            holder.browserIcon.setImageResource(R.drawable.nsd_browser);
        }


        Set<String> shareSet = UploadPrefs.getShare(activity);
        // Share state is stored as a set of id strings, so the id is converted before the lookup.
        if (shareSet != null && shareSet.contains(String.valueOf(item.getId()))) {
            holder.shareIcon.setImageResource(R.drawable.nsd_share_p);
        } else {
            holder.shareIcon.setImageResource(R.drawable.nsd_share);
        }


        // 分享量
        holder.shareLayout.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View view) {
                // The position is read when the click happens, not captured at bind time, so
                // inserts made since binding still resolve to the right item; the bounds check
                // drops clicks on a detached or removed row.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < items.size()) {
                    PaintUploadVO clickedItem = items.get(adapterPosition);
                    if (clickedItem == null) return;

                    Set<String> shareSet = UploadPrefs.getShare(activity);

                    // toggleShare returning true means the id was added: the server count and
                    // local count rise by 1. Otherwise it was removed and only a "-1" is shown,
                    // with no change to the stored count.
                    if (UploadPrefs.toggleShare(activity, shareSet, String.valueOf(clickedItem.getId()))) {
                        addShareCount(clickedItem.getId());
                        clickedItem.setShareCount(clickedItem.getShareCount() + 1);
                        floatScoreView.setText("+1");
                        floatScoreView.show(view);
                        holder.shareIcon.setImageResource(R.drawable.nsd_share_p);

                    } else {
                        // 去掉
                        floatScoreView.setText("-1");
                        floatScoreView.show(view);
                        holder.shareIcon.setImageResource(R.drawable.nsd_share);
                    }

                    // The preview opens on every share tap, whether the toggle added or removed
                    // the id.
                    shareItem(clickedItem);

                    // Rebinding redraws the counters from the updated item.
                    notifyItemChanged(adapterPosition);
                }
            }
        });

        holder.browserLayout.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < items.size()) {
                    PaintUploadVO currentItem = items.get(adapterPosition);
                    if (currentItem == null) return;

                    floatScoreView.setText("+1");
                    floatScoreView.show(v);
                    // Each browse tap raises the count locally with no server call, even if this
                    // work was browsed before.
                    currentItem.setBrowserCount(currentItem.getBrowserCount() + 1);

                    holder.browserIcon.setImageResource(R.drawable.nsd_browser_p);

                    LocalActionStore store = LocalActionStore.INSTANCE;
                    if (store.getRecentIds() != null) {
                        store.getRecentIds().add(currentItem.getId());
                    }

                    notifyItemChanged(adapterPosition);
                }
            }
        });

        // Loads use the application context, so they are not tied to the hosting activity's
        // lifecycle; onViewRecycled clears them explicitly instead.
        Context context = KidsApplication.instance;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context)
                .load(item.getImageUrl())
                .apply(options)
                .fitCenter()
                .into(holder.waterfallImage);

        // Captures the item bound here; a rebind after a data change replaces the listener with
        // one for the new item.
        ClickEffectListener openListener = new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View view) {
                openItem(item, item.getZuopinType());
            }
        };

        holder.waterfallImage.setOnClickListener(openListener);
        holder.itemView.setOnClickListener(openListener);

        // 编号
        if (showSamePaint && item.getPaintId() > 0) {
            holder.serialText.setVisibility(View.VISIBLE);
            holder.serialText.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(View view) {
                    SamePaintListActivity.startByTypeId(activity, item.getPaintId(), item.getZuopinType());
                }
            });
        } else {
            holder.serialText.setVisibility(View.GONE);
            holder.serialText.setOnClickListener(null);
        }
    }

    @Override
    public void onViewRecycled(@NonNull PaintViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending load so a late result cannot land in the reused view; any error from
        // clearing is ignored so recycling continues.
        try {
            Glide.with(holder.waterfallImage.getContext()).clear(holder.waterfallImage);
        } catch (Throwable ignored) {
        }
        holder.waterfallImage.setImageDrawable(null);
        // Dropping listeners releases references to the old item until the next bind sets them
        // again.
        holder.waterfallImage.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
        holder.shareLayout.setOnClickListener(null);
        holder.browserLayout.setOnClickListener(null);
        holder.serialText.setOnClickListener(null);
    }

    public void setItems(List<PaintUploadVO> list) {
        // A null or empty list leaves the adapter empty, and the full refresh redraws every card.
        items.clear();
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setImageWidth(int imageWidth) {
        // Negative widths become 0, which turns height adjustment off; the full refresh re-runs
        // adjustImageHeight on every bound card.
        this.imageWidth = Math.max(0, imageWidth);
        // 刷新可见项以约束高度
        notifyDataSetChanged();
    }

    /**
     * Looks up each card view once per holder so binding avoids repeated findViewById calls.
     */
    public static class PaintViewHolder extends RecyclerView.ViewHolder {
        ImageView waterfallImage;
        TextView titleText, serialText, useLogoText, updateTimeText;
        TextView browserCountText, shareCountText, likeCountText;
        ImageView shareIcon, browserIcon, loveIcon;
        ImageView verifyIcon;
        LinearLayout browserLayout, loveLayout, shareLayout;

        public PaintViewHolder(@NonNull View itemView) {
            super(itemView);
            waterfallImage = itemView.findViewById(R.id.iv_item_water_fall);

            titleText = itemView.findViewById(R.id.titleTv);
            serialText = itemView.findViewById(R.id.serialTxt);
            useLogoText = itemView.findViewById(R.id.useLogo);
            updateTimeText = itemView.findViewById(R.id.udpateTime);

            browserCountText = itemView.findViewById(R.id.browserCount);
            shareCountText = itemView.findViewById(R.id.shareCount);
            shareIcon = itemView.findViewById(R.id.shareImg);
            likeCountText = itemView.findViewById(R.id.likeCount);
            browserIcon = itemView.findViewById(R.id.browserImg);
            loveIcon = itemView.findViewById(R.id.loveImg);

            verifyIcon = itemView.findViewById(R.id.waitingVerify);

            browserLayout = itemView.findViewById(R.id.browserCountLayout);
            loveLayout = itemView.findViewById(R.id.loveCountLayout);
            shareLayout = itemView.findViewById(R.id.shareCountLayout);
        }
    }
}
