/*
 * Binds a list of ArticleMain items to grid cells. Each thumbnail is loaded with Glide from a
 * locally saved work when PaintLocalWorkCache finds one, and from the item's image URL otherwise.
 * A tap on the thumbnail, the title or the cell goes to openArticle, which reports a browse,
 * remembers the item's key in pendingKey and starts PaintActivity. The host later calls
 * notifyPendingIfPresent or notifyPendingIndex to rebind that remembered item, so its cell can
 * show a newly saved local work. The list changes only through insertArticles and replaceArticles,
 * which also send the matching change notifications.
 */
package fennelor.kidspaint.business.colorpaint.choose.searchlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.model.ArticleMain;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.PaintLocalWorkCache;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.foundation.NetworkApi;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    /**
     * Backing list in display order; adapter positions index straight into it.
     */
    private final List<ArticleMain> articles = new ArrayList<>();
    /**
     * Set when an article is opened and cleared once its cell has been rebound; it stays set while
     * the key is not in the list, so a later call can still find it.
     */
    @Nullable private String pendingKey = null; // last viewed item key (id or imageUrl)
    private final Context context;
    private final BitmapListener listener;

    /**
     * Thumbnail width in pixels; 0 means unset, and the Glide override then falls back to a width
     * of 600.
     */
    private int thumbSize = 0;

    /**
     * Negative sizes are clamped to 0, which selects that fallback.
     */
    public void setThumbSize(int sizePx) { this.thumbSize = Math.max(0, sizePx); }


    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public ArticleAdapter(Context context, BitmapListener listener) {
        this.context = context;
        this.listener =  listener;
    }

    /**
     * Fire-and-forget browse counter: ids of 0 or below are skipped, and both the response and any
     * failure are ignored, so a network error never reaches the user.
     */
    private void reportBrowse(int id) {
        if(id<=0) return;
        NetworkApi.instance.getZjPaintNetworkService().browsercount(id).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });

    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.paint_choose_adapter_item, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  final ArticleViewHolder holder, int position) {
        // The holder may be reused from another position, so every view property this adapter sets
        // is set again on each bind.
        final ArticleMain article = articles.get(position);
        // The search list never offers delete, so the button is hidden and any earlier listener is
        // dropped.
        if (holder.deleteButton != null) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.deleteButton.setOnClickListener(null);
        }
        // hide delete button for search list
        // Use the local work if one exists
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> rb;
        String imageUrl = article.getImageUrl();
        // A local work found by id or URL takes precedence over the network image; Glide accepts
        // either a File or a URL string as the source.
        java.io.File localWork = PaintLocalWorkCache.findLocalWork(holder.itemView.getContext(), article.getId(), imageUrl);
        Object loadSource = localWork != null ? localWork : imageUrl;

        // Size the layout properly
        PaintLocalWorkCache.applyThumbnailLayout(holder.thumbnail, thumbSize);
        rb = Glide.with(holder.thumbnail.getContext()).load(loadSource);
        int targetH = PaintLocalWorkCache.calcThumbHeight(holder.thumbnail.getContext(), thumbSize);
        // Clearing the old request first stops an image still loading for the previous position
        // from landing in this reused view.
        try { Glide.with(holder.thumbnail.getContext()).clear(holder.thumbnail); } catch (Throwable ignored) {}
        holder.thumbnail.setImageDrawable(null);
        // A local work can be rewritten in place, so its key comes from buildCacheKey and both
        // caches are skipped so the newest file is always read. A network image keeps Glide's disk
        // cache, but its key includes the cache version, for example "net_<url>_ver_3", so raising
        // the version forces a reload.
        if (localWork != null) {
            rb = rb.signature(new com.bumptech.glide.signature.ObjectKey(PaintLocalWorkCache.buildCacheKey(localWork))).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        } else {
            rb = rb.signature(new com.bumptech.glide.signature.ObjectKey("net_" + imageUrl + "_ver_" + PaintLocalWorkCache.getVersion())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
        }
        // Decodes at thumbSize wide (600 when unset) and the computed height, showing
        // default_picture while loading and on error.
        rb = rb.fitCenter().override(thumbSize>0?thumbSize:600, targetH).placeholder(R.drawable.default_picture).error(R.drawable.default_picture);
        rb.into(holder.thumbnail);


        View.OnClickListener clickListener;
        // Both branches end in openArticle; only an Activity context gets the ClickEffectListener
        // wrapper.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            clickListener = new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(View v) {
                    openArticle(article);
                }
            };
        } else {
            clickListener = v -> onItemClick(article, v);
        }

        // The same listener goes on the thumbnail, the title and the whole cell, so a tap anywhere
        // opens the article.
        holder.thumbnail.setOnClickListener(clickListener);

        holder.titleText.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Builds the key used by pendingKey. A positive id gives "id:42"; otherwise the URL gives
     * "url:<url>"; with neither it returns null. The prefixes keep an id key from matching a URL
     * key.
     */
    private String keyOf(ArticleMain a) {
        if (a == null) return null;
        if (a.getId() > 0) return "id:" + a.getId();
        String url = a.getImageUrl();
        return url != null ? "url:" + url : null;
    }

    /**
     * Linear scan that returns the first position whose key matches, or -1 for a null or absent
     * key.
     */
    private int indexOfKey(String key) {
        if (key == null) return -1;
        for (int i = 0; i < articles.size(); i++) {
            if (key.equals(keyOf(articles.get(i)))) return i;
        }
        return -1;
    }

    /**
     * Drops the pending image request, the drawable and every click listener, so a recycled view
     * keeps no reference to its old article.
     */
    @Override
    public void onViewRecycled(@NonNull ArticleViewHolder holder) {
        super.onViewRecycled(holder);
        try { Glide.with(holder.thumbnail.getContext()).clear(holder.thumbnail); } catch (Throwable ignored) {}
        holder.thumbnail.setImageDrawable(null);
        if (holder.titleText != null) { holder.titleText.setText(""); holder.titleText.setVisibility(View.VISIBLE); }
        if (holder.deleteButton != null) { holder.deleteButton.setVisibility(View.GONE); holder.deleteButton.setOnClickListener(null); }
        holder.itemView.setOnClickListener(null);
        holder.thumbnail.setOnClickListener(null);
        holder.titleText.setOnClickListener(null);
    }

    private void onItemClick(ArticleMain article, View view) {
        openArticle(article);
    }

    private void rememberKey(ArticleMain article) {
        this.pendingKey = keyOf(article);
    }


    /**
     * Rejects an article with no image URL before doing anything else. After that it counts the
     * browse and remembers the key, even if the second check below still fails.
     */
    private void openArticle(ArticleMain article) {
        if (article == null) return;
        String image = article.getImageUrl();
        if (android.text.TextUtils.isEmpty(image)) {
            Toast.makeText(context, "作品图片异常", Toast.LENGTH_SHORT).show();
            return;
        }
        reportBrowse(article.getId());
        rememberKey(article);
        java.io.File local = fennelor.kidspaint.business.colorpaint.choose.PaintLocalWorkCache.findLocalWork(context, article.getId(), image);
        // Mode 0 passes the image URL; mode -2 passes the base name of a valid local work file
        // instead.
        int sourceMode = 0;
        String sourceValue = image;
        if (local!=null && PaintLocalWorkCache.isValidWork(local)) {
            sourceMode = -2;
            sourceValue = PaintLocalWorkCache.fileBaseName(local);
        }
        // Catches an empty base name from a local work.
        if (android.text.TextUtils.isEmpty(sourceValue)) {
            Toast.makeText(context, "作品数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        fennelor.kidspaint.business.colorpaint.PaintActivity.startForPaint(context, sourceValue, sourceMode, article.getId());
    }

    /**
     * Rebinds the remembered item and clears the key when it is in the list. It returns false and
     * keeps the key when the item is not loaded yet.
     */
    public boolean notifyPendingIfPresent() {
        if (pendingKey == null) return false;
        int idx = indexOfKey(pendingKey);
        if (idx >= 0) {
            notifyItemChanged(idx);
            pendingKey = null;
            return true;
        }
        return false;
    }

    /**
     * Same as notifyPendingIfPresent, but returns the rebound position, or -1.
     */
    public int notifyPendingIndex() {
        if (pendingKey == null) return -1;
        int idx = indexOfKey(pendingKey);
        if (idx >= 0) {
            notifyItemChanged(idx);
            pendingKey = null;
            return idx;
        }
        return -1;
    }

    /**
     * Null or empty input is a no-op. The position is clamped into the list: with 10 items, 25
     * becomes 10 (append) and -3 becomes 0.
     */
    public void insertArticles(int targetPos, List<ArticleMain> items) {
        if (items == null || items.isEmpty()) return;
        int safePos = Math.max(0, Math.min(targetPos, articles.size()));
        articles.addAll(safePos, items);
        notifyItemRangeInserted(safePos, items.size());
    }
    /**
     * A null list leaves the adapter empty; every cell is rebound through notifyDataSetChanged.
     */
    public void replaceArticles(List<ArticleMain> items) {
        articles.clear();
        if (items != null && !items.isEmpty()) {
            articles.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }
    public int getArticleCount() {
        return articles.size();
    }

    /**
     * Holds the cell's thumbnail, title and delete views, looked up once when the holder is
     * created.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView titleText;
        TextView deleteButton;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_item_water_fall);
            titleText = itemView.findViewById(R.id.titleTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
        }
    }



}
