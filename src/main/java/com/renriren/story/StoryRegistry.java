/*
 * Maps each story id string to the manifest of audio resources for that story. The ids are public
 * constants. manifestFor compares the given id against each one in turn and calls that story
 * package's own builder, whose method name differs from package to package. StoryResourceCache
 * asks for a manifest when a clip is not served from bundled assets, and it treats the exception
 * for an unknown id as meaning no resource.
 */
package com.renriren.story;

import com.renriren.story.bamiaozhuzhang.BamiaoAudioPack;
import com.renriren.story.dayuzhishui.DayuzhishuiCatalog;
import com.renriren.story.houyisheri.HouYiManifest;
import com.renriren.story.shouzhudaitu.ShouzhudaituAudioCatalog;
import com.renriren.story.yanerdaoling.StoryManifests;

/** Single registry for story packs and catalogs. */
public final class StoryRegistry {
    /**
     * The class holds only constants and a static lookup, so the private constructor keeps it from
     * being instantiated.
     */
    private StoryRegistry() {}

    /**
     * Each id is also a path segment, both in story/<id>/ asset folders and under the cache's
     * story_resources directory. It must therefore pass StoryResourceCache.isValidStoryId: a
     * leading letter or digit followed by up to 95 letters, digits, underscores or hyphens. Every
     * id declared here uses lowercase letters only.
     */
    public static final String WENJIQIWU = "wenjiqiwu";
    public static final String HUASHETIANZU = "huashetianzu";
    public static final String YANERDAOLING = "yanerdaoling";
    public static final String QIRENYOUTIAN = "qirenyoutian";
    public static final String BANMENNONGFU = "banmennongfu";
    public static final String MAOSUIZIJIAN = "maosuizijian";
    public static final String YIJIANSHUANGDIAO = "yijianshuangdiao";
    public static final String BENNIAOXIANFEI = "benniaoxianfei";
    public static final String XUEZHONGSONGTAN = "xuezhongsongtan";
    public static final String YEGONGHAOLONG = "yegonghaolong";
    public static final String HOUYISHERI = "houyisheri";
    public static final String BAMIAOZHUZHANG = "bamiaozhuzhang";
    public static final String NANGYINGYEDU = "nangyingyedu";
    public static final String ZIXIANGMAODUN = "zixiangmaodun";
    public static final String KEZHOUQIUJIAN = "kezhouqiujian";
    public static final String SHOUZHUDAITU = "shouzhudaitu";
    public static final String CAOCHONGCHENGXIANG = "caochongchengxiang";
    public static final String YUGONGYISHAN = "yugongyishan";
    public static final String XIAOMAGUOHE = "xiaomaguohe";
    public static final String WUYAHESHUI = "wuyaheshui";
    public static final String CHENGMENLIXUE = "chengmenlixue";
    public static final String CAOCHUANJIEJIAN = "caochuanjiejian";
    public static final String DAYUZHISHUI = "dayuzhishui";
    public static final String LANYUCHONGSHU = "lanyuchongshu";
    public static final String DUINIUTANQIN = "duiniutanqin";
    public static final String SIMAGUANGZAGANG = "simaguangzagang";
    public static final String WANGYANGBULAO = "wangyangbulao";
    public static final String SHENNONGCHANGBAICAO = "shennongchangbaicao";
    public static final String NUWABUTIAN = "nuwabutian";
    public static final String CANGJIE = "cangjie";
    public static final String SHUNENGSHENGQIAO = "shunengshengqiao";
    public static final String HUALONGDIANJING = "hualongdianjing";
    public static final String MANGRENMOXIANG = "mangrenmoxiang";
    public static final String HUJIAHUWEI = "hujiahuwei";
    public static final String WANGMEIZHIKE = "wangmeizhike";
    public static final String JINGDIZHIWA = "jingdizhiwa";

