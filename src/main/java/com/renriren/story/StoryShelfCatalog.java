/*
 * Registers the story screens the app can open and lists them in the order they are shown. Each
 * StoryEntry pairs an id, a display title and a StoryCategory with the Activity class to launch
 * and two method references: a ViewFactory that builds the story's entry card at a given width,
 * and a ViewBinder that fills a card that factory built. The stories list holds the entries in
 * registration order, and displayOrder names the same ids in showing order. Class initialisation
 * runs buildOrderedStories to check that the two agree and publishes the result as shelf, so any
 * mismatch throws while the class loads rather than leaving a partial shelf.
 */
package com.renriren.story;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.renriren.story.caochongchengxiang.CaoChongStoryActivity;
import com.renriren.story.caochongchengxiang.CaoChongStoryEntryCardView;
import com.renriren.story.duiniutanqin.DuiNiuStoryActivity;
import com.renriren.story.duiniutanqin.DuiNiuStoryEntryCardView;
import com.renriren.story.hualongdianjing.HuaLongStoryActivity;
import com.renriren.story.hualongdianjing.HuaLongStoryEntryCardView;
import com.renriren.story.rooster.WenJiStoryActivity;
import com.renriren.story.rooster.WenJiStoryEntryCardView;
import com.renriren.story.nangyingyedu.NangYingStoryActivity;
import com.renriren.story.nangyingyedu.NangYingStoryEntryCardView;
import com.renriren.story.houyisheri.HouYiStoryActivity;
import com.renriren.story.houyisheri.HouYiStoryEntryCardView;
import com.renriren.story.yugongyishan.YuGongStoryActivity;
import com.renriren.story.yugongyishan.YuGongStoryEntryCardView;
import com.renriren.story.wuyaheshui.CrowStoryActivity;
import com.renriren.story.wuyaheshui.CrowStoryEntryCardView;
import com.renriren.story.simaguangzagang.SiMaStoryActivity;
import com.renriren.story.simaguangzagang.SiMaStoryEntryCardView;
import com.renriren.story.jingdizhiwa.JingDiStoryActivity;
import com.renriren.story.jingdizhiwa.JingDiStoryEntryCardView;
import com.renriren.story.bamiaozhuzhang.BaMiaoStoryActivity;
import com.renriren.story.bamiaozhuzhang.BaMiaoStoryEntryCardView;
import com.renriren.story.shouzhudaitu.ShouZhuStoryActivity;
import com.renriren.story.shouzhudaitu.ShouZhuStoryEntryCardView;
import com.renriren.story.hujiahuwei.HuJiaStoryActivity;
import com.renriren.story.hujiahuwei.HuJiaStoryEntryCardView;
import com.renriren.story.yanerdaoling.YanErStoryActivity;
import com.renriren.story.yanerdaoling.YanErStoryEntryCardView;
import com.renriren.story.banmennongfu.BanMenStoryActivity;
import com.renriren.story.banmennongfu.BanMenStoryEntryCardView;
import com.renriren.story.benniaoxianfei.BenNiaoStoryActivity;
import com.renriren.story.benniaoxianfei.BenNiaoStoryEntryCardView;
import com.renriren.story.nuwabutian.NuWaStoryActivity;
import com.renriren.story.xuezhongsongtan.XueZhongStoryActivity;
import com.renriren.story.xuezhongsongtan.XueZhongStoryEntryCardView;
import com.renriren.story.nuwabutian.NuWaStoryEntryCardView;
import com.renriren.story.dayuzhishui.DaYuStoryActivity;
import com.renriren.story.dayuzhishui.DaYuStoryEntryCardView;
import com.renriren.story.yijianshuangdiao.YiJianStoryActivity;
import com.renriren.story.yijianshuangdiao.YiJianStoryEntryCardView;
import com.renriren.story.xiaomaguohe.XiaoMaStoryActivity;
import com.renriren.story.xiaomaguohe.XiaoMaStoryEntryCardView;
import com.renriren.story.shunengshengqiao.ShuNengStoryActivity;
import com.renriren.story.shunengshengqiao.ShuNengStoryEntryCardView;
import com.renriren.story.yegonghaolong.YeGongStoryActivity;
import com.renriren.story.yegonghaolong.YeGongStoryEntryCardView;
import com.renriren.story.wangmeizhike.WangMeiStoryActivity;
import com.renriren.story.wangmeizhike.WangMeiStoryEntryCardView;
import com.renriren.story.mangrenmoxiang.MangRenStoryActivity;
import com.renriren.story.mangrenmoxiang.MangRenStoryEntryCardView;
import com.renriren.story.wangyangbulao.WangYangStoryActivity;
import com.renriren.story.wangyangbulao.WangYangStoryEntryCardView;
import com.renriren.story.cangjie.CangJieStoryActivity;
import com.renriren.story.cangjie.CangJieStoryEntryCardView;
import com.renriren.story.shennongchangbaicao.ShenNongStoryActivity;
import com.renriren.story.shennongchangbaicao.ShenNongStoryEntryCardView;
import com.renriren.story.lanyuchongshu.LanYuStoryActivity;
import com.renriren.story.lanyuchongshu.LanYuStoryEntryCardView;
import com.renriren.story.qirenyoutian.QiRenStoryActivity;
import com.renriren.story.qirenyoutian.QiRenStoryEntryCardView;
import com.renriren.story.zixiangmaodun.ZiXiangStoryActivity;
import com.renriren.story.zixiangmaodun.ZiXiangStoryEntryCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static state, set once during class initialisation; the private constructor keeps it
 * from being instantiated.
 */
