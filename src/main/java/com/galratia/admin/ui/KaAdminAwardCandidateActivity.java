/*
 * Shows award candidates for one exhibition as swipeable pages, one page per age-group tab, with a
 * matching row of tab buttons. onCreate reads the exhibition code and award type from the
 * launching intent, finds the views, builds the tab key list, then builds the pager from that
 * list. The order matters because the adapter and syncTabs both read tabKeys. That list is the
 * shared state: pager positions index into it, button clicks map a key to a position, and page
 * changes map a position back to the highlighted button.
 */
package com.galratia.admin.ui;

import award.AwardPageFragment;
import award.AwardPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminAwardCandidateActivity extends BaseActivity{

    private String exhibitionCode = "";
    /**
     * Decides both the tab set and the title: 5 keeps only the 0_3 tab, 3 and 4 pick their own
     * titles, and every other value gets the third title.
     */
    private int awardType = 3;
    private TextView titleTip;
    private TextView tab03Button;
    private TextView tab45Button;
    private TextView tab68Button;
    private TextView tab9PlusButton;
    private ViewPager2 viewPager;
    /**
     * Ordered tab keys. A key's index is its pager position, so the order here sets both the page
     * order and the button-to-page mapping.
     */
    private final List<String> tabKeys = new ArrayList<>();
    private AwardPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_award_candidate);
        exhibitionCode = getIntent().getStringExtra("exhibitionCode");
        awardType = getIntent().getIntExtra("selectedAwardType", 3);
        initViews();
        setupTabVisibility();
        setupPager();
    }

    private void initViews() {
        ImageButton btnBack = findViewById(R.id.btnBack);
        titleTip = findViewById(R.id.tvTitleTip);
        tab03Button = findViewById(R.id.btnTab0_3);
        tab45Button = findViewById(R.id.btnTab4_5);
        tab68Button = findViewById(R.id.btnTab6_8);
        tab9PlusButton = findViewById(R.id.btnTab9Plus);
        viewPager = findViewById(R.id.viewPager);

        UiHelper.bindClick(this, btnBack, this::finish);
        UiHelper.bindClick(this, tab03Button, this::selectTab03);
        UiHelper.bindClick(this, tab45Button, this::selectTab45);
        UiHelper.bindClick(this, tab68Button, this::selectTab68);
        UiHelper.bindClick(this, tab9PlusButton, this::selectTab9Plus);
        titleTip.setText(getTitleText());
    }

    private void setupTabVisibility() {
        // Cleared first so a repeated call does not duplicate keys. Both branches add "0_3", so
        // the list is never empty, which syncTabs(0) relies on.
        tabKeys.clear();
        // Award type 5 only covers the 0-3 age group
        if (awardType == 5) {
            tabKeys.add("0_3");
        } else {
            tabKeys.add("0_3");
            tabKeys.add("4_5");
            tabKeys.add("6_8");
            tabKeys.add("9_plus");
        }
        // Buttons whose key is absent are GONE. For example, award type 5 leaves only the 0-3
        // button visible.
        tab03Button.setVisibility(tabKeys.contains("0_3") ? View.VISIBLE : View.GONE);
        tab45Button.setVisibility(tabKeys.contains("4_5") ? View.VISIBLE : View.GONE);
        tab68Button.setVisibility(tabKeys.contains("6_8") ? View.VISIBLE : View.GONE);
        tab9PlusButton.setVisibility(tabKeys.contains("9_plus") ? View.VISIBLE : View.GONE);
    }

    private String getTitleText() {
        if (awardType == 3) {
            return "按年龄组挑选作品并发放创意奖";
        }
        if (awardType == 4) {
            return "按年龄组挑选作品并发表现奖";
        }
        // Reached for type 5 and for any type other than 3 or 4.
        return "只展示 0-3 岁作品，发放亲子陪伴奖";
    }

    private void setupPager() {
        pagerAdapter = new AwardPagerAdapter(this, exhibitionCode, awardType, tabKeys);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every tab's page created while switching.
        viewPager.setOffscreenPageLimit(tabKeys.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                syncTabs(position);
                // Anything that is not an AwardPageFragment, including null, fails the instanceof
                // check and is skipped.
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment instanceof AwardPageFragment) {
                    ((AwardPageFragment) fragment).setActive(true);
                }
            }
        });
        // Highlights the first tab right away so the buttons match position 0 before any swipe.
        syncTabs(0);
    }

    private void selectTab03() {
        scrollToTab("0_3");
    }

    private void selectTab45() {
        scrollToTab("4_5");
    }

    private void selectTab68() {
        scrollToTab("6_8");
    }

    private void selectTab9Plus() {
        scrollToTab("9_plus");
    }

    /**
     * position must lie within tabKeys. At most one button ends up selected, the one whose key
     * matches.
     */
    private void syncTabs(int position) {
        String tabKey = tabKeys.get(position);
        UiHelper.setSelected(tab03Button, "0_3".equals(tabKey));
        UiHelper.setSelected(tab45Button, "4_5".equals(tabKey));
        UiHelper.setSelected(tab68Button, "6_8".equals(tabKey));
        UiHelper.setSelected(tab9PlusButton, "9_plus".equals(tabKey));
    }

    private void scrollToTab(String tabKey) {
        // A hidden tab's key is not in the list, so indexOf gives -1 and nothing scrolls. With
        // type 4, "6_8" gives index 2, the pager animates to page 2, and onPageSelected(2) then
        // highlights that button.
        int index = tabKeys.indexOf(tabKey);
        if (index >= 0) {
            viewPager.setCurrentItem(index, true);
        }
    }
}
