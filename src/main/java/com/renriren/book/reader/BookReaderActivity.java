/*
 * Runs a picture-book reader: it fetches a book by id, shows its pages in a ViewPager2, and plays
 * each page's mp3 audio. When audio ends, or after a fixed delay on silent pages, it moves to the
 * next page. At the last page, VIP users get a server-picked next book; other users see a dialog
 * of other books. A non-VIP user reading a VIP book is stopped at a fixed page and offered an
 * unlock dialog. The methods share the flags autoPlaying, pageIndex, finished, nextBookScheduled
 * and loadingNextBook, and several of them check these flags before doing anything. The Retrofit
 * callbacks and posted runnables all change this state on the main thread.
 */
package com.renriren.book.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookDetailOut;
import com.renriren.book.network.dto.AppBookPageOut;
import com.renriren.book.parent.ParentCenterPrefs;
import com.renriren.book.parent.VipGate;
import com.renriren.book.parent.VipUnlockDialog;
import com.renriren.book.shelf.BookReadHistory;
import com.renriren.book.widget.RandomVipBooksDialog;
import com.renriren.track.Tracker;

import app.usage.UsageTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import audio.AudioCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.usage.UsageDimension;

public class BookReaderActivity extends BaseActivity {
    /**
     * Intent extra keys: start4 writes them, and onCreate and onNewIntent read them.
     */
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_THEME_COLOR = "extra_theme_color";

    // editable config
    private static final long AUTO_ADVANCE_DELAY_MS = 5000L; // 自动翻页间隔
    /**
     * Wait between a next book loading and its first page's audio. onResume re-posts the pending
     * task with the full delay.
     */
    private static final long NEXT_BOOK_DELAY_MS = 6000L; // 续播前的缓冲时长
    /**
     * Zero-based page index. With 4, indexes 0 to 3 stay open, and selecting index 4 or later
     * triggers the lock. A jump to index 6, for example, is pulled back to 4.
     */
    private static final int VIP_PAGE_LIMIT = 4; // 非VIP等4页锁屏

    private LinearLayout autoPlayLayout;
    private ViewPager2 viewPager;
    private View loadingView;
    private TextView loadingText;
    private View topBar;
    private View bottomBar;
    private TextView titleView;
    private ImageButton zoomInButton;
    private ImageButton zoomOutButton;
    private ImageButton autoPlayButton;
    private ImageButton closeButton;
    private ImageButton orientationButton;
    /**
     * Drives the fake-drag scroll in goToPage. It is non-null only while that animation runs, so
     * cancelAnimations can stop it.
     */
    private ValueAnimator scrollAnimator;
    /**
     * Kept so setupPager can unregister the previous book's callback before it registers a new
     * one; otherwise the callbacks would pile up.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * At most one player at a time. playAudio releases the old one before creating another, and
     * onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Created on first use in showExitDialog and set to null once a book is picked from it.
     */
    private RandomVipBooksDialog vipBooksDialog;
    private long bookId;
    private int themeColor;
    /**
     * Landscape unless saved state says otherwise; onConfigurationChanged keeps it in step with
     * the real orientation.
     */
    private boolean landscape = true;

    /**
     * Ids handed to the random-books dialog, built up without duplicates each time the exit dialog
     * opens.
     */
    private final ArrayList<Long> excludedBookIds = new ArrayList<>();
    /**
     * Ids sent with getNextBook. loadBook adds the first book only while the list is empty, and
     * loadNextBook adds each book it receives.
     */
    private final ArrayList<Long> playedBookIds = new ArrayList<>();

    /**
     * Set while a next-book request is in flight, so a second call to loadNextBook returns at
     * once.
     */
    private boolean loadingNextBook = false;
    /**
     * Set by showVipLock. It blocks restoreBottomBar, loadNextBook and repeat lock dialogs.
     * onResume clears it once the book is no longer locked, and onNewIntent clears it too.
     */
    private boolean finished = false;
    /**
     * Records whether auto play was on when the lock appeared, so onResume can restart it after an
     * unlock.
     */
    private boolean resumeAutoPlay = false;

    private AppBookDetailOut currentBook;
    private List<AppBookPageOut> pages = new ArrayList<>();

    /**
     * Mirrors whether the bars are shown; setControlsVisible returns early when asked for the
     * state it already has.
     */
    private boolean controlsVisible = true;
    private boolean autoPlaying = false;
    private int pageIndex = 0;
    /**
     * Local copy of the zoom factor. It is re-read from ZoomImageView.getSharedScale before each
     * change, because the page view can change the shared scale itself.
     */
    private float zoomScale = 1f;

