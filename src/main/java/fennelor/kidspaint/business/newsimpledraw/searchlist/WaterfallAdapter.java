/*
 * Backs the article list with an in-memory list of ArticleMain entries that the activity replaces
 * or appends to. Each bound row shows the entry's text and counts, loads its image with Glide, and
 * picks its love, browse and share icons from the sets FavoriteStore returns. Tapping an icon
 * toggles the id in the matching set and shows a +1 or -1 effect, and a counter is sent to the
 * server only when the toggle turns on. The share icon also renders a share image and hands it to
 * the ShareBitmapListener. Tapping the image opens DetailListActivity for that entry.
 */
package fennelor.kidspaint.business.newsimpledraw.searchlist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.customerviews.ClickEffectHelper;
import fennelor.kidspaint.business.common.share.ShareView;
import fennelor.kidspaint.business.newsimpledraw.detail.DetailListActivity;
import fennelor.kidspaint.business.newsimpledraw.detail.FavoriteStore;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMain;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * Keeps the activity for FavoriteStore lookups, ShareView creation and navigation; items is
 * changed only through replaceItems and insertItems.
 */
public class WaterfallAdapter extends RecyclerView.Adapter<WaterfallAdapter.ItemViewHolder> {
    private final Activity activity;
    private final ShareBitmapListener shareListener;
    private final List<ArticleMain> items = new ArrayList<>();
    /**
     * One helper serves every row; each tap sets its text and then shows it for the tapped view.
     */
    private final ClickEffectHelper effectHelper;

