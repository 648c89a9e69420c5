/*
 * Shows the award results for one exhibition as tabbed pages. The exhibition code and title come
 * from the intent, AwardPagerAdapter builds the pages for that code, TabLayoutMediator labels each
 * tab from TAB_TITLES by position, and the back button closes the screen.
 */
package com.galratia.ui.exhibition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import award.AwardPagerAdapter;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaExhibitionAwardResultActivity extends BaseActivity {

    public static final String EXTRA_EXHIBITION_CODE = "extra_exhibition_code";
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Tab labels in page order. The mediator indexes this array by page position, so the adapter
     * must not report more pages than its five entries.
     */
    public static final String[] TAB_TITLES = {"参与奖", "人气奖", "创意奖", "主题奖", "亲子奖"};

    public ImageButton backButton;
    public TextView titleText;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public String exhibitionCode = "";
    public String title = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_exhibition_award_result);
        // getStringExtra returns null for an absent extra. A null or empty title falls back to the
        // default heading, while the code goes to the adapter unchanged.
        exhibitionCode = getIntent().getStringExtra(EXTRA_EXHIBITION_CODE);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        backButton = findViewById(R.id.btnBack);
        titleText = findViewById(R.id.tvTitle);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        titleText.setText(TextUtils.isEmpty(title) ? "获奖结果" : title);
        backButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        AwardPagerAdapter adapter = new AwardPagerAdapter(this, exhibitionCode);
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }
}
