/*
 * Plays each story in the catalog from the hub, and covers the hub's VIP lock and free pages.
 * openCard and pick drive the finder and the card taps. moveEngineTo reaches into the open story's
 * view by reflection and switches its engine to a stage, after which the test only advances frames
 * until ProgressStore records completion. One runner is kept per test; each test starts the hub
 * and colours its friend before opening any card.
 */
package com.renriren.story.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fennelor.kidspaint.start.AppRunner.lastWithText;
import static fennelor.kidspaint.start.AppRunner.named;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.renriren.dance.user.AnimalAcademySessionManager;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
    /**
     * Class name the hub activity reports when it is in front; after each story, Back must return
     * to it.
     */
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
            {"maosuizijian", "毛遂自荐", "com.renriren.story.maosuizijian.MaoSuiStoryActivity", "GARDEN_EXIT"},
            {"huashetianzu", "画蛇添足", "com.renriren.story.huashetianzu.HuaSheStoryActivity", "UNDERSTAND"},
            {"caochuanjiejian", "草船借箭", "com.renriren.story.caochuanjiejian.CaoChuanStoryActivity", "COMPLETE"},
            {"chengmenlixue", "程门立雪", "com.renriren.story.chengmenlixue.ChengMenStoryActivity", "END"},
            {"hujiahuwei", "狐假虎威", "com.renriren.story.hujiahuwei.HuJiaStoryActivity", "KNOWLEDGE"},
            {"shouzhudaitu", "守株待兔", "com.renriren.story.shouzhudaitu.ShouZhuStoryActivity", "RABBIT_RETURN"},
            {"bamiaozhuzhang", "揠苗助长", "com.renriren.story.bamiaozhuzhang.BaMiaoStoryActivity", "END"},
            {"xuezhongsongtan", "雪中送炭", "com.renriren.story.xuezhongsongtan.XueZhongStoryActivity", "END"},
            {"yanerdaoling", "掩耳盗铃", "com.renriren.story.yanerdaoling.YanErStoryActivity", "END"},
            {"caochongchengxiang", "曹冲称象", "com.renriren.story.caochongchengxiang.CaoChongStoryActivity", "REVEAL"},
            {"yugongyishan", "愚公移山", "com.renriren.story.yugongyishan.YuGongStoryActivity", "CELEBRATE"},
            {"wuyaheshui", "乌鸦喝水", "com.renriren.story.wuyaheshui.CrowStoryActivity", "SUCCESS"},
            {"simaguangzagang", "司马光砸缸", "com.renriren.story.simaguangzagang.SiMaStoryActivity", "CELEBRATE"},
            {"duiniutanqin", "对牛弹琴", "com.renriren.story.duiniutanqin.DuiNiuStoryActivity", "COMPLETE"},
            {"hualongdianjing", "画龙点睛", "com.renriren.story.hualongdianjing.HuaLongStoryActivity", "TEMPLE_END"},
            {"jingdizhiwa", "井底之蛙", "com.renriren.story.jingdizhiwa.JingDiStoryActivity", "REALIZE"},
            {"wenjiqiwu", "闻鸡起舞", "com.renriren.story.rooster.WenJiStoryActivity", "KNOWLEDGE"},
            {"nangyingyedu", "囊萤夜读", "com.renriren.story.nangyingyedu.NangYingStoryActivity", "END"},
    };

    private AppRunner runner;

    /**
     * clips(true) is set before any test, as in the other hub tests.
     */
    @Before
    public void device() {
        runner = new AppRunner();
        runner.clips(true);
    }

    @Test
    public void eachNewStoryOpensFromTheHubAndReachesItsEnding() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        // Grants VIP before any card is opened, so locked stories open instead of showing the
        // unlock card.
        new AnimalAcademySessionManager(hub).saveVipStatus(true, null, false);
        runner.frames(100);
        // First-visit colouring of the farm friend, as openCard also does for a world visited for
        // the first time.
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        // Stories run one after another in a single hub session, so each one must return to the
        // hub before the next card is picked.
        for (String[] story : STORIES) {
            openCard(story[1]);
            // The story id is the failure message, naming which row opened the wrong activity.
            assertEquals(story[0], story[2], runner.current().getClass().getName());

            moveEngineTo(runner.current(), story[3]);
            // Waits up to 40 rounds of 1000 frames for the ending, its celebration and the
            // progress record to run.
            for (int i = 0; i < 40 && !new ProgressStore(hub).isStoryComplete(story[0]); i++) {
                runner.frames(1000);
            }
            assertTrue(story[0], new ProgressStore(hub).isStoryComplete(story[0]));
            // Back from the ending must land on the hub; otherwise the next openCard would tap a
            // story screen.
            runner.current().onBackPressed();
            runner.frames(1500);
            assertEquals(story[0], HUB, runner.current().getClass().getName());
        }
    }

    @Test
    public void aStoryLeftForAnotherAppAndResumedStillReachesItsEnding() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        new AnimalAcademySessionManager(hub).saveVipStatus(true, null, false);
        runner.frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        openCard("掩耳盗铃");
        Activity story = runner.current();
        // Another app comes to the front and the user returns: the story pauses and resumes.
        story.startActivity(new Intent(story, Activity.class));
        runner.run(500);
        runner.current().finish();
        runner.run(500);
        assertEquals(story, runner.current());

        // Same path as the main loop: 掩耳盗铃's last self-running stage is END.
        moveEngineTo(story, "END");
        for (int i = 0; i < 40 && !new ProgressStore(hub).isStoryComplete("yanerdaoling"); i++) {
            runner.frames(1000);
        }
        assertTrue(new ProgressStore(hub).isStoryComplete("yanerdaoling"));
    }

    @Test
    public void aLockedStoryLeadsThroughTheParentGateToTheVipPageAndStaysLockedUnpaid() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        runner.frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        openCard("神农尝百草");
        // Not paid: the unlock card comes instead of the story.
        assertEquals(HUB, runner.current().getClass().getName());
        runner.frames(3000);
        // The unlock card's button is found by its view name and clicked directly; it opens the
        // parent gate dialog.
        named(hub.getWindow().getDecorView(), "CardButton").performClick();
        runner.run(500);
        // The parent gate: a sum to answer with the digit keys.
        List<String> gate = runner.texts();
        assertTrue(gate.toString(), gate.contains("家长安全验证"));
        // Takes the last text ending in " = ?". For example "3 + 4 = ?" becomes "3 + 4", splits on
        // " + " into 3 and 4, and gives 7. A two-digit answer such as 12 is typed as the keys 1
        // and 2.
        String sum = null;
        for (String text : gate) {
            if (text.endsWith(" = ?")) sum = text;
        }
        String[] terms = sum.replace(" = ?", "").split(" \\+ ");
        int answer = Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
        for (char digit : String.valueOf(answer).toCharArray()) {
            // The key, not the answer box that already shows the digits typed.
            View key = lastWithText(runner.dialog().getWindow().getDecorView(), String.valueOf(digit));
            key.performClick();
            runner.run(300);
        }
        runner.run(1500);
        // A correct sum leads to the VIP activity.
        assertEquals("com.renriren.dance.vip.AnimalVipActivity", runner.current().getClass().getName());

        // Back without paying: the story stays locked and its card leads to the unlock card again.
        runner.current().onBackPressed();
        runner.frames(2000);
        assertEquals(HUB, runner.current().getClass().getName());
        // Leaving the VIP page without paying grants no access, so the same card again leads to
        // the unlock card.
        assertFalse(StoryPlusAccess.hasVipAccess(hub));
        openCard("神农尝百草");
        assertEquals(HUB, runner.current().getClass().getName());
        assertTrue(named(hub.getWindow().getDecorView(), "CardButton") != null);
    }

    @Test
    public void theBeachWorldsFreeStoryOpensWithoutVip() throws Exception {
        Activity hub = runner.start(HUB, Collections.<String>emptyList(), 2000);
        runner.frames(100);
        runner.tap("xy:160,230");
        runner.tap("xy:160,435");
        runner.frames(2000);
        // 愚公移山 is on the beach stage, whose free page opens without VIP, so the story activity
        // itself comes to the front.
        openCard("愚公移山");
        assertFalse(StoryPlusAccess.hasVipAccess(hub));
        assertEquals("com.renriren.story.yugongyishan.YuGongStoryActivity", runner.current().getClass().getName());
    }

    /** Picks the title in the finder (colouring the world's friend on a first visit) and taps its card. */
    private void openCard(String title) {
        // If the title is not on screen after picking, the world was visited for the first time.
        // Its friend is coloured with the same two taps, and the title is picked again before its
        // card is tapped.
        pick(title);
        if (!runner.texts().contains(title)) {
            runner.tap("xy:160,230");
            runner.frames(300);
            runner.tap("xy:160,435");
            runner.frames(2500);
            pick(title);
        }
        runner.tap("text:" + title);
        runner.run(1000);
        runner.frames(500);
    }

    /** Finds the story view's engine and enters the named stage through the engine's own stage switch. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void moveEngineTo(Activity story, String stage) throws Exception {
        // Only fields declared on the story view's own class are searched. Each field whose type
        // name ends in "Engine" is tried in turn until one has a stage switch.
        View view = ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
        for (Field field : view.getClass().getDeclaredFields()) {
            if (!field.getType().getSimpleName().endsWith("Engine")) continue;
            field.setAccessible(true);
            Object engine = field.get(view);
            // getMethods covers public methods, inherited ones included. A method qualifies if it
            // takes one enum named Stage, does not start with "try", and has "stage" in its name
            // or is named goTo. For example enterStage, setStage and changeStage qualify, but
            // tryDiscoverStage does not.
            for (Method method : engine.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // A conditional action on a stage (毛遂自荐's tryDiscoverStage) is no stage switch.
                if (types.length == 1 && types[0].isEnum() && types[0].getSimpleName().equals("Stage")
                        && !method.getName().startsWith("try")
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
        // Reached only when no Engine field of the view has a public stage switch or a declared
        // setStage.
        throw new AssertionError("no stage switch in " + view.getClass().getName());
    }

    /** Opens the story finder and picks the title: the hub turns to that story's card. */
    private void pick(String title) {
        // Taps the spot that opens the story finder; the run then lets the list come up before the
        // search by text.
        runner.tap("xy:275,84");
        runner.run(1500);
        // The finder's list scrolls the title into view first, as a finger would.
        View item = runner.find("text:" + title);
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        runner.run(300);
        runner.tap("text:" + title);
        runner.frames(2000);
    }
}
