/*
 * Shows the video pages of one book as a shelf and opens the player from the tapped page. onCreate
 * reads the book id, title and title color from the intent, styles the title bar with the stored
 * shelf skin, connects a BookshelfAdapter to the list and loads the book detail; pull-to-refresh
 * repeats the load. A successful response replaces the pages list with the pages that have a video
 * URL and hands it to the adapter with a column count chosen from the screen width. A tap turns
 * the tapped page and every page after it into episodes for VideoBookPlayerActivity.
 */
package com.renriren.book.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookDetailOut;
import com.renriren.book.network.dto.AppBookPageOut;
import com.renriren.book.shelf.ShelfImages;
import com.renriren.book.shelf.ShelfSkin;
import com.renriren.book.shelf.ShelfSkinStore;
import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class VideoBookshelfActivity extends BaseActivity {

    private static final String bookIdExtra = "extra_book_id";
    private static final String bookTitleExtra = "extra_book_title";
    private static final String titleColorExtra = "extra_title_color";

    private long bookId;
    private String bookTitle;
    private int titleColor;

    private ImageView ivNavBg;
    private ImageButton btnClose;
    private TextView tvTitle;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerVideoBooks;

    private BookshelfAdapter adapter;
    /**
     * The filtered pages last loaded; openPlayer searches it for the tapped page, and the adapter
     * shows the same page objects.
     */
    private final List<AppBookPageOut> pages = new ArrayList<AppBookPageOut>();

    /**
     * 兼容旧入口，忽略多余的样式参数。
     */
    @Deprecated
    public static void startLegacy(Context context, long bookId, String bookTitle, int titleColor, boolean classicStyle) {
        // Older entry point; classicStyle is ignored.
        startActivity(context, bookId, bookTitle, titleColor);
    }

    public static void startActivity(Context context, long bookId, String bookTitle, int titleColor) {
        Intent intent = new Intent(context, VideoBookshelfActivity.class);
        intent.putExtra(bookIdExtra, bookId);
        intent.putExtra(bookTitleExtra, bookTitle);
        intent.putExtra(titleColorExtra, titleColor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_bookshelf);

        Intent intent = getIntent();
        bookId = intent.getLongExtra(bookIdExtra, 0L);
        bookTitle = intent.getStringExtra(bookTitleExtra);
        // Defaults to opaque white when the caller sets no color.
        titleColor = intent.getIntExtra(titleColorExtra, 0xFFFFFFFF);

        bindViews();
        applyTitleStyle();
        setupList();

        // Shows the spinner for the first load; both callbacks of loadBookDetail turn it off.
        swipeRefresh.setRefreshing(true);
        loadBookDetail();

        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u89c6\u9891\u4e66\u67b6");
    }

    private void bindViews() {
        ivNavBg = findViewById(R.id.ivNavBg);
        btnClose = findViewById(R.id.btnClose);
        tvTitle = findViewById(R.id.tvTitle);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerVideoBooks = findViewById(R.id.recyclerVideoBooks);
    }

    private void applyTitleStyle() {
        // A null title falls back to a fixed label.
        String title = bookTitle == null ? "\u89c6\u9891\u7ed8\u672c" : bookTitle;
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);

        btnClose.setOnClickListener(this::onCloseClicked);

        // 应用皮肤背景
        ShelfSkin skin = ShelfSkinStore.loadSkin(this);
        Drawable navBg = ShelfImages.loadDrawable(this, skin.navFile);
        // The nav background is set only when the skin's file loads; the close icon is then tinted
        // with the skin's title text color, not the color from the intent.
        if (navBg != null) {
            ivNavBg.setBackground(navBg);
        }

        // 返回按钮染色
        ImageViewCompat.setImageTintList(btnClose,
                ColorStateList.valueOf(skin.titleTextColor));
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void setupList() {
        // The skin is read here as well as in applyTitleStyle; the adapter uses it for the row
        // boards.
        ShelfSkin skin = ShelfSkinStore.loadSkin(this);
        recyclerVideoBooks.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BookshelfAdapter(this, skin, page -> openPlayer(page));
        recyclerVideoBooks.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        );
        swipeRefresh.setOnRefreshListener(this::loadBookDetail);
    }

    /**
     * Below 700 dp wide the shelf shows one cell per row, otherwise two: 600 gives 1 and 960 gives
     * 2. It is read at each load, so a refresh after a width change uses the new count.
     */
    private int columnCount() {
        int widthDp = getResources().getConfiguration().screenWidthDp;
        return widthDp < 700f ? 1 : 2;
    }

    private void loadBookDetail() {
        Call<ApiResponse<AppBookDetailOut>> call = ApiClient.getService().getBookDetail(bookId);
        call.enqueue(new Callback<ApiResponse<AppBookDetailOut>>() {
            @Override
            public void onResponse(Call<ApiResponse<AppBookDetailOut>> call,
                                   Response<ApiResponse<AppBookDetailOut>> response) {
                // The spinner stops on any response, even one that is then ignored.
                swipeRefresh.setRefreshing(false);
                // On an HTTP or API failure the method returns before clearing pages, so the
                // previous list stays on screen.
                if (!response.isSuccessful()) {
                    return;
                }

                ApiResponse<AppBookDetailOut> body = response.body();
                if (body == null || !body.isSuccess()) {
                    return;
                }

                AppBookDetailOut data = body.getData();
                pages.clear();

                if (data != null && data.getPages() != null) {
                    for (AppBookPageOut page : data.getPages()) {
                        if (page == null) {
                            continue;
                        }
                        // Pages without a video URL are left out, so every shown page can be
                        // played.
                        if (page.getVideoUrl() == null || page.getVideoUrl().trim().isEmpty()) {
                            continue;
                        }
                        pages.add(page);
                    }
                }

                // The adapter copies the list, so a later clear of pages does not change the rows
                // until the next setPages.
                adapter.setPages(pages, columnCount());
            }

            @Override
            public void onFailure(Call<ApiResponse<AppBookDetailOut>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void openPlayer(AppBookPageOut clicked) {
        if (clicked == null) {
            return;
        }

        // The tapped object comes from the adapter, which holds the same page objects, so it is
        // normally found; if not, playback starts from the first page.
        int startIndex = pages.indexOf(clicked);
        if (startIndex < 0) {
            startIndex = 0;
        }

        ArrayList<VideoEpisode> episodes = new ArrayList<VideoEpisode>();
        // Episodes run from the tapped page to the end: with pages A, B, C and a tap on B, the
        // player gets B then C and closes after C.
        for (int i = startIndex; i < pages.size(); i++) {
            AppBookPageOut p = pages.get(i);
            if (p != null && p.getVideoUrl() != null && !p.getVideoUrl().trim().isEmpty()) {
                episodes.add(new VideoEpisode(p.getPageIndex(), p.getDisplayImage(), p.getVideoUrl()));
            }
        }
        // Without a playable page, no player is opened.
        if (episodes.isEmpty()) {
            return;
        }

        VideoBookPlayerActivity.startPlayer(this, bookId, bookTitle, episodes);
    }
}
