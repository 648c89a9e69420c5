/*
 * Shows a bookshelf in a RecyclerView where each item is one shelf row with a fixed number of book
 * slots. setBooks splits the book list into ShelfRow chunks of `columns` books and pads it with
 * null slots up to a minimum count. onBindViewHolder draws the skin's board images and then fills
 * each slot. ensureBookViews builds the slot views again only when the column count changes. On
 * tablets, rows get a fixed height and slots get larger sizes. Tapping a book reports a view,
 * checks VIP access, records reading history and opens the video or reader screen. A long press is
 * passed to an optional listener.
 */
package com.renriren.book.shelf;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookListItem;
import com.renriren.book.parent.VipGate;
import com.renriren.book.reader.BookReaderActivity;
import com.renriren.book.video.VideoBookshelfActivity;
import com.renriren.book.widget.BookCover3DImageView;
import com.renriren.dance.vip.AnimalVipGate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.ClickEffectListener;

public class ShelfAdapter extends RecyclerView.Adapter<ShelfAdapter.ShelfRowHolder> {

    public interface OnBookLongPressListener {
        void onBookLongPress(@NonNull AppBookListItem book);
    }

    /**
     * Must be an Activity: bindBooks casts it, and it builds the ClickEffectListener from it at
     * bind time.
     */
    private final Context context;
    private final List<ShelfRow> rows = new ArrayList<>();
    private ShelfSkin skin;
    /**
     * Column count used by ensureBookViews; setBooks keeps it at 2 or more.
     */
    private int columns = 3;
    private OnBookLongPressListener longPressListener;
    private final boolean isTablet;
    /**
     * Applied only when isTablet is true.
     */
    private final int rowHeight;

    public ShelfAdapter(Context context, ShelfSkin skin) {
        this.context = context;
        this.skin = skin;
        // Counts as a tablet when the smallest screen side is at least 600dp.
        this.isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        float screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        float targetDp = screenWidthDp * 0.34f;
        // Row height is 34% of the screen width, clamped to 190–220dp. A 600dp-wide screen gives
        // 204dp, 800dp gives 272dp clamped to 220dp, and 500dp gives 170dp raised to 190dp.
        targetDp = Math.max(190f, Math.min(220f, targetDp));
        this.rowHeight = dpToPx(targetDp);
    }

