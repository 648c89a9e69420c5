package com.renriren.story.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renriren.story.parent.movie.MotionConfig;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** Parent keepsakes of a finished story: the long memory image (save / share) and the story movie dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParentKeepsakeTest {
    private static final String HOST = "fennelor.kidspaint.video.VideoPreviewActivity";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity startHost(AppRunner runner) throws Exception {
        File video = folder.newFile("work.mp4");
        return runner.start(HOST, Collections.singletonList("extra_video_path=" + video.getPath()), 300);
    }

    private static void fillAlbum(Activity activity, StoryScript script) {
        MemoryStore store = new MemoryStore(activity, script);
        int[] colors = {0xFFE57373, 0xFF81C784, 0xFF64B5F6, 0xFFFFD54F};
        for (int i = 0; i < script.moments.length; i++) {
            Bitmap shot = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
            new Canvas(shot).drawColor(colors[i]);
            assertTrue(store.saveShot(script.moments[i].momentId, shot));
        }
        assertTrue(store.hasAlbum());
    }

    @Test
    public void longImageIsSavedAndShared() throws Exception {
        AppRunner runner = new AppRunner();
        Activity host = startHost(runner);
        StoryScript script = StoryScript.byId("wangmeizhike");

        // No album yet: only a toast, no dialog.
        StoryLongImageDialog.showLongImageDialog(host, script.storyId, "望梅止渴", "曹操带兵行军。", script);
        runner.run(200);
        assertNull(runner.dialog());

        fillAlbum(host, script);
        StoryLongImageDialog.showLongImageDialog(host, script.storyId, "望梅止渴", "曹操带兵行军，士兵口渴。", script);
        runner.run(300);
        assertNotNull(runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("望梅止渴 · 成长影像"));
        assertTrue(runner.texts().contains(script.moments[0].hint));

        runner.tap("text:↓ 保存到相册");
        waitForText(runner, "长图已保存到系统相册");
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
        runner.run(1500);
        assertNotNull(runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("望梅止渴 · 故事电影"));
        runner.screenshot(new File("target/start/story-movie-dialog.png"));
        System.out.println("[movie] " + runner.texts());
    }

    private static void waitForText(AppRunner runner, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !runner.texts().contains(text); i++) {
            Thread.sleep(50);
            runner.run(100);
        }
        assertTrue(runner.texts().toString(), runner.texts().contains(text));
    }
}
