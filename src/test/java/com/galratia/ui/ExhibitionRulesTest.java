/*
 * Checks the daily flower limit and the submission rules through the real vote and submit screens,
 * reading refusals from toasts and screen texts. drawing() writes a dated PNG into the album
 * folder, and submitNewestDrawing() fills and sends the whole submit form with the newest album
 * picture. The limit test adds copies of a work straight into the works list, which brings the
 * child to the cap without going through the form.
 */
package com.galratia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.galratia.ui.exhibition.KaArtworkDetailActivity;
import com.galratia.ui.submit.KaSubmitArtworkActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * The exhibition's rules as the server keeps them: a device's flowers run out after the exhibition's number a day;
 * a picture is entered once, and a child enters at most the exhibition's number of works.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionRulesTest extends ServerTest {

    @Test
    public void flowersRunOutAfterTheDaysNumber() {
        AppRunner runner = new AppRunner();
        // Voting once on each of five works uses up the day's flowers, so the last toast reports 0
        // left; the daily number is therefore 5.
        for (String code : new String[] {"W1", "W2", "W3", "W4", "W6"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaArtworkDetailActivity.class);
            runner.start(intent.putExtra(KaArtworkDetailActivity.EXTRA_SHARE_CODE, code), 1000);
            runner.tap("id:btnVote");
            runner.run(300);
        }
        assertEquals("送出一朵小红花啦，今天还可以送 0 朵", ShadowToast.getTextOfLatestToast());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaArtworkDetailActivity.class);
        // A sixth work opens already showing that today's flowers are used up.
        runner.start(intent.putExtra(KaArtworkDetailActivity.EXTRA_SHARE_CODE, "W7"), 1000);
        assertTrue(runner.texts().contains("今天的小红花已经送完啦"));
        runner.tap("id:btnVote");
        // Tapping vote on W7 leaves its count at 6, so no flower is added.
        assertTrue(runner.texts().contains("6 朵小红花"));
    }

    /**
     * Writes a 300x200 PNG in a single colour, named by the time and with its modified time set to
     * it, so a later time makes the drawing the newest one.
     */
    private static void drawing(int color, long time) throws Exception {
        // The folder name is joined directly onto the cache directory path string.
        File album = new File(KidsPaintUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()) + "album");
        album.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(album, time + "_孩子画画_kidspaint_.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
    }

    /** Submit screen -> album -> the newest drawing -> 4-5岁, 自由画, the name -> submit. */
    private static void submitNewestDrawing(AppRunner runner, String name) {
        runner.start(KaSubmitArtworkActivity.class.getName(), List.of(), 1500);
        runner.tap("id:btnGallery");
        runner.run(1000);
        // The first ImageView in the album list is taken as the newest drawing.
        ImageView newest = AppRunner.find(runner.current().findViewById(R.id.recyclerView), ImageView.class);
        int[] at = new int[2];
        newest.getLocationInWindow(at);
        // Taps the centre of the thumbnail by window coordinates.
        runner.tap("xy:" + (at[0] + newest.getWidth() / 2) + "," + (at[1] + newest.getHeight() / 2));
        runner.tap("text:就选它");
        runner.run(1500);
        // Scrolls to the form's end, where the age groups, categories, name field and submit
        // button sit.
        runner.current().<ScrollView>findViewById(R.id.submitScrollView).scrollTo(0, 10000);
        runner.run(100);
        runner.tap("text:4-5岁");
        runner.tap("text:自由画");
        ((EditText) runner.current().findViewById(R.id.etWorkName)).setText(name);
        runner.tap("id:btnSubmit");
        runner.run(2000);
    }

    @Test
    public void aPictureIsEnteredOnceAndAChildEntersAtMostThree() throws Exception {
        drawing(Color.RED, 1700000000000L);
        AppRunner runner = new AppRunner();
        submitNewestDrawing(runner, "红色的画");
        assertTrue(runner.texts().contains("投稿成功啦！"));
        // Leaves the success screen; the next submission starts the submit screen afresh.
        runner.tap("text:去看看我的画展");

        submitNewestDrawing(runner, "又是红色的画");
        // Submitting the same picture again is refused.
        assertEquals("这幅作品已经投过稿啦，换一幅试试吧", ShadowToast.getTextOfLatestToast());

        // Two copies of the last work, each with a new id and a distinct sourceMd5, bring the
        // child to three entered works, so the next submission goes past the cap of 3.
        JsonArray works = server.object("exhibition").getAsJsonArray("works");
        for (int i = 0; i < 2; i++) {
            JsonObject entered = works.get(works.size() - 1).getAsJsonObject().deepCopy();
            entered.addProperty("id", 100 + i);
            entered.addProperty("sourceMd5", "entered-" + i);
            works.add(entered);
        }
        // A green drawing with a later time becomes the newest and differs from the red one.
        drawing(Color.GREEN, 1700000100000L);
        submitNewestDrawing(runner, "绿色的画");
        assertEquals("本期最多投稿 3 幅作品哦", ShadowToast.getTextOfLatestToast());
    }
}