public final class StoryShelfCatalog {

    /**
     * Groups stories for display; each constant carries the Chinese heading used for its group,
     * and every StoryEntry must name one of these three, since the constructor rejects a null
     * category.
     */
    public enum StoryCategory {
        MYTH("神话传说"),
        FABLE("寓言童话"),
        CLASSICS("国学典故");

        /**
         * Fixed per constant by the enum constructor and public, so callers read it directly
         * instead of through a getter.
         */
        public final String title;

        StoryCategory(String title) {
            this.title = title;
        }
    }

    /**
     * Builds a fresh card view for one story; in this catalog each implementation is a create…Card
     * method that forwards both arguments unchanged to the card class constructor.
     */
    public interface ViewFactory {
        /**
         * itemWidth is passed through as the card constructor's width argument; nothing here
         * checks or scales it, so any range rules live in the card classes.
         */
        View create(Context context, int itemWidth);
    }

    /**
     * Fills in a card previously built by the same entry's ViewFactory; the implementations here
     * downcast the view, so handing a binder a view from another entry's factory fails with a
     * ClassCastException.
     */
    public interface ViewBinder {
        void bind(View view);
    }

    /**
     * Immutable record for one story: all six fields are final and public, and they are assigned
     * only in the constructor.
     */
    public static final class StoryEntry {
        public final String id;
        public final String title;
        public final StoryCategory category;
        public final Class<? extends Activity> activityClass;
        public final ViewFactory viewFactory;
        public final ViewBinder viewBinder;

        public StoryEntry(String id,
                          String title,
                          StoryCategory category,
                          Class<? extends Activity> activityClass,
                          ViewFactory viewFactory,
                          ViewBinder viewBinder) {
            // Category is the only argument checked; a null id, title, class, factory or binder is
            // stored as given. A null id is still caught later: buildOrderedStories maps it under
            // the null key, no displayOrder string matches it, and the final size check throws.
            if (category == null) {
                throw new IllegalArgumentException("Story category required: " + id);
            }
            this.id = id;
            this.title = title;
            this.category = category;
            this.activityClass = activityClass;
            this.viewFactory = viewFactory;
            this.viewBinder = viewBinder;
        }
    }

