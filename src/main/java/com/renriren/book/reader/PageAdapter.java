/*
 * Shows each page of a book as a zoomable image inside a ViewPager2, loading the page's image URL
 * with Glide into a CustomTarget kept on the holder. Each holder records the stable id it was last
 * bound to, and both Glide callbacks compare against it, so a late load for an earlier page cannot
 * land on a reused view. Recycling cancels the target and clears that id. A single tap on any page
 * is forwarded to the OnPagesChangedListener, and creating the adapter resets the zoom shared by
 * every ZoomImageView to 1.0.
 */
package com.renriren.book.reader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renriren.book.network.dto.AppBookPageOut;

import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.AnimationHelper;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    /**
     * Held by reference and may be null; getItemCount then reports 0 and getItemId falls back to
     * the position.
     */
    private final List<AppBookPageOut> pages;
    /**
     * Optional; notifyListener skips the call when it is null.
     */
    private final OnPagesChangedListener listener;

    /**
     * Fired on a confirmed single tap on any bound page.
     */
    public interface OnPagesChangedListener {
        void onPagesChanged();
    }

    public PageAdapter(List<AppBookPageOut> pages, OnPagesChangedListener listener) {
        this.pages = pages;
        this.listener = listener;

        // ✅ 使用稳定 id
        setHasStableIds(true);

        // ✅ 每次新进阅读器，从 1.0 开始，不要默认放大
        ZoomImageView.resetSharedScale();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onPagesChanged();
        }
    }

    /**
     * Finds the attached ZoomImageView for an adapter position by scanning the children of the
     * RecyclerView that ViewPager2 holds as its first child. Returns null for an out-of-range
     * position, an unexpected child type, or a page that currently has no attached view.
     */
    @Nullable
    public ZoomImageView findPageView(ViewPager2 viewPager, int position) {
        if (viewPager == null) return null;
        if (position < 0 || position >= getItemCount()) return null;

        // ViewPager2 内部就是 RecyclerView
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) return null;

        RecyclerView rv = (RecyclerView) child;

        final int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = rv.getChildAt(i);
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(itemView);
            if (vh instanceof PageViewHolder) {
                int adapterPos = vh.getAdapterPosition();
                // A holder whose position is pending (NO_POSITION) is skipped, not matched.
                if (adapterPos != RecyclerView.NO_POSITION && adapterPos == position) {
                    return ((PageViewHolder) vh).pageView;
                }
            }
        }
        return null;
    }

    /**
     * Owns the page view, the in-flight Glide target and the id the holder is currently bound to.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder {
        ZoomImageView pageView;

        // Glide target（需要释放）
        CustomTarget<Bitmap> target;

        // ✅ 防止复用错页：绑定时记录 itemId
        long boundItemId = RecyclerView.NO_ID;

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            pageView = itemView.findViewById(R.id.ivPage);
        }
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        AppBookPageOut page = pages.get(position);

        // ✅ 记录绑定的稳定 id（用于 callback 校验）
        final long itemId = getItemId(position);
        holder.boundItemId = itemId;

        // ✅ 翻页时保持缩放比例
        holder.pageView.setKeepScaleBetweenPages(true);
        holder.pageView.setPageBackgroundColor(Color.BLACK);

        // ✅ 先清空旧图（避免复用时旧图残留）
        holder.pageView.setImageDrawable(null);

        // ✅ 清掉旧 target，防止 Glide 泄漏和回调错乱
        if (holder.target != null) {
            // Clearing the previous target cancels its request and makes Glide call its
            // onLoadCleared. boundItemId already holds the new id at this point, so when the ids
            // differ that stale callback returns without touching the view.
            Glide.with(holder.pageView).clear(holder.target);
            holder.target = null;
        }

        // 创建 target 并保存引用
        holder.target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // ✅ 防错页：这个 holder 如果已经被复用去绑定别的 item，就不要再 setImage
                if (holder.boundItemId != itemId) return;

                holder.pageView.setImageBitmap(resource);

                // 根据图片取背景色
                int bgColor = AnimationHelper.INSTANCE.getFirstPixel(resource);
                holder.pageView.setPageBackgroundColor(bgColor);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (holder.boundItemId != itemId) return;
                holder.pageView.setImageDrawable(placeholder);
            }
        };

        Glide.with(holder.pageView.getContext())
                .asBitmap()
                .load(page.getImageUrl())
                .placeholder(android.R.color.darker_gray)
                .into(holder.target);

        // ✅ 点击切 UI
        holder.pageView.setOnTapListener(this::notifyListener);
    }

    /**
     * Cancels the Glide request and resets boundItemId to NO_ID, so any callback still pending is
     * dropped. It also detaches the tap listener and the image before the holder is reused.
     */
    @Override
    public void onViewRecycled(@NonNull PageViewHolder holder) {
        super.onViewRecycled(holder);

        // ✅ 停止加载并释放引用（重要）
        if (holder.target != null) {
            Glide.with(holder.pageView).clear(holder.target);
            holder.target = null;
        }

        // ✅ 解绑 id + 清 UI
        holder.boundItemId = RecyclerView.NO_ID;
        holder.pageView.setOnTapListener(null);
        // A null drawable also clears ZoomImageView's stored drawable, so its fit and matrix code
        // do nothing for this view until the next bind.
        holder.pageView.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return pages == null ? 0 : pages.size();
    }

    /**
     * Uses the page's own id, or the position when that id is 0 or the position is out of range.
     * For example, a page with id 0 at position 3 gets id 3, while a page with id 57 keeps 57.
     */
    @Override
    public long getItemId(int position) {
        if (pages == null || position < 0 || position >= pages.size()) {
            return position;
        }
        AppBookPageOut p = pages.get(position);
        // id 为 0 时退回 position
        long id = p.getId();
        return id != 0 ? id : position;
    }
}