    @NonNull
    @Override
    public ShelfRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shelf_row, parent, false);
        // Phones keep the row height from the layout file.
        if (isTablet) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = rowHeight;
            view.setLayoutParams(lp);
        }
        return new ShelfRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShelfRowHolder holder, int position) {
        ShelfRow row = rows.get(position);
        bindSkin(holder, row);
        bindBooks(holder, row);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public void setBooks(List<AppBookListItem> books, int columns) {
        this.columns = columns < 2 ? 2 : columns;
        List<AppBookListItem> data = new ArrayList<>();
        if (books != null) data.addAll(books);
        // Pads with null slots so the shelf shows at least 8 slots on phones, or 6 full rows on
        // tablets.
        int minCount = isTablet ? this.columns * 6 : 8;
        while (data.size() < minCount) data.add(null);
        rows.clear();
        int size = data.size();
        // Example: on a phone with 3 columns and 5 books, the list is padded to 8 and gives rows
        // [0..2], [3..5] and a last row of only 2 entries. bindBooks treats the missing third slot
        // like a null and hides it.
        for (int i = 0; i < size; i += this.columns) {
            List<AppBookListItem> rowBooks = data.subList(i, Math.min(i + this.columns, size));
            boolean firstRow = i == 0;
            // subList is a view backed by data, so it is copied into its own list before being
            // stored.
            rows.add(new ShelfRow(new ArrayList<>(rowBooks), firstRow));
        }
        // Refreshes the whole list because the row count and the row contents can change together.
        notifyDataSetChanged();
    }

    public void setLongPressListener(OnBookLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setSkin(ShelfSkin skin) {
        // The same instance means nothing needs redrawing, so the full rebind is skipped.
        if (this.skin == skin) return;
        this.skin = skin;
        notifyDataSetChanged();
    }

    private void bindSkin(ShelfRowHolder holder, ShelfRow row) {
        // Without a skin, the board images keep whatever they already show.
        if (skin == null) return;
        String center;
        String left;
        String right;
        // Every row, the first one included, uses the skin's row1 files.
        center = skin.row1CenterFile;
        left = skin.row1LeftFile;
        right = skin.row1RightFile;
        holder.coverCenter.setImageDrawable(ShelfImages.loadDrawable(context, center));
        holder.coverLeft.setImageDrawable(ShelfImages.loadDrawable(context, left));
        holder.coverRight.setImageDrawable(ShelfImages.loadDrawable(context, right));

    }

    @Override
    public void onViewRecycled(@NonNull ShelfRowHolder holder) {
        // Cancels pending cover loads so a finished request cannot land in a holder that now shows
        // another row.
        for (BookItemHolder bookHolder : holder.bookHolders) {
            Glide.with(bookHolder.cover).clear(bookHolder.cover);
        }
        super.onViewRecycled(holder);
    }

    private void bindBooks(ShelfRowHolder holder, ShelfRow row) {
        // Must run first so bookHolders has exactly `columns` entries before the slots are
        // indexed.
        ensureBookViews(holder);
        for (int i = 0; i < holder.bookHolders.size(); i++) {
            BookItemHolder bookHolder = holder.bookHolders.get(i);
            View item = bookHolder.root;
            AppBookListItem book = i < row.books.size() ? row.books.get(i) : null;
            // Holders are reused, so listeners left from a previous book are removed before the
            // new one is bound.
            item.setOnClickListener(null);
            item.setOnLongClickListener(null);
            if (book == null) {
                // Clearing the Glide request stops an earlier load from replacing the placeholder
                // on this empty slot.
                Glide.with(bookHolder.cover).clear(bookHolder.cover);
                bookHolder.cover.setImageResource(R.drawable.default_picture);
                bookHolder.vipTag.setVisibility(View.GONE);
                bookHolder.playOverlay.setVisibility(View.GONE);
                bookHolder.title.setText("");
                // INVISIBLE keeps the slot's space, unlike GONE, so the remaining books stay in
                // their columns.
                item.setVisibility(View.INVISIBLE);
                continue;
            }
            if (bookHolder.vipTag != null) bookHolder.vipTag.setVisibility(book.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            item.setVisibility(View.VISIBLE);
            // The lambda captures this book. onBookLongPress returns true only when a listener is
            // set, which marks the long press as consumed.
            item.setOnLongClickListener(v -> onBookLongPress(book, v));
            if (book.isVideoSeries()) {
                bookHolder.playOverlay.setVisibility(View.VISIBLE);
            } else {
                bookHolder.playOverlay.setVisibility(View.GONE);
            }
            bookHolder.title.setText(book.getTitle());
            // thumbnail(0.18f) first shows an 18%-size version of the same image, then cross-fades
            // to the full image over 160 ms.
            Glide.with(bookHolder.cover)
                    .load(book.getCoverImageUrl())
                    .placeholder(R.drawable.default_picture)
                    .error(R.drawable.default_picture)
                    .thumbnail(0.18f)
                    .transition(DrawableTransitionOptions.withCrossFade(160))
                    .into(bookHolder.cover);
            item.setOnClickListener(new ClickEffectListener((Activity) context) {
                @Override
                public void onEffectClick(View v) {
                    // Reported on every tap, before any VIP check, so taps that end at the unlock
                    // screen are counted too.
                    reportView(book.getId());
                    Activity activity = (Activity) context;
                    boolean requiresVip = book.getIsVip() == 1;
                    // On the bookshelf screen, a locked VIP book shows the unlock transition with
                    // the cover's current drawable and goes no further. On other activities, the
                    // VipGate calls below decide.
                    if (requiresVip && activity instanceof BookshelfActivity && !AnimalVipGate.hasVipAccess(activity)) {
                        ((BookshelfActivity) activity).showUnlockTransition(book, bookHolder.cover.getDrawable());
                        return;
                    }
                    if (book.isVideoSeries()) {
                        // History is recorded only inside the callback, that is, once the gate
                        // lets the book open. skin is read at click time, so the colour from the
                        // latest setSkin is passed on.
                        VipGate.requireVipOrRunDefault(activity, requiresVip, () -> {
                            BookReadHistory.addToReadHistory(context, book);
                            boolean isVip = book.getIsVip() == 1;
                            VideoBookshelfActivity.startLegacy(context, book.getId(), book.getTitle(), skin.titleTextColor, isVip);
                        });
                    } else {
                        VipGate.requireVipOrRun(activity, requiresVip, () -> {
                            BookReadHistory.addToReadHistory(context, book);
                            BookReaderActivity.start4(context, book.getId(), skin.titleTextColor);
                        });
                    }
                }
            });
        }
    }

    private void ensureBookViews(ShelfRowHolder holder) {
        // boundColumns starts at 0, so the first bind always builds the slot views; later binds
        // rebuild them only after the column count changes.
        if (holder.boundColumns == columns && holder.bookHolders.size() == columns) return;
        // Pending loads on the views about to be removed are cancelled first.
        for (BookItemHolder bookHolder : holder.bookHolders) {
            Glide.with(bookHolder.cover).clear(bookHolder.cover);
        }
        holder.bookHolders.clear();
        holder.booksLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < columns; i++) {
            View item = inflater.inflate(R.layout.item_book_in_row, holder.booksLayout, false);
            BookItemHolder bookHolder = new BookItemHolder(item);
            if (isTablet) {
                LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) item.getLayoutParams();
                // Slot height is the row height minus 24dp, but never below 150dp; a 220dp row
                // gives 196dp.
                int coverTarget = Math.max(dpToPx(150f), rowHeight - dpToPx(24f));
                itemLp.height = coverTarget;
                itemLp.leftMargin = dpToPx(7f);
                itemLp.rightMargin = dpToPx(7f);
                item.setLayoutParams(itemLp);

                ViewGroup.LayoutParams coverLp = bookHolder.cover.getLayoutParams();
                // The cover fills the fixed slot height instead of keeping its layout height.
                coverLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bookHolder.cover.setLayoutParams(coverLp);

                bookHolder.vipTag.setTextSize(12f);
                bookHolder.vipTag.setMinWidth(dpToPx(57f));
                ViewGroup.LayoutParams vipLp = bookHolder.vipTag.getLayoutParams();
                vipLp.height = dpToPx(28f);
                bookHolder.vipTag.setLayoutParams(vipLp);

                bookHolder.title.setTextSize(15f);

                ViewGroup.LayoutParams playLp = bookHolder.playOverlay.getLayoutParams();
                playLp.width = dpToPx(56f);
                playLp.height = dpToPx(56f);
                bookHolder.playOverlay.setLayoutParams(playLp);
            }
            holder.booksLayout.addView(item);
            holder.bookHolders.add(bookHolder);
        }
        holder.boundColumns = columns;
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel at the device density; for example, 112dp at density 2.0
        // gives 224px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private boolean onBookLongPress(AppBookListItem book, View v) {
        if (longPressListener != null) {
            longPressListener.onBookLongPress(book);
            return true;
        }
        return false;
    }

    /**
     * Inner (non-static) class so it can use the adapter's isTablet and dpToPx.
     */
    class ShelfRowHolder extends RecyclerView.ViewHolder {
        ImageView coverCenter;
        ImageView coverLeft;
        ImageView coverRight;
        LinearLayout booksLayout;
        int boundColumns;
        final List<BookItemHolder> bookHolders = new ArrayList<>();

        ShelfRowHolder(@NonNull View itemView) {
            super(itemView);
            coverCenter = itemView.findViewById(R.id.ivBoardCenter);
            coverLeft = itemView.findViewById(R.id.ivBoardLeft);
            coverRight = itemView.findViewById(R.id.ivBoardRight);
            booksLayout = itemView.findViewById(R.id.layoutBooks);

            if (isTablet) {
                // Width 0 leaves the centre board's layout width as it is; only its height is
                // stretched.
                setCoverWidth(coverCenter, 0);
                setCoverWidth(coverLeft, dpToPx(112f));
                setCoverWidth(coverRight, dpToPx(112f));

                ViewGroup.MarginLayoutParams booksLp = (ViewGroup.MarginLayoutParams) booksLayout.getLayoutParams();
                booksLp.leftMargin = dpToPx(38f);
                booksLp.rightMargin = dpToPx(38f);
                booksLayout.setLayoutParams(booksLp);

                booksLayout.setPadding(0, 0, 0, dpToPx(18f));
            }
        }

        void setCoverWidth(ImageView iv, int widthPx) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // A non-positive width keeps the existing layout width.
            if (widthPx > 0) lp.width = widthPx;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(lp);
            iv.setAdjustViewBounds(false);
        }
    }

    private final class BookItemHolder {
        final View root;
        final BookCover3DImageView cover;
        final ImageView playOverlay;
        final TextView vipTag;
        final TextView title;

        BookItemHolder(View root) {
            this.root = root;
            cover = root.findViewById(R.id.ivCover);
            // Shadow drawing is turned off for shelf covers.
            cover.setShadowEnabled(false);
            playOverlay = root.findViewById(R.id.ivPlayOverlay);
            vipTag = root.findViewById(R.id.tvVipTag);
            title = root.findViewById(R.id.tvBookTitle);
        }
    }

    // 后台上报（fire-and-forget）
	private void reportView(long bookId) {
	    // Asynchronous Retrofit call; both callbacks are empty, so the response and any failure
	    // are ignored.
	    ApiClient.getApi().reportView(bookId).enqueue(new Callback<ApiResponse<Object>>() {
	        @Override public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {}
	        @Override public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {}
	    });
	}
}
