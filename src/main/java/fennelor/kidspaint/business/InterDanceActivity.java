/*
 * Shows the activity_interdance layout, then, after a 2000 ms delay on a Handler, opens the player
 * screen through MainRoute.goUnityPlayer.
 */
package fennelor.kidspaint.business;

import android.os.Bundle;
import android.os.Handler;

import org.jetbrains.annotations.Nullable;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class InterDanceActivity extends BaseActivity {
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setFullscreen(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interdance);

        // 延迟2秒后跳转到 Unity 播放器
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainRoute.INSTANCE.goUnityPlayer(InterDanceActivity.this);
            }
        }, 2000); // 2秒 = 2000毫秒
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing all callbacks cancels the pending navigation if the activity is destroyed
            // within the 2 seconds, so goUnityPlayer is not called for an activity that is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