    /**
     * Registration order here does not decide what users see; shelf is rebuilt in displayOrder.
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed at run time.
     * For example, zixiangmaodun is registered second here but ends up last on the shelf. Every
     * entry's activity class and card factory are referenced directly, so a missing class fails
     * the build rather than the run.
     */
    public static final List<StoryEntry> stories = Arrays.asList(
            new StoryEntry("houyisheri", "后羿射日", StoryCategory.MYTH, HouYiStoryActivity.class, StoryShelfCatalog::createHouYiCard, StoryShelfCatalog::bindHouYiCard),
            new StoryEntry("zixiangmaodun", "自相矛盾", StoryCategory.FABLE, ZiXiangStoryActivity.class, StoryShelfCatalog::createZiXiangCard, StoryShelfCatalog::bindZiXiangCard),
            new StoryEntry("bamiaozhuzhang", "揠苗助长", StoryCategory.FABLE, BaMiaoStoryActivity.class, StoryShelfCatalog::createBaMiaoCard, StoryShelfCatalog::bindBaMiaoCard),
            new StoryEntry("nangyingyedu", "囊萤夜读", StoryCategory.CLASSICS, NangYingStoryActivity.class, StoryShelfCatalog::createNangYingCard, StoryShelfCatalog::bindNangYingCard),
            new StoryEntry("kezhouqiujian", "刻舟求剑", StoryCategory.FABLE, com.renriren.story.kezhouqiujian.KeZhouStoryActivity.class, StoryShelfCatalog::createKeZhouCard, StoryShelfCatalog::bindKeZhouCard),
            new StoryEntry("shouzhudaitu", "守株待兔", StoryCategory.FABLE, ShouZhuStoryActivity.class, StoryShelfCatalog::createShouZhuCard, StoryShelfCatalog::bindShouZhuCard),
            new StoryEntry("caochongchengxiang", "曹冲称象", StoryCategory.CLASSICS, CaoChongStoryActivity.class, StoryShelfCatalog::createCaoChongCard, StoryShelfCatalog::bindCaoChongCard),
            new StoryEntry("yugongyishan", "愚公移山", StoryCategory.FABLE, YuGongStoryActivity.class, StoryShelfCatalog::createYuGongCard, StoryShelfCatalog::bindYuGongCard),
            new StoryEntry("xiaomaguohe", "小马过河", StoryCategory.FABLE, XiaoMaStoryActivity.class, StoryShelfCatalog::createXiaoMaCard, StoryShelfCatalog::bindXiaoMaCard),
            new StoryEntry("wuyaheshui", "乌鸦喝水", StoryCategory.FABLE, CrowStoryActivity.class, StoryShelfCatalog::createWuYaCard, StoryShelfCatalog::bindWuYaCard),
            new StoryEntry("simaguangzagang", "司马光砸缸", StoryCategory.CLASSICS, SiMaStoryActivity.class, StoryShelfCatalog::createSiMaCard, StoryShelfCatalog::bindSiMaCard),
            new StoryEntry("chengmenlixue", "程门立雪", StoryCategory.CLASSICS, com.renriren.story.chengmenlixue.ChengMenStoryActivity.class, StoryShelfCatalog::createChengMenCard, StoryShelfCatalog::bindChengMenCard),
            new StoryEntry("caochuanjiejian", "草船借箭", StoryCategory.CLASSICS, com.renriren.story.caochuanjiejian.CaoChuanStoryActivity.class, StoryShelfCatalog::createCaoChuanCard, StoryShelfCatalog::bindCaoChuanCard),
            new StoryEntry("dayuzhishui", "大禹治水", StoryCategory.MYTH, DaYuStoryActivity.class, StoryShelfCatalog::createDaYuCard, StoryShelfCatalog::bindDaYuCard),
            new StoryEntry("lanyuchongshu", "滥竽充数", StoryCategory.FABLE, LanYuStoryActivity.class, StoryShelfCatalog::createLanYuCard, StoryShelfCatalog::bindLanYuCard),
            new StoryEntry("duiniutanqin", "对牛弹琴", StoryCategory.FABLE, DuiNiuStoryActivity.class, StoryShelfCatalog::createDuiNiuCard, StoryShelfCatalog::bindDuiNiuCard),
            new StoryEntry("wangyangbulao", "亡羊补牢", StoryCategory.FABLE, WangYangStoryActivity.class, StoryShelfCatalog::createWangYangCard, StoryShelfCatalog::bindWangYangCard),
            new StoryEntry("shennongchangbaicao", "神农尝百草", StoryCategory.MYTH, ShenNongStoryActivity.class, StoryShelfCatalog::createShenNongCard, StoryShelfCatalog::bindShenNongCard),
            new StoryEntry("nuwabutian", "女娲补天", StoryCategory.MYTH, NuWaStoryActivity.class, StoryShelfCatalog::createNuWaCard, StoryShelfCatalog::bindNuWaCard),
            new StoryEntry("cangjie", "仓颉造字", StoryCategory.MYTH, CangJieStoryActivity.class, StoryShelfCatalog::createCangJieCard, StoryShelfCatalog::bindCangJieCard),
            new StoryEntry("shunengshengqiao", "熟能生巧", StoryCategory.CLASSICS, ShuNengStoryActivity.class, StoryShelfCatalog::createShuNengCard, StoryShelfCatalog::bindShuNengCard),
            new StoryEntry("hualongdianjing", "画龙点睛", StoryCategory.CLASSICS, HuaLongStoryActivity.class, StoryShelfCatalog::createHuaLongCard, StoryShelfCatalog::bindHuaLongCard),
            new StoryEntry("mangrenmoxiang", "盲人摸象", StoryCategory.FABLE, MangRenStoryActivity.class, StoryShelfCatalog::createMangRenCard, StoryShelfCatalog::bindMangRenCard),
            new StoryEntry("hujiahuwei", "狐假虎威", StoryCategory.FABLE, HuJiaStoryActivity.class, StoryShelfCatalog::createHuJiaCard, StoryShelfCatalog::bindHuJiaCard),
            new StoryEntry("wangmeizhike", "望梅止渴", StoryCategory.CLASSICS, WangMeiStoryActivity.class, StoryShelfCatalog::createWangMeiCard, StoryShelfCatalog::bindWangMeiCard),
            new StoryEntry("jingdizhiwa", "井底之蛙", StoryCategory.FABLE, JingDiStoryActivity.class, StoryShelfCatalog::createJingDiCard, StoryShelfCatalog::bindJingDiCard),
            new StoryEntry("wenjiqiwu", "闻鸡起舞", StoryCategory.CLASSICS, WenJiStoryActivity.class, StoryShelfCatalog::createWenJiCard, StoryShelfCatalog::bindWenJiCard),
            new StoryEntry("huashetianzu", "画蛇添足", StoryCategory.FABLE, com.renriren.story.huashetianzu.HuaSheStoryActivity.class, StoryShelfCatalog::createHuaSheCard, StoryShelfCatalog::bindHuaSheCard),
            new StoryEntry("yanerdaoling", "掩耳盗铃", StoryCategory.FABLE, YanErStoryActivity.class, StoryShelfCatalog::createYanErCard, StoryShelfCatalog::bindYanErCard),
            new StoryEntry("qirenyoutian", "杞人忧天", StoryCategory.FABLE, QiRenStoryActivity.class, StoryShelfCatalog::createQiRenCard, StoryShelfCatalog::bindQiRenCard),
            new StoryEntry("banmennongfu", "班门弄斧", StoryCategory.CLASSICS, BanMenStoryActivity.class, StoryShelfCatalog::createBanMenCard, StoryShelfCatalog::bindBanMenCard),
            new StoryEntry("maosuizijian", "毛遂自荐", StoryCategory.CLASSICS, com.renriren.story.maosuizijian.MaoSuiStoryActivity.class, StoryShelfCatalog::createMaoSuiCard, StoryShelfCatalog::bindMaoSuiCard),
            new StoryEntry("yijianshuangdiao", "一箭双雕", StoryCategory.CLASSICS, YiJianStoryActivity.class, StoryShelfCatalog::createYiJianCard, StoryShelfCatalog::bindYiJianCard),
            new StoryEntry("benniaoxianfei", "笨鸟先飞", StoryCategory.FABLE, BenNiaoStoryActivity.class, StoryShelfCatalog::createBenNiaoCard, StoryShelfCatalog::bindBenNiaoCard),
            new StoryEntry("xuezhongsongtan", "雪中送炭", StoryCategory.CLASSICS, XueZhongStoryActivity.class, StoryShelfCatalog::createXueZhongCard, StoryShelfCatalog::bindXueZhongCard),
            new StoryEntry("yegonghaolong", "叶公好龙", StoryCategory.CLASSICS, YeGongStoryActivity.class, StoryShelfCatalog::createYeGongCard, StoryShelfCatalog::bindYeGongCard)
    );

