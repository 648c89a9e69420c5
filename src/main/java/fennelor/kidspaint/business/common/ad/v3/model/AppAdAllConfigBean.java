/*
 * Holds the per-platform ad settings as plain fields behind read-only getters. The outer object
 * keeps one list. Each item pairs an ad key and a sort value with an id and a daily cap for each
 * of the splash, banner, interstitial and reward formats.
 */
package fennelor.kidspaint.business.common.ad.v3.model;

import java.util.List;

/**
 * Result of app/ad/all_config: one item per ad platform (adKey) with its code id and daily cap for
 * each format, ordered by sort.
 */
public class AppAdAllConfigBean {
    /**
     * Stays null until assigned, and getList hands back this same list object rather than a copy,
     * so a caller that changes it changes the bean.
     */
    private List<AdAllItem> list;

    public List<AdAllItem> getList() {
        return list;
    }

    public static class AdAllItem {
        private String adKey;
        private int sort;
        private String splashId;
        /**
         * Any cap that is never set reads as 0, and any id that is never set reads as null,
         * following Java field defaults.
         */
        private int splashMaxDaily;
        private String bannerId;
        private int bannerMaxDaily;
        private String interstitialId;
        private int interstitialMaxDaily;
        private String rewardId;
        private int rewardMaxDaily;

        public String getAdKey() {
            return adKey;
        }

        public int getSort() {
            return sort;
        }

        public String getSplashId() {
            return splashId;
        }

        public int getSplashMaxDaily() {
            return splashMaxDaily;
        }

        public String getBannerId() {
            return bannerId;
        }

        public int getBannerMaxDaily() {
            return bannerMaxDaily;
        }

        public String getInterstitialId() {
            return interstitialId;
        }

        public int getInterstitialMaxDaily() {
            return interstitialMaxDaily;
        }

        public String getRewardId() {
            return rewardId;
        }

        public int getRewardMaxDaily() {
            return rewardMaxDaily;
        }
    }
}