    /**
     * Makes reportPlay fire once per book. It is reset whenever a different book is loaded.
     */
    private boolean playReported = false;

    /**
     * Together with pausedPageIndex, lets playCurrentPage resume the existing player only on the
     * page where it was paused. pausedPageIndex is -1 when no pause is recorded.
     */
    private boolean mediaPaused = false;
    private int pausedPageIndex = -1;

    /**
     * 手动开始播放后隐藏控制栏的延时
     */
    private static final long AUTO_HIDE_CONTROLS_DELAY_MS = 1000L;
    /**
     * Pending timeout, posted on topBar, that advances a page with no playable audio.
     */
    private Runnable autoAdvanceTask = null;
    /**
     * True from a next book's arrival until its delayed start runs. It stops onPageSelected from
     * starting audio when the pager is reset to page 0.
     */
    private boolean nextBookScheduled = false;
    /**
     * Delayed start for a freshly loaded next book, posted on viewPager.
     */
    private Runnable nextBookTask = null;

    /**
     * Requests the orientation first, then binds views and listeners. A missing or non-positive
     * book id shows a toast and finishes; otherwise it shows the spinner and starts the detail
     * request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reader);

        // A fresh start always opens in landscape; a recreated activity reuses the saved flag.
        if (savedInstanceState == null) {
            landscape = true;
        } else {
            landscape = savedInstanceState.getBoolean("key_orientation_landscape", true);
        }
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A missing extra yields 0, which fails the bookId check below.
        bookId = getIntent().getLongExtra(EXTRA_BOOK_ID, 0L);
        themeColor = getIntent().getIntExtra(EXTRA_THEME_COLOR, Color.YELLOW);
        bindViews();
        // Raises the bars above the pager so they are drawn on top of it.
        topBar.bringToFront();
        bottomBar.bringToFront();
        bottomBar.setClickable(true);
        bottomBar.setFocusable(true);

        bindClickListeners();

        if (bookId <= 0L) {
            Toast.makeText(this, "绘本信息有误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setLoading(true, null);
        loadBook();
        updateOrientationIcon();
        Tracker.track("0002", "绘本故事", "普通开始");
    }

    private void bindViews() {
        loadingText = findViewById(R.id.tvLoadingText);
        autoPlayLayout = findViewById(R.id.layoutAutoPlay);
        viewPager = findViewById(R.id.viewPager);
        loadingView = findViewById(R.id.layoutLoading);
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        titleView = findViewById(R.id.tvTitle);
        zoomInButton = findViewById(R.id.btnZoomIn);
        zoomOutButton = findViewById(R.id.btnZoomOut);
        autoPlayButton = findViewById(R.id.btnAutoPlay);
        closeButton = findViewById(R.id.btnClose);
        orientationButton = findViewById(R.id.btnOrientation);
    }

    /**
     * The bottom bar is dimmed to 0.6 alpha and disabled while the request runs; both the success
     * and the failure callback re-enable it.
     */
    private void loadBook() {
        bottomBar.setEnabled(false);
        bottomBar.setAlpha(0.6f);
        ApiClient.getApi().getBookDetail(bookId).enqueue(new Callback<ApiResponse<AppBookDetailOut>>() {
            @Override
            public void onResponse(Call<ApiResponse<AppBookDetailOut>> call, Response<ApiResponse<AppBookDetailOut>> response) {
                setLoading(false, null);
                // A failed HTTP status, a missing body, a business failure or null data all take
                // the same path: a toast and finish().
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess() || response.body().getData() == null) {
                    showLoadError();
                    return;
                }
                currentBook = response.body().getData();
                // A book with null pages gets an empty list, so playCurrentPage and
                // scheduleAutoAdvance return early instead of indexing into it.
                pages = currentBook.getPages() != null ? currentBook.getPages() : new ArrayList<>();
                titleView.setText(currentBook.getTitle());
                setupPager();
                // 记录已播放的书籍
                if (playedBookIds.isEmpty()) {
                    playedBookIds.add(bookId);
                }

                // Auto play is on by default for every loaded book.
                autoPlaying = true;
                refreshPlayState();
                restoreBottomBar();

                // The reset and the posted start let the pager handle the new adapter and select
                // page 0 before audio begins.
                pageIndex = 0;
                viewPager.setCurrentItem(0, false);
                viewPager.post(this::startPlaybackAfterLoad);

                updateZoomButtons();

                showAutoPlayPanel();

                // 书籍信息加载完后恢复底栏
                bottomBar.setEnabled(true);
                bottomBar.setAlpha(1.0f);
            }

            @Override
            public void onFailure(Call<ApiResponse<AppBookDetailOut>> call, Throwable t) {
                setLoading(false, null);
                showLoadError();
                bottomBar.setEnabled(true);
                bottomBar.setAlpha(1.0f);
            }

            // Starts page 0's audio, hides the bars after 800 ms with a second hide queued by
            // scheduleHideControls, and reports the play once.
            private void startPlaybackAfterLoad() {
                if (autoPlaying) {
                    playCurrentPage();
                    topBar.postDelayed(this::hideControlsNow, 800L);
                    scheduleHideControls();
                    reportPlayback();
                }
            }

            private void hideControlsNow() {
                BookReaderActivity.this.setControlsVisible(false, true);
            }
        });
    }

    /**
     * Builds a fresh adapter for the current pages list, with onReadingEnd as its callback. An
     * offscreen limit of 1 keeps the pages on either side of the current one alive.
     */
    private void setupPager() {
        PageAdapter adapter = new PageAdapter(pages, this::onReadingEnd);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer((page, position) -> applyPageTransform(page, position));

        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Every page change syncs pageIndex and the zoom with the shared scale, then either
            // locks the reader or plays the new page.
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                zoomScale = ZoomImageView.getSharedScale();
                applyZoom();
                updateZoomButtons();
                showAutoPlayPanel();
                if (isVipLocked() && position >= VIP_PAGE_LIMIT) {
                    // Forces pageIndex by hand. setCurrentItem then selects the limit page again,
                    // and that nested showVipLock call returns early because finished is already
                    // set.
                    if (position != VIP_PAGE_LIMIT) {
                        viewPager.setCurrentItem(VIP_PAGE_LIMIT, false);
                        pageIndex = VIP_PAGE_LIMIT;
                    }
                    showVipLock();
                } else if (autoPlaying && !nextBookScheduled) {
                    playCurrentPage();
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new ClickEffectListener(BookReaderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "绘本故事", "普通退出");
                showExitDialog("close");
            }
        });
        // Each tap adds 0.5 to the shared scale, capped at 10. For example, 9.8 becomes 10, and
        // after that the button is disabled.
        zoomInButton.setOnClickListener(new ClickEffectListener(BookReaderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "绘本故事", "普通放大");
                zoomScale = ZoomImageView.getSharedScale();
                if (zoomScale < 10f) {
                    zoomScale = Math.min(10f, zoomScale + 0.5f);
                    applyZoom();
                }
                updateZoomButtons();
            }
        });
        // Zoom out goes straight back to 1 in a single step, not in 0.5 steps.
        zoomOutButton.setOnClickListener(new ClickEffectListener(BookReaderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "绘本故事", "普通缩小");
                zoomScale = 1.0f;
                applyZoom();
                updateZoomButtons();
            }
        });
        // Toggles auto play. Starting plays the current page and hides the bars after 1 s, with a
        // second hide at 3 s. Stopping pauses the player so the same page can resume from where it
        // stopped.
        autoPlayButton.setOnClickListener(new ClickEffectListener(BookReaderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                if (!autoPlaying) {
                    Tracker.track("0002", "绘本故事", "普通播放");
                    autoPlaying = true;
                    refreshPlayState();
                    playCurrentPage();
                    topBar.postDelayed(this::hideControlsLater, AUTO_HIDE_CONTROLS_DELAY_MS);
                    scheduleHideControls();
                    reportPlayback();

                } else {
                    Tracker.track("0002", "绘本故事", "普通暂停");
                    autoPlaying = false;
                    pausePlayback();
                    cancelAutoAdvance();
                }
            }

            private void hideControlsLater() {
                BookReaderActivity.this.setControlsVisible(false, true);
            }
        });

        // Flips the flag before requesting the new orientation; onConfigurationChanged then
        // recomputes it from the configuration actually applied.
        orientationButton.setOnClickListener(new ClickEffectListener(BookReaderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "绘本故事", "横竖屏");
                landscape = !landscape;
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                updateOrientationIcon();
            }
        });

    }

    /**
     * True only when the loaded book has getIsVip() == 1 and the user is not a VIP. It is false
     * before any book has loaded.
     */
    private boolean isVipLocked() {
        if (currentBook == null) return false;
        if (currentBook.getIsVip() == 1) {
            return !ParentCenterPrefs.isVipUser(this);
        }
        return false;
    }

    /**
     * Returns early if pageIndex is outside the pages list. Any pending silent-page timer is
     * cancelled first, so a page never has both a timer and audio driving it.
     */
    private void playCurrentPage() {
        if (pages.isEmpty() || pageIndex < 0 || pageIndex >= pages.size()) return;
        cancelAutoAdvance();
        String audio = pages.get(pageIndex).getAudioUrl();
        // Only a non-empty URL containing "mp3" counts as audio. Any other page, with auto play
        // on, falls back to the 5 s timer.
        if (!TextUtils.isEmpty(audio) && audio.contains("mp3")) {
            // Resumes the paused player only if the pause happened on this same page and the
            // position is before the end.
            if (mediaPaused && mediaPlayer != null && pausedPageIndex == pageIndex) {
                try {
                    int duration = mediaPlayer.getDuration();
                    int current = mediaPlayer.getCurrentPosition();
                    // An unknown duration, or a position at or past the end, falls through to a
                    // fresh start.
                    if (duration > 0 && current < duration) {
                        mediaPlayer.start();
                        mediaPaused = false;
                        refreshPlayState();
                        return;
                    }
                } catch (IllegalStateException ignored) {
                }
            }
            // Fresh playback: stop the old audio, start the new one, and report the play (a no-op
            // after the first report for this book).
            stopAudio();
            playAudio(audio, this::onAudioFinished);
            reportPlayback();
        } else if (autoPlaying) {
            scheduleAutoAdvance();
        }
    }

    /**
     * Always creates a new MediaPlayer and plays from the local path returned by
     * AudioCache.getLocalPath. Playback starts asynchronously once the player is prepared.
     */
    private void playAudio(String ossUrl, Runnable onCompleted) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            String localPath = AudioCache.getLocalPath(getApplicationContext(), ossUrl);
            mediaPlayer.setDataSource(localPath);

            mediaPlayer.setOnCompletionListener(mp -> {
                updatePlayIcon();
                if (onCompleted != null) onCompleted.run();
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                refreshPlayState();
            });
        } catch (IOException e) {
            e.printStackTrace();
            refreshPlayState();
        }
    }

    /**
     * Release errors are swallowed, and the field is set to null so later checks see no player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignore) {
            }
            mediaPlayer = null;
        }
    }

    /**
     * Ignored once auto play is off; otherwise the page advance runs on the UI thread.
     */
    private void onAudioFinished() {
        if (!autoPlaying) return;
        runOnUiThread(this::advancePage);
    }

    /**
     * Captures the page the timer was set for. For example, if it is posted on page 2 and the user
     * swipes to page 3 within 5 s, the timeout finds a mismatch and does nothing.
     */
    private void scheduleAutoAdvance() {
        cancelAutoAdvance();
        if (!autoPlaying || pages.isEmpty() || pageIndex < 0 || pageIndex >= pages.size()) {
            return;
        }
        final int expectedPage = pageIndex;
        autoAdvanceTask = () -> onAutoAdvanceTimeout(expectedPage);
        topBar.postDelayed(autoAdvanceTask, AUTO_ADVANCE_DELAY_MS);
    }

    private void onAutoAdvanceTimeout(int expectedPage) {
        autoAdvanceTask = null;
        if (!autoPlaying) return;
        if (expectedPage != pageIndex) return;
        advancePage();
    }

    /**
     * With 10 pages, indexes 0 to 8 move forward: animated via goToPage during auto play, or with
     * a plain smooth scroll otherwise. Index 9 is the end: VIP users get the next book, and
     * everyone else gets the exit dialog.
     */
    private void advancePage() {
        if (pageIndex < pages.size() - 1) {
            int next = pageIndex + 1;
            if (autoPlaying) {
                goToPage(next);
            } else {
                viewPager.setCurrentItem(next, true);
            }
        } else {
            Tracker.track("0002", "绘本故事", "普通结束");
            if (ParentCenterPrefs.isVipUser(this)) {
                loadNextBook();
            } else {
                showExitDialog("finish");
            }
        }
    }

    /**
     * Clears any pending delayed start, then stops if a request is in flight, no book is loaded,
     * the book is part of a video series, or the reader is locked.
     */
    private void loadNextBook() {
        cancelNextBookTask();
        if (loadingNextBook) return;
        if (currentBook == null) return;
        if (currentBook.getIsVideoSeries() == 1) {
            Toast.makeText(this, "这一系列已经听完啦～", Toast.LENGTH_SHORT).show();
            return;
        }
        if (finished) return;

        // Shows the spinner with a hint and silences the current book before asking the server for
        // another.
        loadingNextBook = true;
        setLoading(true, "正在为你挑选下一本绘本…");
        cancelAutoAdvance();
        stopAudio();
        // The server picks the next book with the played ids in hand, so it can avoid repeating
        // them.
        ApiClient.getApi().getNextBook(bookId, playedBookIds).enqueue(new Callback<ApiResponse<AppBookDetailOut>>() {
            @Override
            public void onResponse(Call<ApiResponse<AppBookDetailOut>> call, Response<ApiResponse<AppBookDetailOut>> response) {
                loadingNextBook = false;
                setLoading(false, null);
                // A failed request and a successful one with null data show different toasts; in
                // both cases the current book stays on screen.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    Toast.makeText(BookReaderActivity.this, "下一本暂时没找到，稍后再试～", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppBookDetailOut detailOut = response.body().getData();
                if (detailOut == null) {
                    Toast.makeText(BookReaderActivity.this, "今天的绘本都听完啦～", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Records the id without duplicates, then swaps every per-book field over to the
                // new book and resets the play report.
                if (!playedBookIds.contains(detailOut.getId())) {
                    playedBookIds.add(detailOut.getId());
                }
                bookId = detailOut.getId();
                currentBook = detailOut;
                pages = detailOut.getPages() != null ? detailOut.getPages() : new ArrayList<>();

                playReported = false;
                pageIndex = 0;
                // Records reading history for books reached by auto-continue.
                BookReadHistory.recordFromDetail(BookReaderActivity.this, detailOut);

                titleView.setText(detailOut.getTitle());
                setupPager();
                updateZoomButtons();
                showAutoPlayPanel();
                Toast.makeText(BookReaderActivity.this, "下一本准备好了，我们继续听《" + detailOut.getTitle() + "》吧～", Toast.LENGTH_LONG).show();

                restoreBottomBar();

                Tracker.track("0002", "绘本故事", "普通下一本");

                autoPlaying = true;
                refreshPlayState();

                // Must be set before setCurrentItem(0) so onPageSelected does not start audio
                // ahead of the delayed start.
                nextBookScheduled = true;
                viewPager.setCurrentItem(0, false);
                cancelNextBookTask();
                // The task clears itself, does nothing if the activity is finishing, destroyed or
                // locked, and plays only if the loaded book is still the one it was created for.
                nextBookTask = () -> {
                    nextBookTask = null;
                    if (isFinishing() || isDestroyed() || finished) {
                        return;
                    }
                    if (currentBook != null && currentBook.getId() == detailOut.getId()) {
                        nextBookScheduled = false;
                        playCurrentPage();
                    }
                };
                viewPager.postDelayed(nextBookTask, NEXT_BOOK_DELAY_MS);
            }

            @Override
            public void onFailure(Call<ApiResponse<AppBookDetailOut>> call, Throwable t) {
                loadingNextBook = false;
                setLoading(false, null);
                Toast.makeText(BookReaderActivity.this, "网络有点慢，下一本还没准备好～", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns early for a missing pager, the same page, or an index out of range. It animates the
     * pager to the target with a 600 ms fake drag and falls back to a plain smooth scroll when the
     * pager has no width yet or refuses the drag.
     */
    private void goToPage(int newIndex) {
        if (viewPager == null) return;
        if (newIndex == pageIndex) return;
        if (newIndex < 0 || newIndex >= pages.size()) return;

        cancelAnimations();

        final int pageWidth = viewPager.getWidth();
        if (pageWidth <= 0) {
            viewPager.setCurrentItem(newIndex, true);
            return;
        }

        int delta = newIndex - pageIndex;
        // Going forward needs negative drag offsets. Moving from page 2 to 3 on a 1080 px pager
        // drags 1080 px in total, all in the negative direction.
        final int dir = delta > 0 ? -1 : 1;        // ViewPager 坐标方向
        final int totalDistance = pageWidth * Math.abs(delta);

        if (!viewPager.beginFakeDrag()) {          // 拿不到拖动就降级
            viewPager.setCurrentItem(newIndex, true);
            return;
        }

        // A one-element array lets the lambda keep the last animated value. Each frame drags only
        // the difference: values 0, 300 and 700 give drags of -300 and then -400.
        final int[] lastValue = {0};
        scrollAnimator = ValueAnimator.ofInt(0, totalDistance);
        scrollAnimator.setDuration(600);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());

        scrollAnimator.addUpdateListener(a -> {
            int v = (int) a.getAnimatedValue();
            int delta1 = v - lastValue[0];
            lastValue[0] = v;
            viewPager.fakeDragBy(dir * delta1);            // 增量推进
        });

        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fake drag is ended first so the pager can settle. The exact page is then set
                // unless the animation was cancelled, since cancelAnimations ends the drag itself.
                if (viewPager.isFakeDragging()) {
                    try {
                        viewPager.endFakeDrag();             // 先结束假拖动
                    } catch (IllegalStateException ignored) {
                    }
                }
                if (!cancelled) {
                    viewPager.setCurrentItem(newIndex, false);
                }
                scrollAnimator = null;
            }
        });

        scrollAnimator.start();
    }

    /**
     * Sets the same icon whatever the orientation.
     */
    private void updateOrientationIcon() {
        orientationButton.setImageResource(android.R.drawable.ic_menu_always_landscape_portrait);
    }

    /**
     * Zoom out stays enabled at every scale; zoom in is disabled once the shared scale reaches 10.
     */
    private void updateZoomButtons() {
        float scale = ZoomImageView.getSharedScale();
        zoomOutButton.setEnabled(true);
        zoomInButton.setEnabled(scale < 10f);
    }

    /**
     * Applies zoomScale only to the current page's view. If that view is not bound yet, nothing
     * changes.
     */
    private void applyZoom() {
        viewPager.getChildAt(0);
        if (viewPager.getAdapter() instanceof PageAdapter) {
            ZoomImageView pageView = ((PageAdapter) viewPager.getAdapter()).findPageView(viewPager, pageIndex);
            if (pageView != null) pageView.setExternalScale(zoomScale);
        }
    }

    /**
     * The flag is set before the request, so the call is made at most once per book whether it
     * succeeds or fails; the response is ignored.
     */
    private void reportPlayback() {
        if (playReported) return;
        playReported = true;
        ApiClient.getApi().reportPlay(bookId).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Stops all playback, then adds the current book to the exclusion list without duplicates
     * before showing the dialog.
     */
    private void showExitDialog(String closeType) {
        stopReading();
        if (excludedBookIds.isEmpty()) {
            excludedBookIds.add(bookId);
        } else {
            if (!excludedBookIds.contains(bookId)) excludedBookIds.add(bookId);
        }

        // The dialog is built once with the orientation current at that time. Picking a book
        // dismisses it and calls start4, which returns to this instance through onNewIntent.
        // Exiting finishes the activity.
        if (vipBooksDialog == null) {
            vipBooksDialog = new RandomVipBooksDialog(this, landscape, new RandomVipBooksDialog.BookSelectionListener() {
                @Override
                public void onBookSelected(long bookId) {
                    if (vipBooksDialog != null) {
                        vipBooksDialog.setOnCancelListener(null);
                        vipBooksDialog.setCanceledOnTouchOutside(false);
                        if (vipBooksDialog.isShowing()) vipBooksDialog.dismiss();
                        vipBooksDialog = null;
                    }
                    Tracker.track("0002", "绘本故事", "随机三本/选择");
                    start4(BookReaderActivity.this, bookId, themeColor);
                }

                @Override
                public void onExit() {
                    Tracker.track("0002", "绘本故事", "随机三本/退出");
                    finish();
                }
            });
        }
        // The exclusion list is handed over again on every show, so ids added since the dialog was
        // built are included.
        vipBooksDialog.setExcludeIds(excludedBookIds);

        if (!vipBooksDialog.isShowing()) {
            vipBooksDialog.show();
            // The full-window setup is applied after show().
            WindowUtils.applyFullWindow(vipBooksDialog.getWindow());
        }
    }

    private void hideControls() {
        setControlsVisible(false, true);
    }

    /**
     * Replaces any pending hide with one that runs 3000 ms from now.
     */
    private void scheduleHideControls() {
        topBar.removeCallbacks(hideControlsTask);
        topBar.postDelayed(hideControlsTask, AUTO_HIDE_CONTROLS_DELAY_MS + 2000);
    }

    /**
     * Every call cancels a pending hide. The bars then slide out by their own heights: a 120 px
     * top bar moves to -120. A height of 0 before layout leaves a bar in place and only fades it.
     */
    private void setControlsVisible(boolean visible, boolean anim) {
        topBar.removeCallbacks(hideControlsTask);
        if (controlsVisible == visible) return;
        controlsVisible = visible;
        float topHideOffset = -topBar.getHeight();
        float bottomHideOffset = bottomBar.getHeight();

        if (anim) {
            topBar.animate().translationY(visible ? 0f : topHideOffset).alpha(visible ? 1f : 0f).setDuration(200).start();
            bottomBar.animate().translationY(visible ? 0f : bottomHideOffset).alpha(visible ? 1f : 0f).setDuration(200).start();
        } else {
            topBar.setTranslationY(visible ? 0f : topHideOffset);
            bottomBar.setTranslationY(visible ? 0f : bottomHideOffset);
            topBar.setAlpha(visible ? 1f : 0f);
            bottomBar.setAlpha(visible ? 1f : 0f);
        }
    }

    /**
     * Initialised once at construction, so the same Runnable instance can be removed later with
     * removeCallbacks.
     */
    private final Runnable hideControlsTask = this::hideControls;

    /**
     * A null or empty hint keeps the text already shown.
     */
    private void setLoading(boolean show, String hint) {
        if (loadingView == null) return;
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (loadingText != null && !TextUtils.isEmpty(hint)) loadingText.setText(hint);
    }

    private void showLoadError() {
        Toast.makeText(this, "绘本加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void cancelAutoAdvance() {
        if (autoAdvanceTask != null) {
            topBar.removeCallbacks(autoAdvanceTask);
            autoAdvanceTask = null;
        }
    }

    /**
     * Cancels the scroll animator and ends any fake drag still in progress, ignoring the exception
     * the pager may throw.
     */
    private void cancelAnimations() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
        if (viewPager != null && viewPager.isFakeDragging()) {   // 结束假拖动
            try {
                viewPager.endFakeDrag();
            } catch (IllegalStateException ignore) {
            }
        }
    }

    private void cancelNextBookTask() {
        if (nextBookTask != null) {
            viewPager.removeCallbacks(nextBookTask);
            nextBookTask = null;
        }
    }

    /**
     * Pages within one page of the centre stay visible and rotate up to 30 degrees: position 0.5
     * gives -15. Pages further out are hidden. The large camera distance keeps the rotation from
     * stretching the page.
     */
    private static void applyPageTransform(View page, float position) {
        page.setCameraDistance(20000f);
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            page.setRotationY(position * -30f);        // 轻微滑动角
        }
    }

    /**
     * Runs only once while locked. It saves the auto-play state, stops audio, timers and
     * scrolling, and hides the bottom bar. Cancel finishes the activity; unlock starts the
     * purchase flow, and onResume re-checks the lock on return.
     */
    private void showVipLock() {
        if (finished) return;
        finished = true;
        resumeAutoPlay = autoPlaying;
        autoPlaying = false;
        refreshPlayState();
        stopAudio();
        cancelAutoAdvance();
        cancelAnimations();
        bottomBar.setVisibility(View.GONE);

        VipUnlockDialog.createVipUnlockDialog(this, new VipUnlockDialog.VipUnlockListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onUnlock() {
                VipGate.launchVipPurchase(BookReaderActivity.this);
            }
        });
    }

    /**
     * Shows the bar and re-enables swiping unless the reader is locked.
     */
    private void restoreBottomBar() {
        if (finished) return;
        if (!isVipLocked()) {
            bottomBar.setVisibility(View.VISIBLE);
            viewPager.setUserInputEnabled(true);
        }
    }

    /**
     * Reloads only for a positive id different from the current one. The same id leaves playback
     * state as it is, and a missing color keeps the current one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        long newBookId = intent.getLongExtra(EXTRA_BOOK_ID, 0L);
        int newColor = intent.getIntExtra(EXTRA_THEME_COLOR, themeColor);

        if (newBookId > 0 && newBookId != bookId) {
            stopReading();
            bookId = newBookId;
            themeColor = newColor;

            pageIndex = 0;
            pages.clear();
            currentBook = null;
            playReported = false;
            finished = false;
            mediaPaused = false;
            pausedPageIndex = -1;
            setLoading(true, null);
            loadBook();
        }
    }

    /**
     * Toggles the bars, re-arming the auto-hide when they reappear during auto play. Past the
     * limit on a locked book, it also reopens the unlock dialog and leaves the bars shown.
     */
    private void onReadingEnd() {
        if (controlsVisible) {
            setControlsVisible(false, true);
        } else {
            setControlsVisible(true, true);
            if (autoPlaying) scheduleHideControls();

        }
        if (isVipLocked() && pageIndex >= VIP_PAGE_LIMIT) {
            VipUnlockDialog.createVipUnlockDialog(this, new VipUnlockDialog.VipUnlockListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onUnlock() {
                    VipGate.launchVipPurchase(BookReaderActivity.this);
                }
            });
            setControlsVisible(true, true);
        }
    }

    /**
     * Turns auto play off, pauses rather than stops the player, and cancels timers and scrolling.
     */
    private void stopReading() {
        if (autoPlaying) {
            autoPlaying = false;
            refreshPlayState();
        }
        pausePlayback();
        cancelAutoAdvance();
        cancelAnimations();
    }

    /**
     * Stops without releasing the player and clears the paused-page record, so the next
     * playCurrentPage starts the audio from the beginning.
     */
    private void stopAudio() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
        }
        mediaPaused = false;
        pausedPageIndex = -1;
        refreshPlayState();
    }

    private void showAutoPlayPanel() {
        if (autoPlayLayout != null) autoPlayLayout.setVisibility(View.VISIBLE);
        refreshPlayState();
    }

    private void refreshPlayState() {
        updatePlayIcon();
    }

    /**
     * The icon follows whether the player is actually playing, not autoPlaying. While prepareAsync
     * is still running it shows play.
     */
    private void updatePlayIcon() {
        boolean iconState;
        if (mediaPlayer != null) {
            try {
                iconState = mediaPlayer.isPlaying();
            } catch (IllegalStateException ignored) {
                iconState = false;
            }
        } else {
            iconState = false;
        }
        autoPlayButton.setImageResource(iconState ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** 暂停播放并记录暂停时的页码 */
    private void pausePlayback() {
        // Records the pause only when the player was actually playing; otherwise the paused state
        // is left as it was.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPaused = true;
                    pausedPageIndex = pageIndex;
                }
            } catch (IllegalStateException ignored) {
            }
        }
        refreshPlayState();
    }

    /**
     * Back opens the book dialog instead of closing the activity directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog("back");
    }

    /**
     * Resumes usage tracking, then handles one of three cases: returning unlocked from the lock, a
     * pending next-book start, or plain auto play.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UsageTracker.getInstance(this).startTracking(UsageDimension.BOOK);
        // After an unlock, swiping and the bottom bar come back, and auto play restarts only if it
        // was on when the lock appeared.
        if (finished && !isVipLocked()) {
            finished = false;
            bottomBar.setVisibility(View.VISIBLE);
            viewPager.setUserInputEnabled(true);
            if (resumeAutoPlay) {
                autoPlaying = true;
                refreshPlayState();
                playCurrentPage();
            }
        } else if (nextBookTask != null) {
            viewPager.removeCallbacks(nextBookTask);
            viewPager.postDelayed(nextBookTask, NEXT_BOOK_DELAY_MS);
        } else if (autoPlaying && !finished && !nextBookScheduled && !loadingNextBook) {
            playCurrentPage();
        }
    }

    /**
     * The pending next-book task is removed but the field is kept, so onResume can post it again.
     * stopAudio means the page audio restarts from the beginning on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (nextBookTask != null) {
            viewPager.removeCallbacks(nextBookTask);
        }
        UsageTracker.getInstance(this).stopTracking(UsageDimension.BOOK);
        stopAudio();
        cancelAnimations();
        cancelAutoAdvance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Runs when the activity handles configuration changes itself. It keeps landscape in step with
     * the real orientation and passes that orientation on to an open dialog.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateOrientationIcon();
        if (vipBooksDialog != null && vipBooksDialog.isShowing()) {
            vipBooksDialog.updateOrientation(newConfig.orientation);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_orientation_landscape", landscape);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing reader to the top and delivers the intent to
     * onNewIntent. NEW_TASK is added when the context is not an Activity, since such a context has
     * no task to start into.
     */
    public static void start4(Context context, long bookId, @ColorInt int themeColor) {
        Intent intent = new Intent(context, BookReaderActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_THEME_COLOR, themeColor);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
