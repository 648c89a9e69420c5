/*
 * Plays a list of video episodes in order on a fullscreen landscape screen, starting with the
 * first. onCreate reads the episode list from the intent and starts episode 0. startPlayback
 * routes each URL through the shared cache proxy and starts the player. A main-thread poll watches
 * the player state and advances through playNext until the list ends and the activity finishes.
 * Episodes without a usable URL are skipped, a close button appears on each touch and hides itself
 * after a delay, and pausing stops the poll and releases playback.
 */
package com.renriren.book.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.renriren.book.network.dto.AppBookColorCardOut;
import com.renriren.track.Tracker;

import app.usage.UsageTracker;

import java.util.ArrayList;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.usage.UsageDimension;

public class VideoBookPlayerActivity extends BaseActivity {

    private static final String logTag = "VideoBookPlayer";
    private static final String bookIdExtra = "extra_book_id";
    private static final String bookTitleExtra = "extra_book_title";
    private static final String episodesExtra = "extra_episodes";
    /**
     * How long the close button stays visible after the last touch down; each new touch restarts
     * this delay.
     */
    private static final long hideDelayMs = 2200L;
    /**
     * Polling interval for the auto-advance check, in milliseconds.
     */
    private static final int autoNextCheckMs = 300;

    private JzvdStd videoPlayer;
    private ImageButton closeButton;
    private HttpProxyCacheServer cacheProxy;
    private long bookId;
    private String bookTitle;
    private final ArrayList<VideoEpisode> episodes = new ArrayList<VideoEpisode>();
    /**
     * Index into episodes of the one playing; playEpisode keeps it within 0..size-1 and playNext
     * advances from it.
     */
    private int currentIndex = 0;
    /**
     * Bound to the main looper, so both tasks run on the UI thread where the player and views are
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideControlsTask = () -> hideCloseButton();
    /**
     * Polls the player state rather than waiting for a completion callback. It stops when the
     * activity is finishing, when no player is bound, or after handing off to playNext; if
     * playback continues, startPlayback posts it again.
     */
    private final Runnable autoNextTask = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            if (videoPlayer == null) {
                return;
            }

            // 播放器状态为播放完成时切到下一集，否则继续轮询
            try {
                int state = videoPlayer.state;
                if (state == Jzvd.STATE_AUTO_COMPLETE) {
                    playNext();
                    return;
                }
            } catch (Throwable ex) {
                Log.w(logTag, "auto next check failed", ex);
            }

