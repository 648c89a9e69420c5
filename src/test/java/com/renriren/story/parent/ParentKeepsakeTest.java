/*
 * Checks the parent keepsakes of a story: the long memory image dialog, which saves and shares a
 * poster, and the story movie dialog. Two tests reach the album by playing a story, either from
 * the hub with its engine stepped through recorded stages or by dragging 后羿射日's rescue to its end.
 * The other two fill the album directly with solid-colour shots over a plain host screen. Every
 * wait is a bounded poll of frames, runs and short sleeps, followed by an assertion whose message
 * lists the screen's texts.
 */
package com.renriren.story.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renriren.story.houyisheri.HouYiStoryActivity;
import com.renriren.story.houyisheri.HouYiStoryEngine;
import com.renriren.story.parent.movie.MotionConfig;
import com.renriren.story.plus.ProgressStore;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parent keepsakes of a finished story: the long memory image (save / share) and the story movie dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParentKeepsakeTest extends ServerTest {
    /**
     * Host screen the dialogs open over; startHost passes it a video path extra that points at an
     * empty temporary file.
     */
    private static final String HOST = "fennelor.kidspaint.video.VideoPreviewActivity";

    /**
     * Gives each test its own folder for work.mp4, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity startHost(AppRunner runner) throws Exception {
        File video = folder.newFile("work.mp4");
        return runner.start(HOST, Collections.singletonList("extra_video_path=" + video.getPath()), 300);
    }

    /**
     * Writes one 120x200 solid shot per moment of the script, each with the colour at that
     * moment's index, and asserts each save. The colour table has four entries, so the script must
     * have at most four moments.
     */
    private static void fillAlbum(Activity activity, StoryScript script) {
        MemoryStore store = new MemoryStore(activity, script);
        int[] colors = {0xFFE57373, 0xFF81C784, 0xFF64B5F6, 0xFFFFD54F};
        for (int i = 0; i < script.moments.length; i++) {
            Bitmap shot = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
            new Canvas(shot).drawColor(colors[i]);
            assertTrue(store.saveShot(script.moments[i].momentId, shot));
        }
        // The album only counts as present once every moment's shot has been saved.
        assertTrue(store.hasAlbum());
    }

    /**
     * Job: 曹冲称象 played from the hub (its engine moved through the four recorded moments, as StoryPlusStoriesTest
     * moves engines) lands on Home's 成长 shelf; its long image shows the four shots and is saved and shared; its
     * movie reports how it ended.
     */
    @Test
    public void homesGrowthShelfListsAPlayedStoryWithItsShotsImageAndMovie() throws Exception {
        AppRunner runner = new AppRunner();
        // Same runner setup as the hub tests; the two taps that follow colour the hub's friend on
        // a first visit, and the tap at 275,84 opens the story finder.
        runner.clips(true);
        Activity hub = runner.start("com.renriren.story.plus.StoryPlusActivity", Collections.emptyList(), 2000);
        runner.frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        runner.tap("xy:275,84");
        runner.run(1500);
        View item = runner.find("text:曹冲称象");
        // Scrolls the finder's list so the title is on screen before it is tapped.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        runner.run(300);
        // The first tap picks the title in the finder and turns the hub to its card; the second
        // tap, on the card, opens the story.
        runner.tap("text:曹冲称象");
        runner.frames(2000);
        runner.tap("text:曹冲称象");
        runner.run(1000);
        runner.frames(500);
        Object engine = engineOf(runner.current());
        // Looked up by reflection: the parameter type is the engine's nested Stage enum, found by
        // name from the engine's runtime class.
        Method enter = engine.getClass().getMethod("enterStage", Class.forName(engine.getClass().getName() + "$Stage"));
        // Enters the four recorded stages in order, with 1200 frames after each so that stage's
        // moment can be taken.
        for (String stage : new String[] {"OFFICIALS", "MARK", "WEIGH", "REVEAL"}) {
            enter.invoke(engine, Enum.valueOf((Class) enter.getParameterTypes()[0], stage));
            runner.frames(1200);
        }
        MemoryStore album = new MemoryStore(hub, StoryScript.byId("caochongchengxiang"));
        // The shots are written on the recorder's own thread.
        for (int i = 0; i < 60 && !(album.hasAlbum() && new ProgressStore(hub).isStoryComplete("caochongchengxiang")); i++) {
            runner.frames(500);
            Thread.sleep(100);
        }
        assertTrue(album.hasAlbum());

        MainRoute.INSTANCE.setPrivacyStatus(hub, true);
        runner.start("fennelor.kidspaint.business.HomeActivity", Collections.emptyList(), 500);
        runner.tap("id:mhomegrowth");
        // The shelf entry joins the story title with the text of its entry after " · ".
        assertTrue(runner.texts().toString(), runner.texts().contains("曹冲称象 · 开心农场"));
        runner.screenshot(new File("target/start/story-keepsake-shelf.png"));
        runner.tap("text:成长长图");
        assertTrue(runner.texts().toString(), runner.texts().contains("曹冲称象 · 成长影像"));
        List<ImageView> shots = new ArrayList<>();
        // Walks the whole dialog window for ImageViews and counts only those holding a
        // BitmapDrawable, so images with other drawables are not counted; exactly four must show,
        // one per entered stage.
        collectImages(runner.dialog().getWindow().getDecorView(), shots);
        int shown = 0;
        for (ImageView shot : shots) {
            if (shot.getDrawable() instanceof BitmapDrawable) shown++;
        }
        assertTrue("four recorded shots", shown == 4);
        // Save and share each end in a message; waitForText polls for it. The dialog is dismissed
        // afterwards so the next tap reaches Home.
        runner.tap("text:↓ 保存到相册");
        waitForText(runner, "长图已保存到系统相册");
        runner.tap("text:✦ 生成并分享");
        waitForText(runner, "长图已生成，可以分享到微信或其他应用");
        runner.dialog().dismiss();

        runner.tap("id:mhomegrowth");
        runner.tap("text:故事电影");
        assertTrue(runner.texts().toString(), runner.texts().contains("曹冲称象 · 故事电影"));
        // Polls up to 100 rounds of a 50 ms sleep and 100 ms of run until the movie reports an
        // outcome.
        for (int i = 0; i < 100 && !outcome(runner.texts()); i++) {
            Thread.sleep(50);
            runner.run(100);
        }
        assertTrue(runner.texts().toString(), outcome(runner.texts()));
        runner.screenshot(new File("target/start/story-keepsake-movie.png"));
    }

    /**
     * True on either outcome of movie generation: a text starting with the failure prefix, or the
     * play button label. Either one satisfies the test.
     */
    private static boolean outcome(List<String> texts) {
        for (String text : texts) {
            if (text.startsWith("视频生成失败：") || text.equals("▶ 播放电影")) return true;
        }
        return false;
    }

    /**
     * Depth-first, in child order; the parent view is added before its children.
     */
    private static void collectImages(View view, List<ImageView> out) {
        if (view instanceof ImageView) out.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectImages(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The story's view is the first child of the content frame. Only fields declared on that
     * view's own class are searched, and the first one whose type's simple name ends in "Engine"
     * is returned.
     */
    private static Object engineOf(Activity story) throws Exception {
        View view = ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
        for (Field field : view.getClass().getDeclaredFields()) {
            if (field.getType().getSimpleName().endsWith("Engine")) {
                field.setAccessible(true);
                return field.get(view);
            }
        }
        throw new AssertionError("no engine in " + view.getClass().getName());
    }

    /** 后羿射日: the fallen sun dragged back up and let go ends the story, and its ending moment is taken. */
    @Test
    public void houYisRescueReleasedThenTheEndingMomentIsTaken() throws Exception {
        AppRunner runner = new AppRunner();
        runner.clips(true);
        // The host screen gives MemoryStore a context and gives the story a screen to open over.
        Activity host = startHost(runner);
        // Opened over a screen, as the hub opens it: the story closes itself after its ending.
        Activity story = runner.start(new Intent(host, HouYiStoryActivity.class), 500);
        ((HouYiStoryEngine) engineOf(story)).changeStage(HouYiStoryEngine.Stage.RESCUE);
        // Frames let the rescue stage settle before the upward drag from y 343 to y 99 at x 160.
        runner.frames(2500);
        runner.drag("160,343:160,99");
        MemoryStore album = new MemoryStore(host, StoryScript.byId("houyisheri"));
        // Polls up to 30 rounds of 500 frames and a 50 ms sleep until the "ending" shot exists.
        for (int i = 0; i < 30 && !album.hasShot("ending"); i++) {
            runner.frames(500);
            Thread.sleep(50);
        }
        assertTrue(album.hasShot("ending"));
    }

    @Test
    public void longImageIsSavedAndShared() throws Exception {
        AppRunner runner = new AppRunner();
        Activity host = startHost(runner);
        StoryScript script = StoryScript.byId("wangmeizhike");

        // No album yet: only a toast, no dialog.
        StoryLongImageDialog.showLongImageDialog(host, script.storyId, "望梅止渴", "曹操带兵行军。", script);
        // With no album the dialog is not created, so runner.dialog() stays null.
        runner.run(200);
        assertNull(runner.dialog());

        fillAlbum(host, script);
        StoryLongImageDialog.showLongImageDialog(host, script.storyId, "望梅止渴", "曹操带兵行军，士兵口渴。", script);
        runner.run(300);
        assertNotNull(runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("望梅止渴 · 成长影像"));
        // The dialog also shows the first moment's hint text.
        assertTrue(runner.texts().contains(script.moments[0].hint));

        runner.tap("text:↓ 保存到相册");
        waitForText(runner, "长图已保存到系统相册");
        // Saving also writes the poster into the cache dir, under story_memory_shares/ with the
        // story id and "_long.jpg"; a non-empty file proves the poster was drawn.
        File poster = new File(host.getCacheDir(), "story_memory_shares/wangmeizhike_long.jpg");
        assertTrue(poster.length() > 0);

        runner.tap("text:✦ 生成并分享");
        waitForText(runner, "长图已生成，可以分享到微信或其他应用");
        // The share path hands a content:// URI of the provider to the chooser; a provider failure would
        // show "分享失败，请检查分享 Provider 的清单配置" instead.
        runner.screenshot(new File("target/start/story-long-image.png"));
    }

    @Test
    public void movieDialogOpensForACompleteAlbum() throws Exception {
        AppRunner runner = new AppRunner();
        Activity host = startHost(runner);
        StoryScript script = StoryScript.byId("wangmeizhike");
        fillAlbum(host, script);
        MotionConfig.showMovieDialog(host, script.storyId, "望梅止渴", script);
        // Run time for the movie dialog to appear; it is asserted only by its title, and its texts
        // are printed for inspection.
        runner.run(1500);
        assertNotNull(runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("望梅止渴 · 故事电影"));
        runner.screenshot(new File("target/start/story-movie-dialog.png"));
        System.out.println("[movie] " + runner.texts());
    }

    /**
     * Polls up to 100 rounds, each a 50 ms sleep then 100 ms of run; on failure the assertion
     * message lists every text on screen.
     */
    private static void waitForText(AppRunner runner, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !runner.texts().contains(text); i++) {
            Thread.sleep(50);
            runner.run(100);
        }
        assertTrue(runner.texts().toString(), runner.texts().contains(text));
    }
}
