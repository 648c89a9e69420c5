package com.renriren.draw.pointread;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.DrawScreenFrame;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.config.DrawConfigItem;
import com.renriren.draw.config.DrawConfigRepository;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Point-read selection, opened by the grid's point-read button: lists the drawings whose template
 * has study words; the child picks 2 to 8 of them and the start button opens DrawPointReadActivity
 * with their keys (extra point_read_drawing_keys).
 */
public final class DrawPointReadSelectionActivity extends DanceImmersiveActivity {

    private static final int MIN_KEYS = 2;
    private static final int MAX_KEYS = 8;

    private final LinkedHashSet<String> selected = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = DrawScreenFrame.create(this, 0xFFEFF8FF, "选几幅作品来点读", 0xFF365E73);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        DrawConfigRepository repository = DrawConfigRepository.getInstance(this);
        for (DrawConfigItem item : repository.getAllDrawings()) {
            DrawTemplate template = null;
            try {
                template = repository.getTemplate(item);
            } catch (Throwable ignored) {
            }
            if (template == null || !template.hasStudyWords()) continue;
            addRow(list, item.getDrawingKey(), item.getDrawingName());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView start = new TextView(this);
        start.setText("开始点读");
        start.setTextSize(20f);
        start.setTypeface(Typeface.DEFAULT_BOLD);
        start.setTextColor(0xFF6D4D24);
        start.setGravity(Gravity.CENTER);
        start.setBackgroundColor(0xFFFFE79A);
        start.setOnClickListener(v -> openPointRead());
        root.addView(start, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        setContentView(root);
    }

    private void addRow(LinearLayout list, String key, String name) {
        TextView row = new TextView(this);
        row.setTextSize(20f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), 0, dp(16), 0);
        row.setOnClickListener(v -> {
            if (!selected.remove(key) && selected.size() < MAX_KEYS) selected.add(key);
            bindRow(row, key, name);
        });
        bindRow(row, key, name);
        list.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
    }

    private void bindRow(TextView row, String key, String name) {
        boolean on = selected.contains(key);
        row.setText((on ? "✔ " : "○ ") + name);
        row.setBackgroundColor(on ? 0xFFFFD27A : 0xFFFFFFFF);
    }

    private void openPointRead() {
        if (isFinishing() || isDestroyed()) return;
        if (selected.size() < MIN_KEYS) {
            Toast.makeText(this, "至少选2幅作品才能开始点读", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, DrawPointReadActivity.class);
        intent.putStringArrayListExtra(DrawPointReadActivity.EXTRA_POINT_READ_KEYS, new ArrayList<>(selected));
        startActivity(intent);
    }
}
