// Stand-in for com.google.android.material.tabs.TabLayout (Material Components is not served by Maven Central):
// a row of text tabs, one selected; only what the app and TabLayoutMediator call.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Material's TabLayout, a HorizontalScrollView with an indicator line, this row never
 * scrolls: each tab takes an equal share of the width, and the selected tab is only set bold.
 */
public class TabLayout extends LinearLayout {

    /** One tab: a text label in the row. */
    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    interface OnTabClick {
        void onClick(int position);
    }

    private final List<Tab> tabs = new ArrayList<>();
    OnTabClick onTabClick;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding * 2, padding, padding * 2);
        view.setSingleLine(true);
        return new Tab(view);
    }

    void addTab(Tab tab) {
        int position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(v -> {
            if (onTabClick != null) {
                onTabClick.onClick(position);
            }
        });
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    void removeAllTabs() {
        tabs.clear();
        removeAllViews();
    }

    int getTabCount() {
        return tabs.size();
    }

    void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = tabs.get(i).view;
            view.setSelected(i == position);
            view.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
