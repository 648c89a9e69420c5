/*
 * Read-only holder for the ad configuration reply. It keeps a Pangle and a GDT slot id for each of
 * banner, splash, reward and interstitial ads, plus a remark and upgrade notes. The class never
 * assigns any field itself, so an unfilled string reads null and the count reads 0.
 */
package fennelor.kidspaint.business.common.ad;

/**
 * Result of app/ad/config: the per-platform slot ids, the remark and the upgrade notes.
 */
public class AppAdConfigBean {
    private String remark;
    private String bannerPangleId;
    private String bannerGdtId;
    /**
     * An int, so a missing value reads 0, not null.
     */
    private int bannerPangleFirstCount;
    private String splashPangleId;
    private String splashGdtId;
    private String rewardPangleId;
    private String rewardGdtId;
    private String interstitialPangleId;
    private String interstitialGdtId;
    /**
     * The upgrade description and version travel in the same reply as the ad ids.
     */
    private String upgradeDesc;
    private String upgradeVersion;

    public String getRemark() {
        return remark;
    }

    public String getBannerPangleId() {
        return bannerPangleId;
    }

    public String getBannerGdtId() {
        return bannerGdtId;
    }

    public int getBannerPangleFirstCount() {
        return bannerPangleFirstCount;
    }

    public String getSplashPangleId() {
        return splashPangleId;
    }

    public String getSplashGdtId() {
        return splashGdtId;
    }

    public String getRewardPangleId() {
        return rewardPangleId;
    }

    public String getRewardGdtId() {
        return rewardGdtId;
    }

    public String getInterstitialPangleId() {
        return interstitialPangleId;
    }

    public String getInterstitialGdtId() {
        return interstitialGdtId;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }
}