    /**
     * The order in which stories are shown; every registered story must appear here exactly once.
     */
    public static final String[] displayOrder = {
            "houyisheri",
            "bamiaozhuzhang",
            "nangyingyedu",
            "kezhouqiujian",
            "shouzhudaitu",
            "caochongchengxiang",
            "yugongyishan",
            "xiaomaguohe",
            "wuyaheshui",
            "simaguangzagang",
            "chengmenlixue",
            "caochuanjiejian",
            "dayuzhishui",
            "lanyuchongshu",
            "duiniutanqin",
            "wangyangbulao",
            "shennongchangbaicao",
            "nuwabutian",
            "cangjie",
            "shunengshengqiao",
            "hualongdianjing",
            "mangrenmoxiang",
            "hujiahuwei",
            "wangmeizhike",
            "jingdizhiwa",
            "wenjiqiwu",
            "huashetianzu",
            "yanerdaoling",
            "qirenyoutian",
            "banmennongfu",
            "maosuizijian",
            "yijianshuangdiao",
            "benniaoxianfei",
            "xuezhongsongtan",
            "yegonghaolong",
            "zixiangmaodun"
    };

    /**
     * Must stay declared after stories and displayOrder: static fields initialise top to bottom,
     * and if this line ran first, buildOrderedStories would iterate a still-null stories and throw
     * a NullPointerException during class loading.
     */
    public static final List<StoryEntry> shelf = buildOrderedStories();