    /**
     * equals is called on the constant, so a null id throws no NullPointerException here; it
     * matches nothing and reaches the IllegalArgumentException at the end. Tests run top to bottom
     * and return on the first match. Because the ids are distinct, reordering changes only how
     * many comparisons run. Adding a story needs both a constant above and a branch here.
     */
    public static StoryManifest manifestFor(String id) {
        // Each lookup calls the builder again. StoryResourceCache.resolve makes one such lookup
        // every time it falls through to the download cache.
        if (HOUYISHERI.equals(id)) return HouYiManifest.build();
        if (BAMIAOZHUZHANG.equals(id)) return BamiaoAudioPack.build();
        if (NANGYINGYEDU.equals(id)) return com.renriren.story.nangyingyedu.NangYingAssets.buildPack();
        if (ZIXIANGMAODUN.equals(id)) return com.renriren.story.zixiangmaodun.ZiXiangAssetManifest.manifest();
        if (KEZHOUQIUJIAN.equals(id)) return com.renriren.story.kezhouqiujian.PieceTable.buildPieceTable();
        if (SHOUZHUDAITU.equals(id)) return ShouzhudaituAudioCatalog.buildBundle();
        if (CAOCHONGCHENGXIANG.equals(id)) return com.renriren.story.caochongchengxiang.CaoChongStories.buildStories();
        if (YUGONGYISHAN.equals(id)) return com.renriren.story.yugongyishan.YuGongAssetCatalog.buildStoryPack();
        if (XIAOMAGUOHE.equals(id)) return com.renriren.story.xiaomaguohe.XiaomaGuoheAssets.build();
        if (WUYAHESHUI.equals(id)) return com.renriren.story.wuyaheshui.WuyaheshuiStoryProvider.createStory();
        if (SIMAGUANGZAGANG.equals(id)) return com.renriren.story.simaguangzagang.SimaAudioCatalog.buildSoundPack();
        if (CHENGMENLIXUE.equals(id)) return com.renriren.story.chengmenlixue.ChengMenCatalog.buildStoryPack();
        if (CAOCHUANJIEJIAN.equals(id)) return com.renriren.story.caochuanjiejian.CaoChuanJieJianAssets.buildPack();
        if (DAYUZHISHUI.equals(id)) return DayuzhishuiCatalog.buildCatalog();
        if (LANYUCHONGSHU.equals(id)) return com.renriren.story.lanyuchongshu.LanYuAssetCatalog.buildCatalog();
        if (DUINIUTANQIN.equals(id)) return com.renriren.story.duiniutanqin.DuiniuAudioCatalog.buildCatalog();
        if (WANGYANGBULAO.equals(id)) return com.renriren.story.wangyangbulao.WangYangAssetCatalog.buildManifest();
        if (SHENNONGCHANGBAICAO.equals(id)) return com.renriren.story.shennongchangbaicao.ShenNongAssetCatalog.createStoryPack();
        if (NUWABUTIAN.equals(id)) return com.renriren.story.nuwabutian.NuwabutianAudioCatalog.buildCatalog();
        if (CANGJIE.equals(id)) return com.renriren.story.cangjie.CangjieAudioPacks.buildPack();
        if (SHUNENGSHENGQIAO.equals(id)) return com.renriren.story.shunengshengqiao.ShuNengStoryFactory.buildStory();
        if (HUALONGDIANJING.equals(id)) return com.renriren.story.hualongdianjing.HuaLongAssetCatalog.buildCatalog();
        if (MANGRENMOXIANG.equals(id)) return com.renriren.story.mangrenmoxiang.StoryAudioCatalog.build();
        if (HUJIAHUWEI.equals(id)) return com.renriren.story.hujiahuwei.StoryPackFactory.buildStoryPack();
        if (WANGMEIZHIKE.equals(id)) return com.renriren.story.wangmeizhike.WangmeizhikeAssets.createAssetPack();
        if (JINGDIZHIWA.equals(id)) return com.renriren.story.jingdizhiwa.JingDiStoryFactory.buildStory();
        if (WENJIQIWU.equals(id)) return com.renriren.story.rooster.WenJiStoryCatalog.buildStory();
        if (HUASHETIANZU.equals(id)) return com.renriren.story.huashetianzu.HuaSheResources.createPack();
        if (YANERDAOLING.equals(id)) return StoryManifests.buildYanerdaolingPack();
        if (QIRENYOUTIAN.equals(id)) return com.renriren.story.qirenyoutian.QiRenAudioCatalog.createCatalog();
        if (BANMENNONGFU.equals(id)) return com.renriren.story.banmennongfu.BanmenAssets.createPack();
        if (MAOSUIZIJIAN.equals(id)) return com.renriren.story.maosuizijian.MaosuiAudioManifest.createAudioSet();
        if (YIJIANSHUANGDIAO.equals(id)) return com.renriren.story.yijianshuangdiao.YiJianAssetManifest.createAssetManifest();
        if (BENNIAOXIANFEI.equals(id)) return com.renriren.story.benniaoxianfei.BirdAudioCatalog.buildPack();
        if (XUEZHONGSONGTAN.equals(id)) return com.renriren.story.xuezhongsongtan.StoryPackFactory.buildPack();
        if (YEGONGHAOLONG.equals(id)) return com.renriren.story.yegonghaolong.YeGongStories.create();
        // Reached for a null id, an unknown id, or a differently cased one, since equals is
        // case-sensitive: "HouYiSheRi" does not match "houyisheri". StoryResourceCache.resolve
        // catches this as a RuntimeException and returns null.
        throw new IllegalArgumentException("Unknown story: " + id);
    }
}
