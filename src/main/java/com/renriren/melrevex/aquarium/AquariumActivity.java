/*
 * Builds a full-screen aquarium page in code: an AquariumView fills a FrameLayout, with a round
 * close button at the top left and a bottom bar holding two action buttons. The view loads its
 * scene from AquariumStore. Adding a work, from an incoming intent extra or from the picker
 * dialog, writes to the store first and then calls refresh so the view reloads. The activity
 * drives the view's lifecycle: on resume it refreshes and starts animation, and on pause it stops
 * animation and saves the scene.
 */
package com.renriren.melrevex.aquarium;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.melrevex.DanceMainActivity;

import g9.RoundBackground;
import h9.ColoringWork;
import h9.ColoringWorkLoader;
import i9.AnimalCatalog;

/**
 * 水族馆主页面：展示作品动物，可添加动物和布置水族馆。
 */
public class AquariumActivity extends DanceImmersiveActivity {

    public FrameLayout rootLayout;
    public AquariumView aquariumView;
    public TextView settingsButton;
    public TextView addButton;
    public TextView closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The catalog is set up before any view is built, because loadWorkFromIntent and the
        // picker both map animal types to scene ids through it.
        AnimalCatalog.init(getApplicationContext());
        AnimalCatalog.prepare();
        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        aquariumView = new AquariumView(this);
        rootLayout.addView(aquariumView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Child order sets stacking: the aquarium view is added first, so the close button and
        // bottom bar are drawn over it. The intent is read last, when aquariumView already exists
        // and can be refreshed.
        addCloseButton();
        buildBottomBar();
        loadWorkFromIntent();
    }

    public final void addCloseButton() {
        closeButton = new TextView(this);
        closeButton.setText("×");
        closeButton.setTextSize(30f);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setTextColor(0xFF075985);
        closeButton.setIncludeFontPadding(false);
        closeButton.setBackground(new RoundBackground(0xCCFFFFFF, dp(23f)));
        closeButton.setElevation(dp(3f));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(46f), dp(46f));
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = dp(14f);
        lp.topMargin = dp(16f);
        rootLayout.addView(closeButton, lp);
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    public final void buildBottomBar() {
        FrameLayout bar = new FrameLayout(this);
        bar.setPadding(dp(16f), dp(10f), dp(16f), dp(16f));
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(92f));
        barLp.gravity = Gravity.BOTTOM;
        rootLayout.addView(bar, barLp);

        addButton = createActionButton("＋ 添加动物", 0xFF29B6F6);
        settingsButton = createActionButton("⚙ 布置水族馆", 0xFF26C6DA);

        FrameLayout.LayoutParams aLp = new FrameLayout.LayoutParams(0, dp(58f));
        aLp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        aLp.leftMargin = dp(4f);
        aLp.rightMargin = dp(7f);
        // Each button gets half of the screen width after dp(46f) is taken off. For example, on a
        // 1080-pixel screen where dp(46f) comes to 138 pixels, each button is (1080 - 138) / 2 =
        // 471 pixels wide. Gravity LEFT and RIGHT pin the two buttons to opposite sides of the
        // bar.
        aLp.width = (getResources().getDisplayMetrics().widthPixels - dp(46f)) / 2;
        FrameLayout.LayoutParams sLp = new FrameLayout.LayoutParams(0, dp(58f));
        sLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        sLp.leftMargin = dp(7f);
        sLp.rightMargin = dp(4f);
        sLp.width = (getResources().getDisplayMetrics().widthPixels - dp(46f)) / 2;
        bar.addView(addButton, aLp);
        bar.addView(settingsButton, sLp);

        addButton.setOnClickListener(v -> onAddClick(v));
        settingsButton.setOnClickListener(v -> onArrangeClick(v));
    }

    public final TextView createActionButton(String text, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(19f);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFFFFFFFF);
        tv.setIncludeFontPadding(false);
        tv.setBackground(createButtonBackground(color));
        tv.setElevation(dp(4f));
        tv.setClickable(true);
        return tv;
    }

    public final RoundBackground createButtonBackground(int color) {
        return new RoundBackground(color, dp(29f));
    }

    /**
     * Adds the work named by the extra_work_id extra to the store, under the scene id the catalog
     * gives for its animal type. It then refreshes the view and shows the work's name as the
     * label. A missing intent, an empty id or a load that returns null leaves the aquarium as
     * stored.
     */
    public final void loadWorkFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        String workId = intent.getStringExtra("extra_work_id");
        if (workId == null || workId.length() == 0) return;
        ColoringWork work = ColoringWorkLoader.load(this, workId);
        if (work == null) return;
        String sceneId = AnimalCatalog.idFor(work.animalType);
        AquariumStore.addWork(this, work, sceneId);
        if (aquariumView != null) {
            aquariumView.refresh();
            aquariumView.setLabel(work.name);
        }
    }

    public final void onAddClick(View v) {
        showWorkPicker();
    }

    public final void onArrangeClick(View v) {
        showClearDialog();
    }

    public final void onCloseClick(View v) {
        finish();
    }

    public final void refreshAquarium() {
        if (aquariumView != null) aquariumView.refresh();
    }

    /**
     * Opens the coloring screen for a fresh work of the chosen animal type, with extras marking
     * that it came from the aquarium. Nothing is added here; when the user comes back, onResume
     * refreshes the view from the store.
     */
    public final void launchColoring(int animalType) {
        Intent intent = new Intent(this, DanceMainActivity.class);
        intent.putExtra("extra_mode", "create");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", animalType);
        intent.putExtra("extra_force_new_coloring", true);
        intent.putExtra("from_aquarium", true);
        intent.putExtra("aquarium_add_after_finish", true);
        intent.putExtra("aquarium_scene_id", "aquarium");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing before the animation starts makes a return from another screen show the
        // stored scene. startAnimation ignores the call if an animator is already running.
        if (aquariumView != null) {
            aquariumView.refresh();
            aquariumView.startAnimation();
        }
    }

    @Override
    public void onPause() {
        // The scene is saved on every pause, so item positions changed by touch since the last
        // refresh are written to the store before the page leaves the foreground.
        if (aquariumView != null) {
            aquariumView.stopAnimation();
            aquariumView.saveScene();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // stopAnimation does nothing once the animator is gone, so repeating it after onPause is
        // harmless.
        if (aquariumView != null) aquariumView.stopAnimation();
        super.onDestroy();
    }

    public final void showWorkPicker() {
        new WorkPickerDialog(this, new WorkPickerDialog.Listener() {
            @Override
            public void onWorkPicked(ColoringWork work) {
                if (work == null) return;
                String sceneId = AnimalCatalog.idFor(work.animalType);
                // The current scene is saved before the store changes. refresh reloads the scene
                // from the store, so without this save any item positions not yet written would be
                // lost.
                if (aquariumView != null) aquariumView.saveScene();
                AquariumStore.addWork(AquariumActivity.this, work, sceneId);
                if (aquariumView != null) {
                    aquariumView.refresh();
                    aquariumView.setLabel(work.name);
                }
            }

            @Override
            public void onAnimalPicked(int animalType) {
                // Picking an animal instead of an existing work starts a new coloring session
                // rather than adding anything now.
                launchColoring(animalType);
            }
        }).show(rootLayout);
    }

    public final void showClearDialog() {
        // When the clear dialog calls back, the view reloads from the store so it reflects the
        // dialog's changes.
        new ClearAquariumDialog(this, () -> refreshAquarium()).show(rootLayout);
    }
}