    /**
     * Blocks instances; every member is static.
     */
    private StoryShelfCatalog() {
    }

    /**
     * The cast only succeeds on a HouYiStoryEntryCardView, which is what createHouYiCard returns;
     * the same create/bind pairing holds for every story below.
     */
    private static void bindHouYiCard(View view) {
        ((HouYiStoryEntryCardView) view).bind();
    }

    /**
     * cardWidth arrives as the ViewFactory itemWidth argument and is forwarded unchanged; each
     * returned view is new, so callers that reuse cards must call the binder again rather than the
     * factory.
     */
    private static View createHouYiCard(Context context, int cardWidth) {
        return new HouYiStoryEntryCardView(context, cardWidth);
    }

    /**
     * This pair serves zixiangmaodun, which is last on the shelf even though its entry is second
     * in stories.
     */
    private static void bindZiXiangCard(View view) {
        ((ZiXiangStoryEntryCardView) view).bind();
    }

    /**
     * Returned as a plain View so the method reference fits ViewFactory; the concrete type only
     * matters to bindZiXiangCard.
     */
    private static View createZiXiangCard(Context context, int cardWidth) {
        return new ZiXiangStoryEntryCardView(context, cardWidth);
    }

    private static void bindBaMiaoCard(View view) {
        ((BaMiaoStoryEntryCardView) view).bind();
    }

    private static View createBaMiaoCard(Context context, int cardWidth) {
        return new BaMiaoStoryEntryCardView(context, cardWidth);
    }

    private static void bindNangYingCard(View view) {
        ((NangYingStoryEntryCardView) view).bind();
    }

    private static View createNangYingCard(Context context, int cardWidth) {
        return new NangYingStoryEntryCardView(context, cardWidth);
    }

    /**
     * Refers to the card class by its fully qualified name; it is the same class an import would
     * name, so the cast behaves exactly like the imported ones.
     */
    private static void bindKeZhouCard(View view) {
        ((com.renriren.story.kezhouqiujian.KeZhouStoryEntryCardView) view).bind();
    }

    /**
     * Pairs with bindKeZhouCard above; both name the kezhouqiujian card class in full, so changing
     * one without the other breaks the cast.
     */
    private static View createKeZhouCard(Context context, int cardWidth) {
        return new com.renriren.story.kezhouqiujian.KeZhouStoryEntryCardView(context, cardWidth);
    }

