/*
 * Checks submitting an album drawing, my exhibition list, award results and the re-creation of my
 * exhibition, all through real screens driven by AppRunner. savedDrawing() puts a PNG in the album
 * folder, and tapView() taps a view's centre by window coordinates. One test changes the current
 * exhibition's phase in the JSON and puts it back in a finally block. Another test builds a second
 * instance of my exhibition through a Robolectric controller so that it can be re-created.
 */
package com.galratia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.galratia.ui.exhibition.KaExhibitionAwardResultActivity;
import com.galratia.ui.exhibition.KaExhibitionHistoryActivity;
import com.galratia.ui.exhibition.KaExhibitionHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galratia.ui.my.KaMyExhibitionActivity;
import com.galratia.ui.submit.KaSubmitArtworkActivity;
import com.galratia.ui.submit.album.KaSubmitAlbumHomeActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;
import pages.MyWorksPage;

/**
 * A drawing saved in the local album is picked on the submit screen and sent to the exhibition (not before an age
 * group is chosen); my exhibition then lists it, waiting for review; a past exhibition's award results show its
 * winners per award.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionSubmitTest extends ServerTest {

    /**
     * Writes a single solid-blue 300x200 PNG whose name starts with a fixed time, the file the
     * album screen then lists.
     */
    private static void savedDrawing() throws Exception {
        File album = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "album");
        album.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(80, 160, 240));
        try (FileOutputStream out = new FileOutputStream(new File(album, "1700000000000_孩子画画_kidspaint_.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Taps the centre point in window coordinates, so the tap lands on the view as it is laid out.
     */
    private static void tapView(AppRunner runner, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2));
    }

    @Test
    public void albumWorkIsSubmittedAndListedAsMine() throws Exception {
        savedDrawing();
        AppRunner runner = new AppRunner();
        runner.start(KaSubmitArtworkActivity.class.getName(), List.of(), 1500);
        runner.tap("id:btnGallery");
        runner.run(1000);
        assertTrue(runner.current() instanceof KaSubmitAlbumHomeActivity);
        // The album groups the one drawing under a category with a count of 1.
        assertTrue(runner.texts().toString(), runner.texts().contains("自由画画（1）"));
        tapView(runner, AppRunner.find(runner.current().findViewById(R.id.recyclerView), ImageView.class));
        runner.tap("text:就选它");
        runner.run(1500);
        assertTrue(runner.current() instanceof KaSubmitArtworkActivity);
        // With a picture chosen, the empty-preview placeholder is hidden.
        assertEquals(View.GONE, runner.current().findViewById(R.id.layoutPreviewEmpty).getVisibility());
        // The camera put off keeps the album pick.
        runner.tap("id:btnCamera");
        runner.tap("text:先不拍");

        // A swipe up to the form's end (the age groups, categories, name and submit button).
        runner.current().<ScrollView>findViewById(R.id.submitScrollView).scrollTo(0, 10000);
        runner.run(100);
        // The toast is read with no wait, because submitting without an age group is refused on
        // the spot.
        runner.tap("id:btnSubmit");
        assertEquals("先选一个年龄组吧", ShadowToast.getTextOfLatestToast());
        runner.tap("text:4-5岁");
        runner.tap("text:自由画");
        ((EditText) runner.current().findViewById(R.id.etWorkName)).setText("我的雪人");
        runner.tap("id:btnSubmit");
        runner.run(2000);
        assertTrue(runner.texts().toString(), runner.texts().contains("投稿成功啦！"));
        JsonArray works = server.object("exhibition").getAsJsonArray("works");
        // The newest entry in the works list is the one just sent, and its sourceType is 1.
        assertEquals("sent as an album work", 1, works.get(works.size() - 1).getAsJsonObject().get("sourceType").getAsInt());

        runner.tap("text:去看看我的画展");
        runner.run(1500);
        assertTrue(runner.current() instanceof KaMyExhibitionActivity);
        String mine = runner.texts().toString();
        // The new work is listed as under review with 0 flowers.
        assertTrue(mine, mine.contains("我的雪人 · 审核中 · 0 朵小红花"));
    }

    @Test
    public void awardResultsShowEachAwardsWinners() {
        AppRunner runner = new AppRunner();
        // Extras are passed as key=value strings and pick the past exhibition 202611 with its
        // title.
        runner.start(KaExhibitionAwardResultActivity.class.getName(),
                List.of("extra_exhibition_code=202611", "extra_title=11月小画家画展"), 1500);
        String first = runner.texts().toString();
        assertTrue(first, first.contains("参与奖：红苹果 · 4-5岁 · 40 朵小红花"));
        // Tapping the award's tab switches the list to that award's winners.
        runner.tap("text:亲子奖");
        runner.run(1000);
        assertTrue(runner.texts().toString(), runner.texts().contains("亲子奖：和妈妈摘葡萄 · 6-8岁 · 18 朵小红花"));
    }

    @Test
    public void homesResultsButtonListsTheCurrentExhibitionOnceItsResultsAreOut() {
        // The first exhibition in the list is the current one, and it is moved to RESULT_PUBLISHED
        // so the results button leads to history.
        JsonObject current = server.object("exhibition").getAsJsonArray("exhibitions").get(0).getAsJsonObject();
        current.addProperty("phaseCode", "RESULT_PUBLISHED");
        try {
            AppRunner runner = new AppRunner();
            runner.start(KaExhibitionHomeActivity.class.getName(), List.of(), 1500);
            runner.tap("text:查看结果");
            runner.run(1000);
            assertTrue(runner.current() instanceof KaExhibitionHistoryActivity);
            // startsWith is used because the history row carries more text after the name.
            assertTrue(runner.texts().toString(), runner.texts().stream().anyMatch(t -> t.startsWith("12月小画家画展")));
        } finally {
            // Puts the phase back to SUBMITTING whether or not the assertions pass.
            current.addProperty("phaseCode", "SUBMITTING");
        }
    }

    /** My exhibition re-created (the device turned) still fills this exhibition's page once it knows the exhibition. */
    @Test
    public void aRecreatedMyExhibitionStillListsThisExhibition() {
        AppRunner runner = new AppRunner();
        runner.start(KaMyExhibitionActivity.class.getName(), List.of(), 1500);
        // A second instance is built with the runner's intent, so its controller can call
        // recreate.
        ActivityController<KaMyExhibitionActivity> mine =
                Robolectric.buildActivity(KaMyExhibitionActivity.class, runner.current().getIntent()).setup();
        runner.run(1000);
        // recreate destroys the activity and builds it again, as a device rotation would.
        mine.recreate();
        runner.run(1000);
        for (Fragment page : mine.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof MyWorksPage) {
                // Each works page's first child must hold at least one view after re-creation.
                assertTrue("a works page left blank", ((ViewGroup) ((ViewGroup) page.requireView()).getChildAt(0)).getChildCount() > 0);
            }
        }
    }
}