    public WaterfallAdapter(Activity activity, ShareBitmapListener shareListener) {
        this.activity = activity;
        this.shareListener = shareListener;
        this.effectHelper = new ClickEffectHelper(activity);
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed count is neither retried nor
     * reported, and the icon keeps its locally toggled state.
     */
    private void countBrowse(int mainId){
        NetworkApi.instance.getZjNetworkService().browsercount(mainId).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Same fire-and-forget pattern for the love counter.
     */
    private void countLove(int mainId){
        NetworkApi.instance.getZjNetworkService().lovecount(mainId).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Same fire-and-forget pattern for the share counter.
     */
    private void countShare(int mainId){
        NetworkApi.instance.getZjNetworkService().sharecount(mainId).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the stored set and lets toggleLove flip the id in it. A true result is treated as the
     * id now being marked: it sends a love count and shows the pressed icon. A false result shows
     * -1 and the plain icon without any request. The count text view keeps its bound value.
     */
    private void onLoveClick(ArticleMain item, ItemViewHolder holder, View view) {
        Set<String> loves = FavoriteStore.loadLoves(activity);
        if (FavoriteStore.toggleLove(activity, loves, String.valueOf(item.getId()))) {
            countLove(item.getId());
            effectHelper.setText("+1");
            effectHelper.show(view);
            holder.loveImage.setImageResource(R.drawable.nsd_love_p);
        } else {
            effectHelper.setText("-1");
            effectHelper.show(view);
            holder.loveImage.setImageResource(R.drawable.nsd_love);
        }
    }

    /**
     * Same flow as onLoveClick, using the browse set and the browse counter.
     */
    private void onBrowserClick(ArticleMain item, ItemViewHolder holder, View view) {
        Set<String> browses = FavoriteStore.loadBrowses(activity);
        if (FavoriteStore.toggleBrowse(activity, browses, String.valueOf(item.getId()))) {
            countBrowse(item.getId());
            effectHelper.setText("+1");
            effectHelper.show(view);
            holder.browserImage.setImageResource(R.drawable.nsd_browser_p);
        } else {
            effectHelper.setText("-1");
            effectHelper.show(view);
            holder.browserImage.setImageResource(R.drawable.nsd_browser);
        }
    }

    /**
     * Same toggle as the others, but shareItem runs after either branch, so un-marking still
     * produces a share image.
     */
    private void onShareClick(ArticleMain item, ItemViewHolder holder, View view) {
        Set<String> shares = FavoriteStore.loadShares(activity);
        if (FavoriteStore.toggleShare(activity, shares, String.valueOf(item.getId()))) {
            countShare(item.getId());
            effectHelper.setText("+1");
            effectHelper.show(view);
            holder.shareImage.setImageResource(R.drawable.nsd_share_p);
        } else {
            effectHelper.setText("-1");
            effectHelper.show(view);
            holder.shareImage.setImageResource(R.drawable.nsd_share);
        }

        shareItem(item);
    }

    /**
     * Opens the detail screen for the tapped entry.
     */
    private void onItemClick(ArticleMain item, View view) {
        DetailListActivity.start(activity, item);
    }

    /**
     * Loads the full image through the application context. The image is decoded as a Bitmap, so
     * an animated image yields a single frame.
     */
    private void shareItem(ArticleMain item) {
        // Only onResourceReady is overridden, so a failed image load produces no share image and
        // no callback.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    // ShareView is built with the activity and filled with the entry's intro,
                    // title and image, then rendered into a new Bitmap that is passed on.
                    ShareView shareView = new ShareView(activity);
                    shareView.setInfo(item.getIntro());
                    shareView.setTitleInfo(item.getTitle());
                    shareView.setImageBitmap(bitmap);

                    Bitmap shareBitmap = shareView.render();
                    // SearchListActivity passes itself as the listener; with null, the rendered
                    // image is dropped.
                    if (shareListener != null) {
                        shareListener.onShareBitmap(shareBitmap);
                    }
                }
            }
        };
        Glide.with(KidsApplication.instance).asBitmap().load(item.getImageUrl()).into(simpleTarget);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clamps the index into 0..size: with 4 items, index 10 inserts at 4 and -2 inserts at 0. A
     * null or empty list returns without notifying, and otherwise only the new range is reported
     * to RecyclerView.
     */
    public void insertItems(int insertHeadIndex, List<ArticleMain> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }

        int realHeadIndex = Math.min(insertHeadIndex, items.size());
        realHeadIndex = Math.max(0, realHeadIndex);
        items.addAll(realHeadIndex, newItems);
        notifyItemRangeInserted(realHeadIndex, newItems.size());
    }

    /**
     * Same value as getItemCount; the activity uses it for the empty-state check.
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ArticleMain item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.introView.setText(item.getIntro());
        holder.userNameView.setText(item.getUserName());
        holder.updateTimeView.setText(item.getUpdateTime());
        // The counts come from the entry as loaded and do not change when an icon is tapped.
        holder.browserCountView.setText(String.valueOf(item.getBrowserCount()));
        holder.likeCountView.setText(String.valueOf(item.getLikeCount()));
        holder.shareCountView.setText(String.valueOf(item.getShareCount()));

        // The three sets are read from FavoriteStore on every bind; a null set is treated as not
        // marked.
        Set<String> loves = FavoriteStore.loadLoves(activity);
        if (loves != null && loves.contains(String.valueOf(item.getId()))) {
            holder.loveImage.setImageResource(R.drawable.nsd_love_p);
        } else {
            holder.loveImage.setImageResource(R.drawable.nsd_love);
        }

        Set<String> browses = FavoriteStore.loadBrowses(activity);
        if (browses != null && browses.contains(String.valueOf(item.getId()))) {
            holder.browserImage.setImageResource(R.drawable.nsd_browser_p);
        } else {
            holder.browserImage.setImageResource(R.drawable.nsd_browser);
        }

        Set<String> shares = FavoriteStore.loadShares(activity);
        if (shares != null && shares.contains(String.valueOf(item.getId()))) {
            holder.shareImage.setImageResource(R.drawable.nsd_share_p);
        } else {
            holder.shareImage.setImageResource(R.drawable.nsd_share);
        }

        // Listeners are reset on each bind so a recycled holder acts on the item now bound to it,
        // not the one it showed before.
        holder.loveImage.setOnClickListener(view -> onLoveClick(item, holder, view));
        holder.browserImage.setOnClickListener(view -> onBrowserClick(item, holder, view));
        holder.shareImage.setOnClickListener(view -> onShareClick(item, holder, view));

        // Loading into the ImageView replaces any earlier Glide request on that view, so a
        // recycled row does not receive the previous item's image.
        Glide.with(KidsApplication.instance).load(item.getImageUrl()).into(holder.itemImage);

        holder.itemImage.setOnClickListener(view -> onItemClick(item, view));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nsd_main_item_rv_water_fall, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Clears first, so null or empty input leaves an empty list; notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void replaceItems(List<ArticleMain> newItems) {
        items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the image rendered in shareItem once Glide has delivered the entry's bitmap.
     */
    public interface ShareBitmapListener {
        void onShareBitmap(Bitmap bitmap);
    }

    /**
     * Finds each child view once at creation, so onBindViewHolder only sets content.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView titleView;
        TextView introView;
        TextView userNameView;
        TextView updateTimeView;
        TextView browserCountView;
        TextView shareCountView;
        TextView likeCountView;

        ImageView browserImage;
        ImageView loveImage;
        ImageView shareImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.iv_item_water_fall);
            titleView = itemView.findViewById(R.id.titleTv);
            introView = itemView.findViewById(R.id.info);
            userNameView = itemView.findViewById(R.id.useLogo);
            updateTimeView = itemView.findViewById(R.id.udpateTime);
            browserCountView = itemView.findViewById(R.id.browserCount);
            shareCountView = itemView.findViewById(R.id.shareCount);
            likeCountView = itemView.findViewById(R.id.likeCount);

            browserImage = itemView.findViewById(R.id.browserImg);
            loveImage = itemView.findViewById(R.id.loveImg);
            shareImage = itemView.findViewById(R.id.shareImg);
        }
    }
}
