package fennelor.kidspaint.business.common.ad.v3.core;

/**
 * The ad formats the dispatcher routes. trackKey is the name sent with impression events.
 */
public enum AdType {
    SPLASH("splash"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("reward");

    private final String trackKey;

    AdType(String trackKey) {
        this.trackKey = trackKey;
    }

    public String trackKey() {
        return trackKey;
    }
}
