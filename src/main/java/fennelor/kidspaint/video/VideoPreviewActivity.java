/*
 * Full-screen activity that plays one local video, whose path comes in the EXTRA_VIDEO_PATH intent
 * extra. onCreate() turns off the title bar and sets fullscreen first. It then rejects a blank or
 * missing path with a toast and finish(). Otherwise it builds the view tree in code and connects a
 * VideoView to a MediaController. Playback starts once the player is prepared and plays a single
 * time. It is paused in onPause() and released in onDestroy().
 */
package fennelor.kidspaint.video;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public class VideoPreviewActivity extends Activity {
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";

    private VideoView videoView;
    private TextView titleView;
    private TextView closeButton;
    private String videoPath;

    private int dp(float value) {
        // Rounds dp to pixels; for example, at density 3, 58 dp gives 174 + 0.5, which becomes 174
        // px.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    private void buildUi() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF111111);

        videoView = new VideoView(this);
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        root.addView(videoView, videoParams);

        // The top bar has a transparent background and is added after the video, so the title and
        // close button draw over the playing video.
        FrameLayout top = new FrameLayout(this);
        top.setBackgroundColor(0x00000000);
        top.setPadding(dp(16), dp(8), dp(16), dp(8));
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp(58),
                Gravity.TOP
        );
        root.addView(top, topParams);

        titleView = new TextView(this);
        titleView.setText("看看我的小视频");
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        top.addView(titleView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        closeButton = new TextView(this);
        closeButton.setText("×");
        closeButton.setTextColor(0xFFFFFFFF);
        closeButton.setTextSize(30);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setIncludeFontPadding(false);
        // Gives the close button a translucent filled circle as its background.
        closeButton.setBackground(circleBackground(0xAAFF6F6F));
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                dp(40),
                dp(40),
                Gravity.CENTER_VERTICAL | Gravity.RIGHT
        );
        top.addView(closeButton, closeParams);
        closeButton.setOnClickListener(v -> closeClicked(v));

        setContentView(root);
    }

    private Drawable circleBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private void setupPlayer(File video) {
        try {
            MediaController controller = new MediaController(this);
            // Anchoring to the VideoView places the playback controls over the video area.
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.setVideoURI(Uri.fromFile(video));
            // Starting in onPrepared waits until the player is ready, instead of starting right
            // after the URI is set.
            videoView.setOnPreparedListener(mp -> onPrepared(mp));
            videoView.setOnCompletionListener(mp -> onCompletion(mp));
            videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        } catch (Throwable t) {
            Toast.makeText(this, "视频播放失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        // Looping is turned off, so playback stops at the end of the video.
        mp.setLooping(false);
        videoView.start();
    }

    private static void onCompletion(MediaPlayer mp) {
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call the completion listener.
        return true;
    }

    private void closeClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, which is why it comes before
        // buildUi().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        if (videoPath == null || videoPath.trim().isEmpty()) {
            Toast.makeText(this, "视频路径为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File video = new File(videoPath);
        if (!video.exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        buildUi();
        setupPlayer(video);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // videoView is null when onCreate finished early. Exceptions from the player state are
            // swallowed so pausing cannot crash onPause.
            if (videoView != null && videoView.isPlaying()) videoView.pause();
        } catch (Throwable ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // stopPlayback releases the media player before the activity is torn down. The null
            // check covers an activity that finished before buildUi() ran.
            if (videoView != null) videoView.stopPlayback();
        } catch (Throwable ignore) {
        }
        super.onDestroy();
    }
}
