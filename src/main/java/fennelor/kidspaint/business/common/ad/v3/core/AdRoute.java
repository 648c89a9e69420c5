/*
 * An immutable route value with all four fields set once. Routes built from remote config carry a
 * trimmed adKey and a non-empty codeId, while local defaults carry an empty codeId.
 */
package fennelor.kidspaint.business.common.ad.v3.core;

/**
 * 广告路由配置：一个「adKey」对应一个平台 + 一个「codeId」（广告位 code_id）。
 */
public class AdRoute {
    public final String adKey;
    public final String codeId;
    public final int maxDaily;
    public final int sort;

    public AdRoute(String adKey, String codeId, int maxDaily, int sort) {
        this.adKey = adKey;
        this.codeId = codeId;
        this.maxDaily = maxDaily;
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "AdRoute{adKey=" + adKey + ", codeId=" + codeId + ", maxDaily=" + maxDaily + ", sort=" + sort + "}";
    }
}
