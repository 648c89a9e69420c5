/*
 * Builds a read-only snapshot of finished stories for a parent view. load walks every stage in
 * StoryPlusConfig and asks ProgressStore which stories are complete. Each completed story becomes
 * a ShelfItem with its title, stage name, a fixed moral text and two timestamps, and each stage
 * gets one ShelfCategory with its completed and total counts. Items are then ordered newest first
 * by the last play time from RecentPlayStore, falling back to completion time, and everything is
 * frozen into an instance whose lists cannot be modified.
 */
package com.renriren.story.parent;

import android.content.Context;

import com.renriren.story.StoryShelfCatalog;
import com.renriren.story.plus.ProgressStore;
import com.renriren.story.plus.StoryPlusConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ParentStoryShelf {
    public final List<ShelfCategory> categories;
    public final List<ShelfItem> items;
    /**
     * Number of completed stories found; it equals items.size(), since each match adds exactly one
     * item.
     */
    public final int totalMatched;
    /**
     * Count of stages with at least one completed story, while categories still holds an entry for
     * every stage.
     */
    public final int nonEmptyCategories;
    /**
     * Keepsakes found across all stories, completed or not, looked up by stage id and position
     * within the stage rather than by story id.
     */
    public final int markedCount;

    private ParentStoryShelf(List<ShelfCategory> categories, List<ShelfItem> items, int totalMatched,
                             int nonEmptyCategories, int markedCount) {
        // Wrapped views over lists that only load builds and then hands over, so callers cannot
        // change the shelf through these fields.
        this.categories = Collections.unmodifiableList(categories);
        this.items = Collections.unmodifiableList(items);
        this.totalMatched = totalMatched;
        this.nonEmptyCategories = nonEmptyCategories;
        this.markedCount = markedCount;
    }

    /**
     * Reads all progress fresh on each call and caches nothing; with no stages it returns empty
     * lists and zero counts.
     */
    public static ParentStoryShelf load(Context context) {
        // Called before StoryPlusConfig.stages and catalogEntry are read below.
        StoryPlusConfig.load(context);
        ProgressStore store = new ProgressStore(context);
        List<ShelfCategory> categories = new ArrayList<>();
        List<ShelfItem> items = new ArrayList<>();
        int total = 0;
        int nonEmpty = 0;
        int marked = 0;

        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            int matched = 0;
            for (int i = 0; i < stage.stories.size(); i++) {
                String storyId = stage.stories.get(i);
                // Checked before the completion test, so keepsakes on unfinished stories still
                // count toward markedCount.
                if (store.hasKeepsake(stage.id, i)) {
                    marked++;
                }
                // Unfinished stories add no item and do not raise matched, but they still count in
                // the category's total.
                if (!store.isStoryComplete(storyId)) {
                    continue;
                }
                matched++;
                total++;
                // When the catalog has no entry, the raw story id is used as the title.
                StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
                String title = entry != null ? entry.title : storyId;
                // May be null for story ids that have no fixed moral.
                String moral = getMoral(storyId);
                // A story id listed under two stages produces two items, one per stage.
                items.add(new ShelfItem(
                        storyId,
                        title,
                        stage.title,
                        moral,
                        store.getCompletedAt(storyId),
                        RecentPlayStore.getPlayTime(context, storyId)
                ));
            }
            // Stages with nothing completed still get a category below, with matchedCount 0.
            if (matched > 0) {
                nonEmpty++;
            }
            categories.add(new ShelfCategory(stage.title, matched, stage.stories.size()));
        }

        // Newest first by sort time, then by completion time.
        Collections.sort(items, new Comparator<ShelfItem>() {
            @Override
            public int compare(ShelfItem a, ShelfItem b) {
                // Comparing b before a puts the larger time first. Example: A, played at 500 and
                // completed at 100, sorts by 500, while B, never played but completed at 600,
                // sorts by 600, so B comes first.
                int byTime = Long.compare(b.getSortTime(), a.getSortTime());
                if (byTime != 0) {
                    return byTime;
                }
                // Ties go to the later completion; Collections.sort is stable, so items tied on
                // both keys keep their stage order.
                return Long.compare(b.addedTime, a.addedTime);
            }
        });

        return new ParentStoryShelf(categories, items, total, nonEmpty, marked);
    }

    /**
     * Maps a story id to a fixed moral sentence by exact, case-sensitive string match; unknown or
     * null ids fall through to null.
     */
    private static String getMoral(String storyId) {
        if ("zixiangmaodun".equals(storyId)) {
            return "说话做事要实事求是，前后一致，不要夸大其词";
        }
        if ("bamiaozhuzhang".equals(storyId)) {
            return "比喻不顾事物发展的客观规律，急于求成，反而把事情弄糟";
        }
        if ("nangyingyedu".equals(storyId)) {
            return "无论环境有多么恶劣，我们都要勤奋学习，日后必有成就。";
        }
        if ("banmennongfu".equals(storyId)) {
            return "为人处事要谦虚，量力而为";
        }
        if ("benniaoxianfei".equals(storyId)) {
            return "自身条件不足时,不要气馁,可通过提前行动、付出更多努力来弥补劣势,从而获得成功";
        }
        if ("cangjie".equals(storyId)) {
            return "面对问题和挑战时，要有勇于创新的精神";
        }
        if ("caochongchengxiang".equals(storyId)) {
            return "遇到难题，多观察、多动脑筋，换个办法试试";
        }
        if ("caochuanjiejian".equals(storyId)) {
            return "善于借力和利用条件，以智取胜";
        }
        if ("chengmenlixue".equals(storyId)) {
            return "尊敬师长、虚心向学";
        }
        if ("dayuzhishui".equals(storyId)) {
            return "面对困难时，要坚持不懈、善于思考、团结协作，用更合理的方法解决问题";
        }
        if ("duiniutanqin".equals(storyId)) {
            return "说话不看对象、不讲究方法，往往徒劳无功。";
        }
        if ("houyisheri".equals(storyId)) {
            return "留下一个，照亮大地";
        }
        if ("hualongdianjing".equals(storyId)) {
            return "做事、写文章都要学会抓住关键点，在最重要的地方下功夫";
        }
        if ("huashetianzu".equals(storyId)) {
            return "做事要适可而止，不要多此一举。";
        }
        if ("hujiahuwei".equals(storyId)) {
            return "不要靠别人势力欺负人，也要学会看清真相，靠真本事赢得尊重";
        }
        if ("jingdizhiwa".equals(storyId)) {
            return "不要固守有限的见闻，要主动学习、扩大视野、避免自以为是。";
        }
        if ("kezhouqiujian".equals(storyId)) {
            return "事物是不断发展变化的，做事不能死守老办法，要根据实际情况灵活变通。";
        }
        if ("lanyuchongshu".equals(storyId)) {
            return "弄虚作假难以长久，最终会暴露的；拥有真才实学，才能在任何时候都站得住脚。";
        }
        if ("mangrenmoxiang".equals(storyId)) {
            return "看事情要全面，不能只看一部分就下结论";
        }
        if ("maosuizijian".equals(storyId)) {
            return "在生活中要自信勇敢，主动推荐自己。";
        }
        if ("nuwabutian".equals(storyId)) {
            return "遇到困难不放弃，勇敢又善良地帮助别人";
        }
        if ("qirenyoutian".equals(storyId)) {
            return "对待事物，应该多持乐观积极的态度，往好的地方想，无需过度担忧，自寻烦恼";
        }
        if ("shennongchangbaicao".equals(storyId)) {
            return "心怀百姓、勇于探索和无私奉献";
        }
        if ("shouzhudaitu".equals(storyId)) {
            return "收获来自持续劳动，不能指望意外之财";
        }
        if ("shunengshengqiao".equals(storyId)) {
            return "勤学苦练，反复实践，就能找出其中的窍门";
        }
        if ("simaguangzagang".equals(storyId)) {
            return "遇事沉着冷静、急中生智";
        }
        if ("wangmeizhike".equals(storyId)) {
            return "面对困难时,需要保持积极乐观心态，去寻找解决问题的办法。";
        }
        if ("wangyangbulao".equals(storyId)) {
            return "出了问题及时补救，可以防止继续受损失";
        }
        if ("wenjiqiwu".equals(storyId)) {
            return "我们要珍惜时间、勤奋刻苦、奋发向上";
        }
        if ("wuyaheshui".equals(storyId)) {
            return "面对困难时，要灵活寻找解决方法";
        }
        if ("xiaomaguohe".equals(storyId)) {
            return "遇事不能光听别人说，要自己动脑筋想一想，并亲自去尝试";
        }
        if ("xuezhongsongtan".equals(storyId)) {
            return "在别人需要帮助的时候，及时的给予帮助。";
        }
        if ("yanerdaoling".equals(storyId)) {
            return "客观事实不会因为自己装作不知道就消失，自欺欺人最终会害了自己";
        }
        if ("yijianshuangdiao".equals(storyId)) {
            return "做一件事同时实现两个目标，追求高效率和一举两得";
        }
        if ("yegonghaolong".equals(storyId)) {
            return "一个人应该实事求是，对待事物要真诚，不仅要言行一致，更要将内心的喜爱或承诺转化为具体的行动。";
        }
        if ("yugongyishan".equals(storyId)) {
            return "无论面对多么艰巨的挑战，只要有坚定的信念和持久的努力，就一定能取得胜利。";
        }
        return null;
    }

    /**
     * One entry per stage in config order, holding matchedCount completed stories out of the
     * totalCount listed.
     */
    public static final class ShelfCategory {
        public final String name;
        public final int matchedCount;
        public final int totalCount;

        ShelfCategory(String name, int matchedCount, int totalCount) {
            this.name = name;
            this.matchedCount = matchedCount;
            this.totalCount = totalCount;
        }
    }

    /**
     * One completed story as shown on the shelf: addedTime is the completion time from
     * ProgressStore and playTime the last recorded play, 0 when there is none.
     */
    public static final class ShelfItem {
        public final String storyId;
        public final String title;
        public final String categoryName;
        public final String moral;
        public final long addedTime;
        public final long playTime;

        ShelfItem(String storyId, String title, String categoryName, String moral,
                  long addedTime, long playTime) {
            this.storyId = storyId;
            this.title = title;
            this.categoryName = categoryName;
            this.moral = moral;
            this.addedTime = addedTime;
            this.playTime = playTime;
        }

        // Last play time if recorded, otherwise the completion time.
        public long getSortTime() {
            // A playTime of zero or below means no play was recorded, so the completion time is
            // used instead.
            return playTime > 0 ? playTime : addedTime;
        }
    }
}
