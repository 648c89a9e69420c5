package com.ff;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.PicassoUtilDelegate;

public class NotifyView extends Activity {

    /**
     * Back presses are swallowed, so the activity stays open.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final String pkname = intent.getStringExtra("pkname");
        // With a package name the activity shows no UI. It starts the installer only if the APK
        // exists, then finishes either way.
        if(pkname != null && ! pkname.equals("")) {
            boolean hasFile = ApkUtils.hasApkFile(this, pkname);
            if(hasFile) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The path is the directory string followed directly by pkname and ".apk"; no
                // separator is added here.
                i.setDataAndType(Uri.parse("file://" + ApkUtils.getApkDir(this) + pkname + ".apk"), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
            intent.removeExtra("pkname");
            finish();
            return;
        }

        // data is used below without a null check, so the launching intent must carry it.
        final NotifyData data = (NotifyData) getIntent().getSerializableExtra("data");
        final int qz = getIntent().getIntExtra("qz", 0);

        final DragImageView dragview = new DragImageView(this);
        final LinearLayout rootLayout = new LinearLayout(this);
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rootLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        final RelativeLayout rl = new RelativeLayout(this);
        FrameLayout.LayoutParams rll = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The delete icon is placed at the top-right, over the image.
        rll.gravity = Gravity.RIGHT | Gravity.TOP;
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);
        ImageView delete = new ImageView(this);
        delete.setImageResource(android.R.drawable.ic_delete);
        rl.addView(dragview);
        rl.addView(delete, rll);
        addContentView(rl, rootLp);
        PicassoUtilDelegate.loadImage(this, data.getImageUrl(), dragview);
        // If this listener returns true, DragImageView.onTouchEvent does not run for that event.
        dragview.setOnTouchListener(new DragTouchListener(this,data));

        delete.setOnClickListener(new CloseClickListener(this,qz,data));
    }
}
