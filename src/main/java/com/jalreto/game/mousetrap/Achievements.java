package com.jalreto.game.mousetrap;

import android.util.SparseArray;

import com.jalreto.game.engine.Formatting;
import com.jalreto.game.engine.GameEngine;

import java.util.ArrayList;

import fennelor.kidspaint.R;

/**
 * Registry of all collectibles, upgrades and achievements available in the game.
 */
public final class Achievements {
    /** Upper bound used for the boss entries and the secret level ids. */
    public static final int BOSS_COUNT = 55;

    /**
     * Built lazily by getAchievements; null until then and again after reset.
     */
    private static SparseArray<ShopItem> cache;

    private static void refreshAll() {
        SparseArray<ShopItem> all = getAchievements();
        for (int i = 0, size = all.size(); i < size; i++) {
            all.valueAt(i).updatePrice();
        }
    }

    private static void applyDiscount(float scale) {
        World world = MouseApp.world;
        // The discount only ever grows. Buying 0.95 after 0.9 keeps 0.9 and does not recompute
        // prices.
        if (world.scale > scale) {
            world.scale = scale;
            world.save();
            refreshAll();
        }
    }

    private static void unlockLevel(int group, int level) {
        // This opens stage 100 of the group and marks it as purchased.
        StageEntry stage = (StageEntry) MouseApp.world.getLevel(group).getCells().get(level);
        stage.locked = false;
        stage.purchased = true;
        stage.register();
    }

    private static void grantCheese() {
        MouseApp.sfxStar.play();
        // Item 804 is locked again so the cheese can be bought repeatedly.
        ShopItem achievement = getAchievements().get(804);
        if (achievement != null) {
            achievement.unlocked = false;
        }
        // If no cheese is picked, nothing is granted, but the sound has already played and 804 is
        // locked again.
        CheeseEntry cheese = CheeseRegistry.pickRandom(null);
        if (cheese != null) {
            ++cheese.quantity;
            UnlockView.show(GameEngine.getResString(R.string.res_cheeses) + " '" + cheese.name + "'");
            CheeseRegistry.flush();
        }
    }

    /**
     * Applies the effect of the shop item with the given id.
     *
     * @param code shop item id
     * @return {@code false} for the cheese purchase (804), {@code true} otherwise
     */
    public static boolean handleCode(int code) {
        switch (code) {
            case 501:
                applyDiscount(0.95f);
                return true;
            case 502:
                applyDiscount(0.9f);
                return true;
            case 503:
                applyDiscount(0.85f);
                return true;
            case 804:
                grantCheese();
                return false;
            default:
                break;
        }
        // The range 10001 to 10054 matches the secret-level ids registered below, since 55 equals
        // BOSS_COUNT. Code 10000 + i opens group i.
        if (code > 10000 && code < 10000 + 55) {
            unlockLevel(code - 10000, 100);
            return true;
        }
        // Unknown codes do nothing and still return true.
        return true;
    }

    private static void register(SparseArray<ShopItem> all, ShopItem item) {
        // SparseArray.append falls back to put when a key is not larger than the last one, so
        // out-of-order ids still land. A repeated id replaces the earlier item.
        all.append(item.id, item);
    }

