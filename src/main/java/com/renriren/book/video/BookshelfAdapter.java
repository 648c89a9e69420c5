/*
 * Lays out a flat list of pages as shelf rows in a RecyclerView. setPages drops null pages and
 * splits the rest into fixed-width rows. Binding a row draws board images from the current skin
 * and inflates one child view per column. Taps on a cell go to the optional listener. The column
 * count set by setPages is state that bindRow also reads, so every row gets the same number of
 * cells.
 */
package com.renriren.book.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renriren.book.network.dto.AppBookPageOut;
import com.renriren.book.shelf.ShelfImages;
import com.renriren.book.shelf.ShelfSkin;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;

public class BookshelfAdapter extends RecyclerView.Adapter<BookshelfAdapter.BoardViewHolder> {

    public interface OnPageClickListener {
        void onPageSelected(AppBookPageOut page);
    }

    private final Context context;
    private final OnPageClickListener listener;
    /**
     * Mutable so setSkin can swap it; a null skin leaves the board images untouched during
     * binding.
     */
    private ShelfSkin skin;

    /**
     * Number of cells per row; it starts at 1 and each setPages call resets it, never below 1.
     */
    private int columnCount = 1;
    private final List<PageRow> rows = new ArrayList<PageRow>();

    public BookshelfAdapter(Context context, ShelfSkin skin, OnPageClickListener listener) {
        this.context = context;
        this.skin = skin;
        this.listener = listener;
    }

    public void setSkin(ShelfSkin skin) {
        this.skin = skin;
        notifyDataSetChanged();
    }

    /**
     * Copies into new lists, so the caller may clear or reuse its list afterwards without changing
     * the rows. Example: five pages with columnCount 2 give rows [0,1], [2,3], [4]; a columnCount
     * of 0 or less is treated as 1.
     */
    public void setPages(List<AppBookPageOut> pages, int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        List<AppBookPageOut> safe = new ArrayList<AppBookPageOut>();
        if (pages != null) {
            for (AppBookPageOut p : pages) {
                if (p != null) {
                    safe.add(p);
                }
            }
        }

        rows.clear();
        for (int start = 0; start < safe.size(); start += this.columnCount) {
            int end = Math.min(start + this.columnCount, safe.size());
            rows.add(new PageRow(new ArrayList<AppBookPageOut>(safe.subList(start, end))));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shelf_row, parent, false);
        return new BoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoardViewHolder holder, int position) {
        PageRow row = rows.get(position);
        bindBoardImages(holder);
        bindRow(holder, row);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Every row uses the skin's row1 left, center and right files. With no skin the method returns
     * early, so a recycled holder keeps the drawables it showed before.
     */
    private void bindBoardImages(BoardViewHolder holder) {
        if (skin == null) {
            return;
        }

        Drawable center = ShelfImages.loadDrawable(context, skin.row1CenterFile);
        Drawable left = ShelfImages.loadDrawable(context, skin.row1LeftFile);
        Drawable right = ShelfImages.loadDrawable(context, skin.row1RightFile);

        holder.centerImage.setImageDrawable(center);
        holder.leftImage.setImageDrawable(left);
        holder.rightImage.setImageDrawable(right);
    }

    private void bindRow(BoardViewHolder holder, PageRow row) {
        // Holders are recycled, so cells from a previous row are removed before this row's cells
        // are inflated.
        holder.rowLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        for (int i = 0; i < columnCount; i++) {
            View itemView = inflater.inflate(R.layout.item_book_in_row, holder.rowLayout, false);
            ImageView cover = itemView.findViewById(R.id.ivCover);
            TextView title = itemView.findViewById(R.id.tvBookTitle);
            View playOverlay = itemView.findViewById(R.id.ivPlayOverlay);

            if (playOverlay != null) {
                playOverlay.setVisibility(View.VISIBLE);
            }

            // For a short last row the spare cell is still added but INVISIBLE, which keeps its
            // space so cells line up with full rows above. For example, the single page in row [4]
            // gets one blank neighbor when columnCount is 2.
            if (i >= row.pages.size()) {
                itemView.setVisibility(View.INVISIBLE);
                holder.rowLayout.addView(itemView);
                continue;
            }

            AppBookPageOut page = row.pages.get(i);
            itemView.setVisibility(View.VISIBLE);

            String label = page.getPageText();
            // Null or blank text falls back to a label built from the zero-based page index plus
            // one, so index 0 shows as 1.
            if (label == null || label.trim().isEmpty()) {
                label = "\u7b2c " + (page.getPageIndex() + 1) + " \u96c6";
            }
            title.setText(label);

            // 加载封面图，加载前显示灰色占位
            Glide.with(context)
                    .load(page.getDisplayImage())
                    .placeholder(android.R.color.darker_gray)
                    .into(cover);

            // page is captured per cell, so each click reports the page bound to that cell.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClicked(page, v);
                }
            });

            holder.rowLayout.addView(itemView);
        }
    }

    /**
     * listener may be null, in which case taps do nothing.
     */
    private void onPageClicked(AppBookPageOut page, View v) {
        if (listener != null) {
            listener.onPageSelected(page);
        }
    }

    /**
     * Holds the board images and the container that bindRow fills; the IDs are looked up in the
     * item_shelf_row layout.
     */
    class BoardViewHolder extends RecyclerView.ViewHolder {
        final ImageView centerImage;
        final ImageView leftImage;
        final ImageView rightImage;
        final LinearLayout rowLayout;

        BoardViewHolder(@NonNull View itemView) {
            super(itemView);
            centerImage = itemView.findViewById(R.id.ivBoardCenter);
            leftImage = itemView.findViewById(R.id.ivBoardLeft);
            rightImage = itemView.findViewById(R.id.ivBoardRight);
            rowLayout = itemView.findViewById(R.id.layoutBooks);
        }
    }

    /**
     * One shelf row: up to columnCount pages, in list order.
     */
    private static class PageRow {
        final List<AppBookPageOut> pages;

        PageRow(List<AppBookPageOut> pages) {
            this.pages = pages;
        }
    }
}