    private static void bindShouZhuCard(View view) {
        ((ShouZhuStoryEntryCardView) view).bind();
    }

    private static View createShouZhuCard(Context context, int cardWidth) {
        return new ShouZhuStoryEntryCardView(context, cardWidth);
    }

    private static void bindCaoChongCard(View view) {
        ((CaoChongStoryEntryCardView) view).bind();
    }

    private static View createCaoChongCard(Context context, int cardWidth) {
        return new CaoChongStoryEntryCardView(context, cardWidth);
    }

    private static void bindYuGongCard(View view) {
        ((YuGongStoryEntryCardView) view).bind();
    }

    private static View createYuGongCard(Context context, int cardWidth) {
        return new YuGongStoryEntryCardView(context, cardWidth);
    }

    private static void bindXiaoMaCard(View view) {
        ((XiaoMaStoryEntryCardView) view).bind();
    }

    private static View createXiaoMaCard(Context context, int cardWidth) {
        return new XiaoMaStoryEntryCardView(context, cardWidth);
    }

    /**
     * The wuyaheshui entry binds through CrowStoryEntryCardView; the cast type must stay the class
     * that createWuYaCard constructs.
     */
    private static void bindWuYaCard(View view) {
        ((CrowStoryEntryCardView) view).bind();
    }

    /**
     * Builds the card for the wuyaheshui entry; its class name differs from this method's name, so
     * search by class when tracing it.
     */
    private static View createWuYaCard(Context context, int cardWidth) {
        return new CrowStoryEntryCardView(context, cardWidth);
    }

    private static void bindSiMaCard(View view) {
        ((SiMaStoryEntryCardView) view).bind();
    }

    private static View createSiMaCard(Context context, int cardWidth) {
        return new SiMaStoryEntryCardView(context, cardWidth);
    }

    /**
     * Fully qualified like the kezhouqiujian pair; the cast must match the class built by
     * createChengMenCard.
     */
    private static void bindChengMenCard(View view) {
        ((com.renriren.story.chengmenlixue.ChengMenStoryEntryCardView) view).bind();
    }

    private static View createChengMenCard(Context context, int cardWidth) {
        return new com.renriren.story.chengmenlixue.ChengMenStoryEntryCardView(context, cardWidth);
    }

    /**
     * Matches createCaoChuanCard below; both use the fully qualified caochuanjiejian card class.
     */
    private static void bindCaoChuanCard(View view) {
        ((com.renriren.story.caochuanjiejian.CaoChuanStoryEntryCardView) view).bind();
    }

    private static View createCaoChuanCard(Context context, int cardWidth) {
        return new com.renriren.story.caochuanjiejian.CaoChuanStoryEntryCardView(context, cardWidth);
    }

    private static void bindDaYuCard(View view) {
        ((DaYuStoryEntryCardView) view).bind();
    }

    private static View createDaYuCard(Context context, int cardWidth) {
        return new DaYuStoryEntryCardView(context, cardWidth);
    }

    private static void bindLanYuCard(View view) {
        ((LanYuStoryEntryCardView) view).bind();
    }

    private static View createLanYuCard(Context context, int cardWidth) {
        return new LanYuStoryEntryCardView(context, cardWidth);
    }

    private static void bindDuiNiuCard(View view) {
        ((DuiNiuStoryEntryCardView) view).bind();
    }

    private static View createDuiNiuCard(Context context, int cardWidth) {
        return new DuiNiuStoryEntryCardView(context, cardWidth);
    }

    private static void bindWangYangCard(View view) {
        ((WangYangStoryEntryCardView) view).bind();
    }

    private static View createWangYangCard(Context context, int cardWidth) {
        return new WangYangStoryEntryCardView(context, cardWidth);
    }

    private static void bindShenNongCard(View view) {
        ((ShenNongStoryEntryCardView) view).bind();
    }

    private static View createShenNongCard(Context context, int cardWidth) {
        return new ShenNongStoryEntryCardView(context, cardWidth);
    }