            // Reached both when the state is not auto-complete and after a failed read, so one failed check
            // does not stop auto-advance.
            handler.postDelayed(this, autoNextCheckMs);
        }
    };

    /**
     * Kept for callers of the older signature; shelfEditing, titleColor, titleGap and colorCards
     * are dropped and only the book id, title and episodes are forwarded.
     */
    @Deprecated
    public static void startPlayerLegacy(Context context, long bookId, String bookTitle, boolean shelfEditing,
                                         int titleColor, int titleGap, @NonNull ArrayList<VideoEpisode> episodes,
                                         @Nullable ArrayList<AppBookColorCardOut> colorCards) {
        // 兼容旧签名：忽略视频播放器不支持的参数
        startPlayer(context, bookId, bookTitle, episodes);
    }

    /**
     * The list travels as a Serializable extra, which readIntentExtras reads back under the same
     * key.
     */
    public static void startPlayer(Context context, long bookId, String bookTitle,
                                   @NonNull ArrayList<VideoEpisode> episodes) {
        Intent intent = new Intent(context, VideoBookPlayerActivity.class);
        intent.putExtra(bookIdExtra, bookId);
        intent.putExtra(bookTitleExtra, bookTitle);
        intent.putExtra(episodesExtra, episodes);
        context.startActivity(intent);
    }

    /**
     * Removes any pending check before posting, so repeated calls never leave two polls queued.
     */
    private void scheduleAutoNextCheck() {
        handler.removeCallbacks(autoNextTask);
        handler.postDelayed(autoNextTask, autoNextCheckMs);
    }

    private void cancelAutoNextCheck() {
        handler.removeCallbacks(autoNextTask);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 横屏
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        hideSystemUi();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_video_book_player);

        // Extras must fill episodes and bindViews must find the views before setupListeners and
        // playback use them.
        readIntentExtras();
        bindViews();
        setupListeners();

        cacheProxy = VideoCacheManager.getProxy(this);

        // With nothing to play, for example a missing or non-list extra, the screen closes before
        // any playback starts.
        if (episodes.isEmpty()) {
            finish();
            return;
        }

        playEpisode(0);

        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u89c6\u9891\u5f00\u59cb");
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        bookId = intent.getLongExtra(bookIdExtra, 0L);
        bookTitle = intent.getStringExtra(bookTitleExtra);

        // Anything other than an ArrayList, including an absent extra, leaves episodes empty.
        Object obj = intent.getSerializableExtra(episodesExtra);
        if (obj instanceof ArrayList) {
            @SuppressWarnings("unchecked")
            ArrayList<VideoEpisode> list = (ArrayList<VideoEpisode>) obj;
            episodes.clear();
            episodes.addAll(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the fullscreen flags are set again when the activity
        // returns to the foreground.
        hideSystemUi();
        UsageTracker.getInstance(this).startTracking(UsageDimension.BOOK);
        // Restarts the poll that onPause cancelled.
        scheduleAutoNextCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the poll stops and usage tracking for the book dimension ends
        // while the screen is not in front.
        cancelAutoNextCheck();
        UsageTracker.getInstance(this).stopTracking(UsageDimension.BOOK);
        try {
            Jzvd.releaseAllVideos();
        } catch (Throwable ignored) {
            // ignore
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both pending tasks so neither runs against a destroyed activity.
        cancelAutoNextCheck();
        handler.removeCallbacks(hideControlsTask);
        super.onDestroy();
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void bindViews() {
        videoPlayer = findViewById(R.id.videoPlayer);
        closeButton = findViewById(R.id.btnClose);
    }

    private void setupListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        closeButton.setVisibility(View.GONE);
    }

    private void onCloseClicked(View v) {
        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u89c6\u9891\u9000\u51fa");
        exitPlayer();
    }

    private void exitPlayer() {
        cancelAutoNextCheck();
        try {
            Jzvd.releaseAllVideos();
        } catch (Throwable ignored) {
            // ignore
        }
        finish();
    }

    /**
     * Clamps the index: with three episodes, 5 becomes 2 and -1 becomes 0.
     */
    private void playEpisode(int index) {
        if (episodes.isEmpty()) {
            return;
        }

        currentIndex = Math.max(0, Math.min(index, episodes.size() - 1));
        VideoEpisode episode = episodes.get(currentIndex);
        if (episode != null && episode.videoUrl != null && !episode.videoUrl.trim().isEmpty()) {
            startPlayback(episode);
            return;
        }

        // A null episode or blank URL is skipped by moving on. If episode 1 of 3 has no URL,
        // playNext from index 1 tries index 2, and a blank last episode finishes the activity.
        playNext();
    }

    private void startPlayback(@NonNull VideoEpisode episode) {
        String sourceUrl = episode.videoUrl;
        String playUrl = sourceUrl;
        // If the proxy is missing or throws, the original URL is played directly.
        try {
            playUrl = cacheProxy != null ? cacheProxy.getProxyUrl(sourceUrl) : sourceUrl;
        } catch (Throwable ex) {
            Log.w(logTag, "get proxy url failed, fallback to source url", ex);
        }

        try {
            // Stops any previous playback before the player is set up with the new URL.
            Jzvd.releaseAllVideos();
        } catch (Throwable ignored) {
            // ignore
        }

        videoPlayer.setUp(playUrl, "", 0);

        // 隐藏播放器自带的标题
        if (videoPlayer.titleTextView != null) {
            videoPlayer.titleTextView.setVisibility(View.GONE);
        }
        // 隐藏播放器自带的返回按钮
        if (videoPlayer.backButton != null) {
            videoPlayer.backButton.setVisibility(View.GONE);
        }

        // ✅ 绘本封面作为播放器封面
        if (episode.coverUrl != null && !episode.coverUrl.trim().isEmpty()) {
            // A blank cover URL skips this load, so the poster image is left as it was.
            Glide.with(this)
                    .load(episode.coverUrl)
                    .into(videoPlayer.posterImageView);
        }

        videoPlayer.startVideo();
        // Starts polling for completion of this episode.
        scheduleAutoNextCheck();
    }

    private void playNext() {
        cancelAutoNextCheck();

        // Past the last episode, for example next 3 in a three-item list, the activity closes
        // instead of looping.
        int next = currentIndex + 1;
        if (next >= episodes.size()) {
            finish();
            return;
        }
        playEpisode(next);
    }

    private void showCloseButton() {
        if (closeButton == null) {
            return;
        }

        // Raised above its sibling views before it is shown.
        closeButton.bringToFront();
        closeButton.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the 2200 ms timer on every touch.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, hideDelayMs);
    }

    private void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the touch down of a gesture shows the button, and every event is still passed on so
        // the player receives it.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            showCloseButton();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back, the activity stays open. Otherwise
        // the screen exits the same way as the close button, but without its tracking event.
        if (Jzvd.backPress()) {
            return;
        }
        exitPlayer();
    }
}
