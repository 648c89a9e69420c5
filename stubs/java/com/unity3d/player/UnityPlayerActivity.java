// Stand-in for com.unity3d.player.UnityPlayerActivity (the Unity engine's player screen; the Unity runtime is not
// available here): a plain screen that says the 3D player is not available and closes on back.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("3D player not available");
        setContentView(text);
    }
}