    private static void bindNuWaCard(View view) {
        ((NuWaStoryEntryCardView) view).bind();
    }

    private static View createNuWaCard(Context context, int cardWidth) {
        return new NuWaStoryEntryCardView(context, cardWidth);
    }

    private static void bindCangJieCard(View view) {
        ((CangJieStoryEntryCardView) view).bind();
    }

    private static View createCangJieCard(Context context, int cardWidth) {
        return new CangJieStoryEntryCardView(context, cardWidth);
    }

    private static void bindShuNengCard(View view) {
        ((ShuNengStoryEntryCardView) view).bind();
    }

    private static View createShuNengCard(Context context, int cardWidth) {
        return new ShuNengStoryEntryCardView(context, cardWidth);
    }

    private static void bindHuaLongCard(View view) {
        ((HuaLongStoryEntryCardView) view).bind();
    }

    private static View createHuaLongCard(Context context, int cardWidth) {
        return new HuaLongStoryEntryCardView(context, cardWidth);
    }

    private static void bindMangRenCard(View view) {
        ((MangRenStoryEntryCardView) view).bind();
    }

    private static View createMangRenCard(Context context, int cardWidth) {
        return new MangRenStoryEntryCardView(context, cardWidth);
    }

    private static void bindHuJiaCard(View view) {
        ((HuJiaStoryEntryCardView) view).bind();
    }

    private static View createHuJiaCard(Context context, int cardWidth) {
        return new HuJiaStoryEntryCardView(context, cardWidth);
    }

    private static void bindWangMeiCard(View view) {
        ((WangMeiStoryEntryCardView) view).bind();
    }

    private static View createWangMeiCard(Context context, int cardWidth) {
        return new WangMeiStoryEntryCardView(context, cardWidth);
    }

    private static void bindJingDiCard(View view) {
        ((JingDiStoryEntryCardView) view).bind();
    }

    private static View createJingDiCard(Context context, int cardWidth) {
        return new JingDiStoryEntryCardView(context, cardWidth);
    }

    /**
     * Serves the wenjiqiwu entry, whose card and activity classes are imported from the rooster
     * package rather than one named after the id.
     */
    private static void bindWenJiCard(View view) {
        ((WenJiStoryEntryCardView) view).bind();
    }

    private static View createWenJiCard(Context context, int cardWidth) {
        return new WenJiStoryEntryCardView(context, cardWidth);
    }

    /**
     * Fully qualified huashetianzu card class; it must equal the type createHuaSheCard constructs.
     */
    private static void bindHuaSheCard(View view) {
        ((com.renriren.story.huashetianzu.HuaSheStoryEntryCardView) view).bind();
    }

    private static View createHuaSheCard(Context context, int cardWidth) {
        return new com.renriren.story.huashetianzu.HuaSheStoryEntryCardView(context, cardWidth);
    }

    private static void bindYanErCard(View view) {
        ((YanErStoryEntryCardView) view).bind();
    }

    private static View createYanErCard(Context context, int cardWidth) {
        return new YanErStoryEntryCardView(context, cardWidth);
    }

    private static void bindQiRenCard(View view) {
        ((QiRenStoryEntryCardView) view).bind();
    }

    private static View createQiRenCard(Context context, int cardWidth) {
        return new QiRenStoryEntryCardView(context, cardWidth);
    }

    private static void bindBanMenCard(View view) {
        ((BanMenStoryEntryCardView) view).bind();
    }

    private static View createBanMenCard(Context context, int cardWidth) {
        return new BanMenStoryEntryCardView(context, cardWidth);
    }

    /**
     * Fully qualified maosuizijian card class, paired with createMaoSuiCard.
     */
    private static void bindMaoSuiCard(View view) {
        ((com.renriren.story.maosuizijian.MaoSuiStoryEntryCardView) view).bind();
    }

    private static View createMaoSuiCard(Context context, int cardWidth) {
        return new com.renriren.story.maosuizijian.MaoSuiStoryEntryCardView(context, cardWidth);
    }

    private static void bindYiJianCard(View view) {
        ((YiJianStoryEntryCardView) view).bind();
    }

