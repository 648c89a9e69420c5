/*
 * Shows the user's artworks grouped by draw type and lets them pick one to hand back to whoever
 * started this screen. Each load runs ArtworkStore.loadGroups on a single background thread and
 * posts the groups to showArtworks on the UI thread. The volatile destroyed flag stops results
 * from being applied after onDestroy. Tapping an artwork opens a confirmation dialog whose confirm
 * action returns draw type, path and time as RESULT_OK extras. Opening a group's full list goes
 * through resultLauncher, and any RESULT_OK with data from that list is forwarded unchanged as
 * this screen's own result.
 */
package com.galratia.ui.submit.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import artwork.ArtworkGroup;
import artwork.ArtworkItem;
import artwork.ArtworkStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;
import fennelor.kidspaint.common.WindowUtils;

/**
 * 投稿相册首页
 */
public class KaSubmitAlbumHomeActivity extends BaseActivity {

    /**
     * One worker thread, so queued loads run one at a time in the order they were queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written on the UI thread in onDestroy and read on the worker thread, hence volatile; it is
     * set before the executor is shut down, so a load still in flight drops its result.
     */
    public volatile boolean destroyed = false;
    public DanceTypes adapter;
    public RecyclerView artworkList;
    public View loadingView;

    public static final String EXTRA_DRAW_TYPE = "extra_draw_type";
    public static final String EXTRA_ART_PATH = "extra_art_path";
    public static final String EXTRA_ART_TIME = "extra_art_time";

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_submit_album_home);
        ImageButton btnBack = findViewById(R.id.btnBack);
        artworkList = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loadingView);

        btnBack.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        artworkList.setLayoutManager(new LinearLayoutManager(this));
        artworkList.setHasFixedSize(false);
        artworkList.setItemAnimator(null);
        adapter = new DanceTypes(this, new DanceTypes.PathPart() {
            @Override
            public void onItemClick(ArtworkItem entry) {
                confirmSelection(KaSubmitAlbumHomeActivity.this, entry);
            }

            @Override
            public void onFolderClick(ArtworkGroup group) {
                // A group tap starts a new drawing of that group's type instead of selecting
                // anything.
                ArtworkStore.startDrawing(KaSubmitAlbumHomeActivity.this, group.drawType);
            }

            @Override
            public void onViewAllClick(ArtworkGroup group) {
                Intent intent = new Intent(
                        KaSubmitAlbumHomeActivity.this,
                        KaSubmitAlbumListActivity.class
                );
                // The list screen reads this with its own EXTRA_DRAW_TYPE constant, which holds
                // the same key string.
                intent.putExtra(EXTRA_DRAW_TYPE, group.drawType);
                getResultLauncher(KaSubmitAlbumHomeActivity.this).launch(intent);
            }
        });
        artworkList.setAdapter(adapter);

        // Together with the call in onResume, the first appearance queues two loads; the worker
        // runs them in turn and each posts its own refresh, and later resumes reload the groups
        // after returning from another screen.
        loadArtworks();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadArtworks();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
        executor.shutdownNow();
    }

    public static ActivityResultLauncher<Intent> getResultLauncher(KaSubmitAlbumHomeActivity activity) {
        return activity.resultLauncher;
    }

    private void loadArtworks() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        executor.execute(this::queryArtworks);
    }

    public final void queryArtworks() {
        List<ArtworkGroup> rows = ArtworkStore.loadGroups(this);
        // Checked after the possibly slow query so that a screen destroyed in the meantime never
        // posts an update.
        if (destroyed) {
            return;
        }
        runOnUiThread(() -> showArtworks(rows));
    }

    public final void showArtworks(List<ArtworkGroup> entries) {
        // Checked again on the UI thread because the activity may have started finishing between
        // the post and this run.
        if (destroyed || isFinishing()) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // A null result is replaced by an empty list, so the adapter is always given a list.
        adapter.setData(entries == null ? new ArrayList<>() : entries);
    }

    public final void handleActivityResult(ActivityResult result) {
        // Only a successful result that carries data is forwarded; if the list screen is left with
        // its back button, no result is set, so this screen stays open.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            setResult(RESULT_OK, result.getData());
            finish();
        }
    }

    public static void confirmSelection(KaSubmitAlbumHomeActivity activity, ArtworkItem entry) {
        activity.showConfirmDialog(entry);
    }

    public final void returnSelectedArtwork(ArtworkItem entry) {
        Intent result = new Intent();
        result.putExtra(EXTRA_DRAW_TYPE, entry.drawType);
        result.putExtra(EXTRA_ART_PATH, entry.path);
        result.putExtra(EXTRA_ART_TIME, entry.time);
        // The result is set before finish so the caller receives these extras.
        setResult(RESULT_OK, result);
        finish();
    }

    public final void showConfirmDialog(ArtworkItem entry) {
        KaSubmitSelectArtworkDialog dialog = new KaSubmitSelectArtworkDialog(
                this,
                entry.path,
                "要把这幅作品带去参加画展吗？",
                "选中后会回到投稿页面，继续完善投稿信息哦",
                () -> returnSelectedArtwork(entry)
        );
        dialog.show();
        // Runs after show(), by which point the dialog's onCreate and onStart have already run and
        // its window exists.
        WindowUtils.setupDialogWindow(dialog.getWindow());
    }
}
