/*
 * Builds and shows a story-movie dialog, encodes the movie in the background, and then plays,
 * saves or shares it. Encoding and gallery saving run on one shared low-priority worker thread,
 * and every UI update from that thread is posted back through the main-thread handler. Each dialog
 * shares two values with its callbacks: a cancel flag and a one-slot holder for the finished file.
 * Dismissing the dialog sets the flag, stops playback and unregisters the activity lifecycle hook,
 * so late results from the worker find the flag or a closed dialog and do nothing.
 */
package com.renriren.story.parent.movie;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.renriren.story.parent.MemoryStore;
import com.renriren.story.parent.StoryMemoryShareProvider;
import com.renriren.story.parent.StoryParentActionButton;
import com.renriren.story.parent.StoryScript;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public final class MotionConfig {

	/**
	 * One thread shared by all dialogs, so a gallery save queued by requestSaveToGallery waits
	 * until any encode already running has finished.
	 */
	private static final ExecutorService encodeExecutor =
			Executors.newSingleThreadExecutor(task -> {
				Thread thread = new Thread(task, "StoryMovieEncode");
				thread.setPriority(Thread.MIN_PRIORITY);
				return thread;
			});
	/**
	 * Worker-thread code posts through this handler because views may only be touched on the main
	 * thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private MotionConfig() {
	}

	/**
	 * Returns after a toast when the store has no album; otherwise builds the views, shows the
	 * dialog and queues encoding. Play, save and share stay disabled until notifyEncodeFinished
	 * enables them.
	 */
	public static void showMovieDialog(Activity activity, String storyId, String storyTitle, StoryScript storyScript) {
		MemoryStore store = new MemoryStore(activity, storyScript);
		if (!store.hasAlbum()) {
			Toast.makeText(activity, "完成四张故事成长影像后即可生成电影", Toast.LENGTH_LONG).show();
			return;
		}

		Dialog player = new Dialog(activity);
		player.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(dp(activity, 16), dp(activity, 17), dp(activity, 16), dp(activity, 12));
		content.setBackground(rounded(0xFFFFF9F0, dp(activity, 22)));

		TextView heading = label(activity, storyTitle + " · 故事电影", 20, 0xFF684A37);
		heading.setPadding(dp(activity, 32), 0, dp(activity, 32), 0);
		content.addView(heading);

		TextView subtitle = label(activity, "孩子创作的精彩瞬间，分享给家人看看", 12, 0xFF98745C);
		LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		subtitleLp.topMargin = dp(activity, 7);
		content.addView(subtitle, subtitleLp);

		FrameLayout playerArea = new FrameLayout(activity);
		playerArea.setBackground(rounded(0xFF1C2524, dp(activity, 18)));
		VideoView videoView = new VideoView(activity);
		playerArea.addView(videoView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		// Each time the player area is laid out, the video view is resized to a centered 9:16
		// frame that fits inside it.
		playerArea.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
				fitVideoAspect(videoView, v, left, top, right, bottom));
		LinearLayout.LayoutParams playerLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
		playerLp.topMargin = dp(activity, 12);
		content.addView(playerArea, playerLp);

		MediaController controller = new MediaController(activity);
		controller.setAnchorView(playerArea);
		videoView.setMediaController(controller);

		ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, dp(activity, 7));
		progressParams.topMargin = dp(activity, 12);
		content.addView(progressBar, progressParams);

		TextView status = label(activity, "正在准备成长电影…", 12, 0xFF8B725F);
		content.addView(status, new LinearLayout.LayoutParams(-1, dp(activity, 36)));

		TextView playButton = StoryParentActionButton.createActionButton(activity, "正在制作电影…", StoryParentActionButton.Style.PLAY);
		StoryParentActionButton.setButtonEnabled(playButton, false);
		LinearLayout.LayoutParams playButtonParams = new LinearLayout.LayoutParams(-1, dp(activity, 53));
		playButtonParams.bottomMargin = dp(activity, 8);
		content.addView(playButton, playButtonParams);

		// The prepared listener starts looping playback, and the error listener reports the
		// failure in the status line.
		videoView.setOnPreparedListener(mediaPlayer -> onPlayerPrepared(
				player, progressBar, status, playButton, videoView, mediaPlayer));
		videoView.setOnCompletionListener(mediaPlayer -> onPlaybackCompleted(
				player, activity, videoView, playButton, mediaPlayer));
		videoView.setOnErrorListener((mediaPlayer, what, extra) -> onPlaybackError(
				status, playButton, mediaPlayer, what, extra));

		playButton.setOnClickListener(v -> togglePlayback(videoView, playButton, v));
		videoView.setOnClickListener(v -> forwardClick(playButton, v));

		LinearLayout actions = new LinearLayout(activity);
		actions.setOrientation(LinearLayout.HORIZONTAL);
		TextView save = StoryParentActionButton.createActionButton(activity, "↓ 保存到相册", StoryParentActionButton.Style.SAVE);
		TextView share = StoryParentActionButton.createActionButton(activity, "✦ 分享电影", StoryParentActionButton.Style.SHARE);
		LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(0, dp(activity, 54), 1);
		saveParams.rightMargin = dp(activity, 5);
		actions.addView(save, saveParams);
		LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(0, dp(activity, 54), 1);
		shareParams.leftMargin = dp(activity, 5);
		actions.addView(share, shareParams);
		content.addView(actions);

		StoryParentActionButton.setButtonEnabled(save, false);
		StoryParentActionButton.setButtonEnabled(share, false);

		// Set only in onDialogDismiss; every later callback from the worker or the player checks
		// it before touching the views.
		AtomicBoolean cancelled = new AtomicBoolean(false);
		// One-element holder so the lambdas can share a file that is filled in later; it stays
		// null until encoding succeeds, so the save and share handlers ignore clicks before then.
		File[] generatedFile = new File[]{null};
		save.setOnClickListener(v -> onSaveClick(generatedFile, activity, player, status, v));
		share.setOnClickListener(v -> onShareClick(generatedFile, activity, v));

		// Close the dialog when the host activity stops or is destroyed.
		Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity created, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity started) {
			}

			@Override
			public void onActivityResumed(Activity resumed) {
			}

			@Override
			public void onActivityPaused(Activity paused) {
			}

			@Override
			public void onActivityStopped(Activity stopped) {
				// The callbacks are registered on the Application, so they also fire for other
				// activities; only this host activity is acted on.
				if (stopped == activity && player.isShowing()) {
					player.dismiss();
				}
			}

			@Override
			public void onActivitySaveInstanceState(Activity saving, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity destroyed) {
				if (destroyed == activity && player.isShowing()) {
					player.dismiss();
				}
			}
		};
		activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
		// The dismiss listener undoes this registration, so the callback object lives only as long
		// as the dialog.
		player.setOnDismissListener(dialog -> onDialogDismiss(cancelled, videoView, activity, lifecycleCallbacks, dialog));

		FrameLayout root = new FrameLayout(activity);
		root.addView(content, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		View close = StoryParentActionButton.createCloseButton(activity);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
				dp(activity, 44),
				dp(activity, 44),
				Gravity.TOP | Gravity.RIGHT);
		closeParams.topMargin = dp(activity, 6);
		closeParams.rightMargin = dp(activity, 6);
		root.addView(close, closeParams);
		close.setOnClickListener(v -> dismissDialog(player, v));

		player.setContentView(root, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT));
		player.show();

		// The window size is set after show(). For example, on a 1080x2400 display the dialog
		// becomes 993x2016 pixels (92% and 84%, truncated).
		Window window = player.getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setLayout(
					(int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f),
					(int) (activity.getResources().getDisplayMetrics().heightPixels * 0.84f));
		}

		// Runs on the shared worker thread; the story title is passed on as the third argument of
		// startEncoding.
		encodeExecutor.execute(() -> startEncoding(activity, store, storyTitle, cancelled, player, progressBar, status,
				generatedFile, playButton, save, share, videoView));
	}

	private static TextView label(Activity activity, String text, int sp, int color) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(sp);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	private static GradientDrawable rounded(int color, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		return drawable;
	}

	private static int dp(Activity activity, int value) {
		// Converts dp to pixels and rounds. For example, 16 dp at a density of 2.75 gives 44 px.
		return Math.round(value * activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * Runs on the worker thread. Progress callbacks and the final outcome are each posted to the
	 * main thread. Any exception from generateVideo, including one raised by cancellation, ends up
	 * in showEncodeError, which stays silent once the dialog is gone.
	 */
	private static void startEncoding(Activity activity, MemoryStore store, String storyId, AtomicBoolean cancelled,
	                                  Dialog player, ProgressBar progressBar, TextView status,
	                                  File[] generatedFile, TextView playButton, TextView saveButton,
	                                  TextView shareButton, VideoView videoView) {
		try {
			File output = VideoExporter.generateVideo(activity.getApplicationContext(), store, storyId, cancelled,
					progress -> mainHandler.post(() -> updateProgress(player, cancelled, progressBar, progress, status)));
			mainHandler.post(() -> notifyEncodeFinished(player, cancelled, activity, generatedFile, output,
					progressBar, status, playButton, saveButton, shareButton, videoView));
		} catch (Exception exception) {
			mainHandler.post(() -> showEncodeError(player, cancelled, activity, status, exception));
		}
	}

	private static void updateProgress(Dialog player, AtomicBoolean cancelled, ProgressBar progressBar,
	                                   int progress, TextView status) {
		// Progress posts can still arrive after dismissal, so they are dropped once the dialog is
		// closed or cancelled.
		if (!player.isShowing() || cancelled.get()) return;
		progressBar.setProgress(progress);
		status.setText(progress < 100 ? "正在制作成长电影 · " + progress + "%" : "成长电影已准备好");
	}

	/**
	 * Main thread only. It publishes the file for the save and share buttons, enables the three
	 * buttons and queues playback on the video view.
	 */
	private static void notifyEncodeFinished(Dialog player, AtomicBoolean cancelled, Activity activity,
	                                         File[] generatedFile, File output, ProgressBar progressBar,
	                                         TextView status, TextView playButton, TextView saveButton,
	                                         TextView shareButton, VideoView videoView) {
		// Also skips the update when the host activity is finishing, so no result is applied to a
		// dying window.
		if (!player.isShowing() || cancelled.get() || activity.isFinishing()) return;
		generatedFile[0] = output;
		progressBar.setProgress(100);
		status.setText("视频已生成，正在打开播放器…");
		StoryParentActionButton.setButtonEnabled(playButton, true);
		playButton.setText("▶ 播放电影");
		StoryParentActionButton.setButtonEnabled(saveButton, true);
		StoryParentActionButton.setButtonEnabled(shareButton, true);
		videoView.post(() -> startPlayback(player, cancelled, videoView, output));
	}

	/**
	 * Setting the path starts preparation. onPlayerPrepared then hides the progress row and starts
	 * looping playback.
	 */
	private static void startPlayback(Dialog player, AtomicBoolean cancelled, VideoView videoView, File output) {
		if (!player.isShowing() || cancelled.get()) return;
		videoView.setVideoPath(output.getAbsolutePath());
		videoView.requestFocus();
		videoView.start();
	}

	private static void showEncodeError(Dialog player, AtomicBoolean cancelled, Activity activity,
	                                    TextView status, Exception exception) {
		if (!player.isShowing() || cancelled.get() || activity.isFinishing()) return;
		status.setText("视频生成失败：" + exception.getMessage());
	}

	private static void showSaveResult(Dialog player, Activity activity, TextView status, boolean saved) {
		if (!player.isShowing() || activity.isFinishing()) return;
		status.setText(saved ? "故事电影已保存到系统相册" : "保存失败，请检查相册空间");
		if (saved) Toast.makeText(activity, "已保存到系统相册", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Runs on the worker thread and needs API 29 or later, which requestSaveToGallery checks
	 * first. The row is inserted with IS_PENDING=1 so the gallery hides it until the copy is done,
	 * then IS_PENDING is cleared.
	 */
	private static void copyToMediaStore(File source, Activity activity, Dialog player, TextView status) {
		Uri outputUri = null;
		boolean success = false;
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, "孩子画画_" + source.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
			values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/孩子画画");
			values.put(MediaStore.MediaColumns.IS_PENDING, 1);
			outputUri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			// A null insert result is turned into an exception, so it follows the same failure
			// path as a write error.
			if (outputUri == null) throw new IOException("无法打开系统相册");

			try (FileInputStream input = new FileInputStream(source);
			     OutputStream output = activity.getContentResolver().openOutputStream(outputUri)) {
				if (output == null) throw new IOException("无法写入相册");
				byte[] buffer = new byte[64 * 1024];
				int count;
				// read returns -1 only at end of stream, so the loop copies in 64 KiB chunks until
				// then and skips empty reads.
				while ((count = input.read(buffer)) >= 0) {
					if (count > 0) output.write(buffer, 0, count);
				}
				output.flush();
			}

			ContentValues ready = new ContentValues();
			ready.put(MediaStore.MediaColumns.IS_PENDING, 0);
			activity.getContentResolver().update(outputUri, ready, null, null);
			success = true;
		} catch (Exception exception) {
			Log.w("StoryMovie", "Save video failed", exception);
		}

		// If any step failed after the row was created, the row is deleted so no pending or
		// partial video is left in the gallery.
		if (!success && outputUri != null) {
			activity.getContentResolver().delete(outputUri, null, null);
		}
		final boolean saved = success;
		// The result is posted back to the main thread; showSaveResult ignores it if the dialog
		// has closed.
		mainHandler.post(() -> showSaveResult(player, activity, status, saved));
	}

	private static void onPlayerPrepared(Dialog player, ProgressBar progressBar, TextView status,
	                                     TextView playButton, VideoView videoView, MediaPlayer mediaPlayer) {
		if (!player.isShowing()) return;
		// Looping makes the movie replay on its own. onPlaybackCompleted also restarts from zero
		// in case completion is reported.
		mediaPlayer.setLooping(true);
		mediaPlayer.setVolume(1f, 1f);
		progressBar.setVisibility(View.GONE);
		status.setVisibility(View.GONE);
		playButton.setText("Ⅱ 暂停播放");
		videoView.start();
	}

	private static void onPlaybackCompleted(Dialog player, Activity activity, VideoView videoView,
	                                        TextView playButton, MediaPlayer mediaPlayer) {
		if (!player.isShowing() || activity.isFinishing()) return;
		videoView.seekTo(0);
		videoView.start();
		playButton.setText("Ⅱ 暂停播放");
	}

	/**
	 * Returning true marks the error as handled. The player then shows no default error dialog and
	 * does not report completion, and the play button can retry through togglePlayback.
	 */
	private static boolean onPlaybackError(TextView status, TextView playButton, MediaPlayer mediaPlayer, int what, int extra) {
		status.setVisibility(View.VISIBLE);
		status.setText("播放失败（" + what + "/" + extra + "），可以尝试保存到相册查看");
		playButton.setText("▶ 重试播放");
		return true;
	}

	/**
	 * When the player is not playing, after a pause or after an error, this calls start, which
	 * also serves as the retry.
	 */
	private static void togglePlayback(VideoView videoView, TextView playButton, View v) {
		if (videoView.isPlaying()) {
			videoView.pause();
			playButton.setText("▶ 继续播放");
		} else {
			videoView.start();
			playButton.setText("Ⅱ 暂停播放");
		}
	}

	/**
	 * Tapping the video behaves exactly like pressing the play button.
	 */
	private static void forwardClick(TextView playButton, View v) {
		playButton.performClick();
	}

	private static void requestSaveToGallery(Activity activity, Dialog player, File source, TextView status) {
		// Older Android versions cannot use the pending-row MediaStore insert in copyToMediaStore,
		// so sharing is offered instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			Toast.makeText(activity, "旧版 Android 请使用“分享视频”保存到其他应用", Toast.LENGTH_LONG).show();
			return;
		}
		status.setVisibility(View.VISIBLE);
		status.setText("正在保存视频到相册…");
		// Queued behind any encode still running, because the executor has a single thread.
		encodeExecutor.execute(() -> copyToMediaStore(source, activity, player, status));
	}

	private static void onSaveClick(File[] generatedFile, Activity activity, Dialog player, TextView status, View v) {
		if (generatedFile[0] != null) requestSaveToGallery(activity, player, generatedFile[0], status);
	}

	private static void onShareClick(File[] generatedFile, Activity activity, View v) {
		if (generatedFile[0] == null) {
			return;
		}
		try {
			// The provider returns a content URI. It is put both in EXTRA_STREAM and in ClipData,
			// and with FLAG_GRANT_READ_URI_PERMISSION the app chosen in the chooser gets read
			// access. Any failure while building or launching the intent only shows a toast.
			Uri uri = StoryMemoryShareProvider.getShareUri(activity, generatedFile[0]);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("video/mp4");
			share.putExtra(Intent.EXTRA_STREAM, uri);
			share.setClipData(ClipData.newRawUri("我的故事电影", uri));
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(Intent.createChooser(share, "分享我的故事电影"));
		} catch (Exception exception) {
			Toast.makeText(activity, "分享失败，请检查分享 Provider", Toast.LENGTH_LONG).show();
		}
	}

	// Fits a 9:16 portrait frame, centered, inside the player area.
	private static void fitVideoAspect(VideoView videoView, View v, int left, int top, int right, int bottom) {
		// Example: a 1000x1600 area gives 900 from 1600*9/16, the smaller of 1000 and 900 is 900,
		// and the height is 1600. A 600x1600 area gives width 600 and height round(1066.7)=1067.
		int width = right - left;
		int height = bottom - top;
		if (width <= 0 || height <= 0) return;
		float fullHeightWidth = height * 9f / 16f;
		int targetWidth = Math.min(width, Math.round(fullHeightWidth));
		int targetHeight = Math.round(targetWidth * 16f / 9f);
		// Rounding can push the height past the area. For example, height 17 gives width
		// round(9.56)=10 and height round(17.78)=18, so the frame falls back to width 10 and
		// height 17.
		if (targetHeight > height) {
			targetWidth = Math.round(fullHeightWidth);
			targetHeight = height;
		}
		FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
		// Layout params are only reapplied when they change, so a layout pass that is already
		// correct does not request another one.
		if (videoParams.width != targetWidth || videoParams.height != targetHeight || videoParams.gravity != Gravity.CENTER) {
			videoParams.width = targetWidth;
			videoParams.height = targetHeight;
			videoParams.gravity = Gravity.CENTER;
			videoView.setLayoutParams(videoParams);
		}
	}

	private static void dismissDialog(Dialog player, View v) {
		player.dismiss();
	}

	private static void onDialogDismiss(AtomicBoolean cancelled, VideoView videoView, Activity activity,
	                                    Application.ActivityLifecycleCallbacks lifecycleCallbacks,
	                                    DialogInterface dialog) {
		// Setting the flag first makes pending worker posts see the dialog as cancelled. The flag
		// is also passed to generateVideo, so the encoder can check it.
		cancelled.set(true);
		videoView.stopPlayback();
		activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
	}
}