    private static View createYiJianCard(Context context, int cardWidth) {
        return new YiJianStoryEntryCardView(context, cardWidth);
    }

    private static void bindBenNiaoCard(View view) {
        ((BenNiaoStoryEntryCardView) view).bind();
    }

    private static View createBenNiaoCard(Context context, int cardWidth) {
        return new BenNiaoStoryEntryCardView(context, cardWidth);
    }

    private static void bindXueZhongCard(View view) {
        ((XueZhongStoryEntryCardView) view).bind();
    }

    private static View createXueZhongCard(Context context, int cardWidth) {
        return new XueZhongStoryEntryCardView(context, cardWidth);
    }

    private static void bindYeGongCard(View view) {
        ((YeGongStoryEntryCardView) view).bind();
    }

    /**
     * Last factory in the file; a new story needs its own create/bind pair like this one, an entry
     * in stories and its id in displayOrder, or buildOrderedStories throws.
     */
    private static View createYeGongCard(Context context, int cardWidth) {
        return new YeGongStoryEntryCardView(context, cardWidth);
    }

    /**
     * Stories whose screens are not in the build yet are named instead of linked, so the catalog
     * compiles without them. A class that is not there gives a null activity, which the hub's
     * launch answers with its "cannot open" toast, and a blank card.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityNamed(String className) {
        try {
            return (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static View cardNamed(String className, Context context, int cardWidth) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class, int.class).newInstance(context, cardWidth);
        } catch (ReflectiveOperationException e) {
            return new View(context);
        }
    }

    private static void bindNamed(View view) {
        try {
            view.getClass().getMethod("bind").invoke(view);
        } catch (NoSuchMethodException e) {
            // The blank card of a story that is not in the build has nothing to bind.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reorders stories by displayOrder and checks that the two describe exactly the same set of
     * ids. Any violation throws IllegalStateException during class initialisation, which the JVM
     * reports as an ExceptionInInitializerError on first use of the class.
     */
    private static List<StoryEntry> buildOrderedStories() {
        // Indexes the registered entries by id so each displayOrder lookup is a single map read
        // instead of a scan of the list.
        Map<String, StoryEntry> entryById = new HashMap<>();
        for (StoryEntry story : stories) {
            // HashMap.put returns the previous value for the key, so a non-null result means the
            // id was registered twice. For example, two entries both using "cangjie" would throw
            // on the second one instead of silently letting it replace the first.
            if (entryById.put(story.id, story) != null) {
                throw new IllegalStateException("Duplicate registered story id: " + story.id);
            }
        }

        // Filled in displayOrder sequence, so its index is the position a story takes on the
        // shelf.
        List<StoryEntry> ordered = new ArrayList<>();
        // Tracks ids already taken from displayOrder; without it a repeated id would add the same
        // entry twice and could still pass the final size check if another story were left out.
        Set<String> seen = new HashSet<>();
        for (String id : displayOrder) {
            // Set.add returns false when the id is already present, so a second occurrence in
            // displayOrder throws here.
            if (!seen.add(id)) {
                throw new IllegalStateException("Duplicate story order id: " + id);
            }
            // A null result means displayOrder names an id that no entry in stories uses, such as
            // a misspelled id.
            StoryEntry story = entryById.get(id);
            if (story == null) {
                throw new IllegalStateException("Story order references unregistered id: " + id);
            }
            // Adds the shared StoryEntry object itself, so shelf and stories refer to the same
            // instances.
            ordered.add(story);
        }

        // By this point every ordered id is distinct and registered, so equal sizes prove that
        // every registered story appears. With 36 entries in stories, a displayOrder of 35 valid
        // ids gives 35 against 36 and throws; the current arrays both hold 36, so the check
        // passes.
        if (ordered.size() != entryById.size()) {
            throw new IllegalStateException("A registered story is missing from DISPLAY_ORDER");
        }
        // Wraps the list in an unmodifiable view, so callers of shelf cannot add, remove or
        // replace entries; the entries themselves are immutable already.
        return Collections.unmodifiableList(ordered);
    }
}
