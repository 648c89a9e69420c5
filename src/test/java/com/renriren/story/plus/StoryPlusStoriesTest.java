package com.renriren.story.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.renriren.dance.user.AnimalAcademySessionManager;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each story brought into the build, opened from the hub's finder and card (with VIP, which the
 * test itself grants), reaches its ending and is stored as complete. The story's own engine is
 * moved to its last self-running step (the step that leads to the ending by itself); the ending,
 * its celebration and the progress record run as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPlusStoriesTest {
    private static final String HUB = "com.renriren.story.plus.StoryPlusActivity";
    /** id, title, activity, last self-running stage. */
    private static final String[][] STORIES = {
            {"shennongchangbaicao", "神农尝百草", "com.renriren.story.shennongchangbaicao.ShenNongStoryActivity", "FEAST"},
            {"cangjie", "仓颉造字", "com.renriren.story.cangjie.CangJieStoryActivity", "FINALE"},
            {"wangyangbulao", "亡羊补牢", "com.renriren.story.wangyangbulao.WangYangStoryActivity", "CELEBRATE"},
            {"mangrenmoxiang", "盲人摸象", "com.renriren.story.mangrenmoxiang.MangRenStoryActivity", "KNOWLEDGE"},
            {"wangmeizhike", "望梅止渴", "com.renriren.story.wangmeizhike.WangMeiStoryActivity", "CELEBRATE"},
            {"yegonghaolong", "叶公好龙", "com.renriren.story.yegonghaolong.YeGongStoryActivity", "RETURN_PORTAL"},
            {"shunengshengqiao", "熟能生巧", "com.renriren.story.shunengshengqiao.ShuNengStoryActivity", "CELEBRATE"},
            {"xiaomaguohe", "小马过河", "com.renriren.story.xiaomaguohe.XiaoMaStoryActivity", "CELEBRATION"},
            {"yijianshuangdiao", "一箭双雕", "com.renriren.story.yijianshuangdiao.YiJianStoryActivity", "COMPLETE"},
            {"dayuzhishui", "大禹治水", "com.renriren.story.dayuzhishui.DaYuStoryActivity", "REUNION"},
            {"nuwabutian", "女娲补天", "com.renriren.story.nuwabutian.NuWaStoryActivity", "CELEBRATE"},
            {"benniaoxianfei", "笨鸟先飞", "com.renriren.story.benniaoxianfei.BenNiaoStoryActivity", "END"},
            {"banmennongfu", "班门弄斧", "com.renriren.story.banmennongfu.BanMenStoryActivity", "REALIZE"},
            {"hujiahuwei", "狐假虎威", "com.renriren.story.hujiahuwei.HuJiaStoryActivity", "KNOWLEDGE"},
            {"shouzhudaitu", "守株待兔", "com.renriren.story.shouzhudaitu.ShouZhuStoryActivity", "RABBIT_RETURN"},
            {"bamiaozhuzhang", "揠苗助长", "com.renriren.story.bamiaozhuzhang.BaMiaoStoryActivity", "END"},
            {"xuezhongsongtan", "雪中送炭", "com.renriren.story.xuezhongsongtan.XueZhongStoryActivity", "END"},
            {"yanerdaoling", "掩耳盗铃", "com.renriren.story.yanerdaoling.YanErStoryActivity", "END"},
    };

    private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    private final List<MediaPlayer> players = new ArrayList<>();
    private AppRunner runner;

    @Before
    public void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        runner = new AppRunner();
    }

    @Test
    public void eachNewStoryOpensFromTheHubAndReachesItsEnding() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        new AnimalAcademySessionManager(hub).saveVipStatus(true, null, false);
        frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        frames(2000);
        for (String[] story : STORIES) {
            openCard(story[1]);
            assertEquals(story[0], story[2], runner.current().getClass().getName());

            moveEngineTo(runner.current(), story[3]);
            for (int i = 0; i < 40 && !new ProgressStore(hub).isStoryComplete(story[0]); i++) {
                frames(1000);
            }
            assertTrue(story[0], new ProgressStore(hub).isStoryComplete(story[0]));
            runner.current().onBackPressed();
            frames(1500);
            assertEquals(story[0], HUB, runner.current().getClass().getName());
        }
    }

    @Test
    public void aLockedStoryLeadsThroughTheParentGateToTheVipPageAndStaysLockedUnpaid() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        frames(2000);
        openCard("神农尝百草");
        // Not paid: the unlock card comes instead of the story.
        assertEquals(HUB, runner.current().getClass().getName());
        frames(3000);
        find(hub.getWindow().getDecorView(), "CardButton").performClick();
        runner.run(500);
        // The parent gate: a sum to answer with the digit keys.
        List<String> gate = runner.texts();
        assertTrue(gate.toString(), gate.contains("家长安全验证"));
        String sum = null;
        for (String text : gate) {
            if (text.endsWith(" = ?")) sum = text;
        }
        String[] terms = sum.replace(" = ?", "").split(" \\+ ");
        int answer = Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
        for (char digit : String.valueOf(answer).toCharArray()) {
            // The key, not the answer box that already shows the digits typed.
            View key = lastWithText(runner.dialog().getWindow().getDecorView(), String.valueOf(digit), null);
            key.performClick();
            runner.run(300);
        }
        runner.run(1500);
        assertEquals("com.renriren.dance.vip.AnimalVipActivity", runner.current().getClass().getName());

        // Back without paying: the story stays locked and its card leads to the unlock card again.
        runner.current().onBackPressed();
        frames(2000);
        assertEquals(HUB, runner.current().getClass().getName());
        assertFalse(StoryPlusAccess.hasVipAccess(hub));
        openCard("神农尝百草");
        assertEquals(HUB, runner.current().getClass().getName());
        assertTrue(find(hub.getWindow().getDecorView(), "CardButton") != null);
    }

    /** Picks the title in the finder (colouring the world's friend on a first visit) and taps its card. */
    private void openCard(String title) {
        pick(title);
        if (!runner.texts().contains(title)) {
            runner.tap("xy:160,230");
            frames(300);
            runner.tap("xy:160,435");
            frames(2500);
            pick(title);
        }
        runner.tap("text:" + title);
        runner.run(1000);
        frames(500);
    }

    private static View lastWithText(View view, String text, View last) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            last = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                last = lastWithText(((ViewGroup) view).getChildAt(i), text, last);
            }
        }
        return last;
    }

    private static View find(View view, String simpleName) {
        if (view.getClass().getSimpleName().equals(simpleName)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Finds the story view's engine and enters the named stage through the engine's own stage switch. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void moveEngineTo(Activity story, String stage) throws Exception {
        View view = ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
        for (Field field : view.getClass().getDeclaredFields()) {
            if (!field.getType().getSimpleName().endsWith("Engine")) continue;
            field.setAccessible(true);
            Object engine = field.get(view);
            for (Method method : engine.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 1 && types[0].isEnum() && types[0].getSimpleName().equals("Stage")
                        && (method.getName().toLowerCase().contains("stage") || method.getName().equals("goTo"))) {
                    method.invoke(engine, Enum.valueOf((Class) types[0], stage));
                    return;
                }
            }
            // An engine whose stage switch is package-private (雪中送炭) is entered through it too.
            for (Method method : engine.getClass().getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals("setStage") && types.length == 1 && types[0].isEnum()) {
                    method.setAccessible(true);
                    method.invoke(engine, Enum.valueOf((Class) types[0], stage));
                    return;
                }
            }
        }
        throw new AssertionError("no stage switch in " + view.getClass().getName());
    }

    /** Opens the story finder and picks the title: the hub turns to that story's card. */
    private void pick(String title) {
        runner.tap("xy:275,84");
        runner.run(1500);
        // The finder's list scrolls the title into view first, as a finger would.
        View item = runner.find("text:" + title);
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        runner.run(300);
        runner.tap("text:" + title);
        frames(2000);
    }

    /**
     * Robolectric's MediaPlayer shadow posts two events at each loop of a looping player, so a
     * background track that loops for a while floods the main looper. Here a track plays once.
     */
    private void frames(long millis) {
        for (long t = 0; t < millis; t += 40) {
            for (MediaPlayer player : players) {
                try {
                    if (player.isLooping()) player.setLooping(false);
                } catch (RuntimeException released) {
                    // A released player has no loop to stop.
                }
            }
            runner.run(40);
            runner.current().getWindow().getDecorView().draw(new Canvas(frame));
        }
    }
}