    /**
     * @category Achievements and cheats
     */
    public static boolean isUnlocked(int achievementId) {
        ShopItem achievement = getAchievements().get(achievementId);
        // An id missing from the registry counts as locked.
        return achievement != null ? achievement.unlocked : false;
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isCoinMaster4() {
        return isUnlocked(204);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isFeatureMaster1() {
        return isUnlocked(302);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isMoreLuck1() {
        return isUnlocked(801);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isMoreLuck2() {
        return isUnlocked(802);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isMoreLuck3() {
        return isUnlocked(803);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isCoinMaster5() {
        return isUnlocked(205);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isCoinMaster1() {
        return isUnlocked(201);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isStarMaster1() {
        return isUnlocked(101);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isCoinMaster2() {
        return isUnlocked(202);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isStarMaster2() {
        return isUnlocked(102);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isScoreMaster1() {
        return isUnlocked(601);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isScoreMaster5() {
        return isUnlocked(605);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isScoreMaster2() {
        return isUnlocked(602);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isScoreMaster3() {
        return isUnlocked(603);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isScoreMaster4() {
        return isUnlocked(604);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isSupaMouse() {
        return isUnlocked(702);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isCoinMaster3() {
        return isUnlocked(203);
    }

    /**
     * @category Achievements and cheats
     * @return true if the related cheat is unlocked
     */
    public static boolean isStarMaster3() {
        return isUnlocked(103);
    }

    /**
     * Clears the achievement cache so it will be rebuilt next time it's requested.
     */
    public static void reset() {
        // Rebuilding also re-checks level progress, so newly completed groups get their
        // secret-level entries.
        Achievements.cache = null;
    }

    /**
     * @category Achievements and cheats
     * @return An ArrayList of all entries whose requirements are met.
     */
    public static ArrayList<ShopItem> getUnlocked() {
        ArrayList<ShopItem> unlocked = new ArrayList<ShopItem>();
        SparseArray<ShopItem> all = getAchievements();
        for (int i = 0, size = all.size(); i < size; i++) {
            ShopItem current = all.valueAt(i);
            if (current.meetsRequirements()) {
                unlocked.add(current);
            }
        }
        return unlocked;
    }

    /**
     * @category Achievements and cheats
     * @return an index containing all created achievements. Keys are the ids, values are the instances.
     */
    public static SparseArray<ShopItem> getAchievements() {
        if (Achievements.cache == null) {
            SparseArray<ShopItem> all = new SparseArray<ShopItem>();
            // Boss entries
            for (int i = 1; i < BOSS_COUNT; ) {
                // The id uses i before the increment, while the name and text use it after. i = 1
                // gives id 9001 with "II", and the last entry is id 9054 with "LV".
                register(all, new ShopItem(9000 + i, "我是BOSS " + Formatting.toRoman(++i, false), 0, "对，你是世界上最棒的BOSS  " + i));
            }
            // Stars
            register(all, new ShopItem(100, "Star Store", 0, "购买解锁 'Star Store'"));
            register(all, new ShopItem(101, "Star Master I", 10, "找到出口时，获取一个星星", 100));
            register(all, new ShopItem(102, "Star Master II", 20, "有限步数内成功找到出口，获取一个星星", 101));
            register(all, new ShopItem(103, "Star Master III", 40, "有限时间内成功找到出口，获取一个星星", 102));

            // Coins
            register(all, new ShopItem(200, "Coin Store", 0, "购买解锁 'Coin Store'"));
            register(all, new ShopItem(201, "Coin Master I", 10, "找到出口时，获取一个金币", 200, 101));
            register(all, new ShopItem(202, "Coin Master II", 20, "有限步数内成功找到出口，获取一个金币", 200, 102));
            register(all, new ShopItem(203, "Coin Master III", 40, "有限步数内成功找到出口，获取一个金币", 200, 103));
            register(all, new ShopItem(204, "Coin Master IV", 80, "突破障碍物时，获取一个金币", 203, 302));
            register(all, new ShopItem(205, "Coin Master V", 500, "奉送双倍金币", 204));

            // Scores
            register(all, new ShopItem(600, "Score Store", 0, "购买解锁 'Score Store'"));
            register(all, new ShopItem(601, "Score Master I", 100, "分数增加 10%", 600));
            // The trailing 9001 here, and 9002 below, are ids of the boss entries above.
            register(all, new ShopItem(602, "Score Master II", 200, "分数增加 25%", 601, 9001));
            register(all, new ShopItem(603, "Score Master III", 300, "分数增加 50%", 602, 9002));
            register(all, new ShopItem(604, "Score Master IV", 400, "分数增加 75%", 603));
            register(all, new ShopItem(605, "Score Master V", 500, "分数增加 100%", 604));

            // BonusFeatures
            register(all, new ShopItem(301, "Feature Store", 10, "购买解锁 'Feature Store'", 100, 200));
            register(all, new ShopItem(302, "Feature Master I", 200, "点击直接打破障碍物", 301));

            // Secret levels
            register(all, new ShopItem(400, "Secret Store", 50, "购买解锁 'Secret Store'"));
            register(all, new ShopItem(401, "Secret Master I", 20, "可以购买秘密等级", 400));

            // Discount
            register(all, new ShopItem(500, "Rebate Store", 0, "购买解锁 'Rebate Store'"));
            register(all, new ShopItem(501, "Rebate Master I", 100, "价格减少 5%", 500));
            register(all, new ShopItem(502, "Rebate Master II", 200, "价格减少 10%", 501));
            register(all, new ShopItem(503, "Rebate Master III", 300, "价格减少 15%", 502));

            // Hidden items
            register(all, new ShopItem(700, "VIP Store", 0, "VIP 专用"));
            register(all, new ShopItem(701, "I'mediaScannerConnection baseSavePath VIP Ticket", 1000, "确保你已经获取了 VIP Ticket", 700));
            register(all, new ShopItem(702, "I'mediaScannerConnection baseSavePath Supa Mouse", 6000, "我已经知道了，非常有趣...", 701));
            // Cheese pack
            register(all, new ShopItem(800, "Cheese Store", 0, "购买解锁 'Cheese Store'", 100, 200));
            register(all, new ShopItem(801, "More Luck I", 50, "找到奶酪的机会增加 5%", 800));
            register(all, new ShopItem(802, "More Luck II", 100, "找到奶酪的机会增加 10%", 801));
            register(all, new ShopItem(803, "More Luck III", 500, "找到奶酪的机会增加 20%", 802));
            register(all, new ShopItem(804, "Buy baseSavePath Cheese", 50, "获取一个随机奶酪", 803));
            // Dynamically register secret levels as purchasable achievements.
            for (int i = 1, size = BOSS_COUNT; i < size; i++) {
                if (MouseApp.world.getLevel(i).getProgress() == 100) {
                    register(all, new ShopItem(10000 + i, "Secret S" + Formatting.padTwoDigits(i + 1) + "-1", 50, "秘密等级", 401));
                }
            }
            Achievements.cache = all;
        }
        return Achievements.cache;
    }

}
