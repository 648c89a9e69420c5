/*
 * Shows a recommended game's screenshots in a swipeable pager, opened with a start page and a
 * serialized RecommendData in the intent. Selecting a page updates a "current/total" indicator and
 * the position field. The share button logs an event and opens share options. The main button's
 * label depends on whether the game's package is installed; tapping it hands the package names to
 * GameLinkHelper, logs an event chosen by that label and closes the screen.
 */
package com.renriren.more;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renriren.more.data.RecommendData;
import com.renriren.more.utils.GameLinkHelper;
import com.renriren.track.Tracker;

import java.util.List;

import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

/**
 * 图片轮播展示页 Activity
 * - 可左右滑动查看图片
 * - 显示当前位置指示器（如 "1/5"）
 * - 游戏标题 + 分享按钮 + 下载/开始按钮
 */
public class ImageSliderActivity extends BaseActivity {
    /**
     * Seeded from the CURRENT_POSITION extra (0 if absent) and then kept equal to the selected
     * page.
     */
    private int position;
    private List<String> imageUrls;
    private RecommendData recommendData;

    /**
     * Converts the 0-based page to 1-based, e.g. position 0 with 5 images shows "1/5".
     */
    @SuppressLint("SetTextI18n")
    private void updateIndicator(TextView textView, int position, int size) {
        textView.setText((position + 1) + "/" + size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView positionIndicator = findViewById(R.id.position_indicator);
        Button shareButton = findViewById(R.id.share_button);
        Button downloadButton = findViewById(R.id.download_button);

        position = getIntent().getIntExtra("CURRENT_POSITION", 0);
        recommendData = (RecommendData) getIntent().getSerializableExtra("recommend_data");

        // The image list and title are filled only when the extra was supplied.
        if (recommendData != null) {
            imageUrls = recommendData.getImageUrlsList();
            TextView title = findViewById(R.id.game_title);
            title.setText(recommendData.getTitle());
        }
        // The adapter is set before setCurrentItem so the requested page exists to jump to.
        viewPager.setAdapter(new ImageSliderAdapter(this, imageUrls));

        viewPager.setCurrentItem(position);
        updateIndicator(positionIndicator, position, imageUrls.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The outer field is qualified explicitly because the callback parameter shadows
                // it.
                ImageSliderActivity.this.position = position;
                updateIndicator(positionIndicator, ImageSliderActivity.this.position, imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        shareButton.setOnClickListener(new ClickEffectListener(ImageSliderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0004", "游戏推广", "分享");
                GameLinkHelper.showShareOptions(ImageSliderActivity.this, recommendData);
            }
        });
        // The label is picked once at creation from whether the Logo2 package is installed and
        // does not refresh if that changes while the screen is open.
        if (GameLinkHelper.isPackageInstalled(this, recommendData.getLogo2PackageName())) {
            downloadButton.setText("开始挑战");
        } else {
            downloadButton.setText("立即下载");
        }
        downloadButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                // The choice between opening and installing is left to GameLinkHelper; this screen
                // passes both package names and the title.
                GameLinkHelper.openOrInstallGame(ImageSliderActivity.this,
                        recommendData.getLogo2PackageName(),
                        recommendData.getLogo1PackageName(),
                        recommendData.getTitle());
                // The event is chosen by comparing the label with the installed-state text set
                // above, so both strings must stay identical.
                if (String.valueOf(downloadButton.getText()).equals("开始挑战")) {
                    Tracker.track("0004", "游戏推广", "开始挑战");
                } else {
                    Tracker.track("0004", "游戏推广", "立即下载");
                }
                // The screen closes after the action whichever branch was taken.
                finish();
            }
        });
        findViewById(R.id.more_exit_button).setOnClickListener(new ClickEffectListener(ImageSliderActivity.this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
    }
}
