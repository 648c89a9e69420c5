/*
 * Defines plain data holders for exhibitions and their age groups, categories and award rules, for
 * submitted works and their media, for votes flagged for risk, for rewards and for dashboard
 * counts. Each nested class is a set of public fields that Gson fills from JSON. Where a field has
 * @SerializedName aliases, it accepts either of two key names. Detail types extend their list-item
 * types, so a detail can be passed wherever an item is expected. Most string and list fields start
 * as empty values rather than null, so keys missing from the JSON do not leave nulls in those
 * fields.
 */
package com.galratia.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace with no fields or methods of its own. Every model is a public static
 * nested class, so each one can be built without an outer instance.
 */
public class KaCommonModels {
    /**
     * The start and end times are kept as the strings received, so any time comparison must parse
     * them first.
     */
    public static class ExhibitionItem {
        public long id;
        public String exhibitionCode = "";
        public String exhibitionName = "";
        public String themeTitle = "";
        public String themeSubtitle = "";
        public String submitStartTime = "";
        public String submitEndTime = "";
        public String voteStartTime = "";
        public String voteEndTime = "";
        public String reviewStartTime = "";
        public String reviewEndTime = "";
        public String resultPublishTime = "";
        public int maxSubmitCountPerChild;
        public int maxVotePerDevicePerDay;
        public int maxVotePerWorkPerDay;
        public int shareH5Enabled;
        public String ruleText = "";
        public long bannerMediaId;
        public int publishStatus;
        public int sortNo;
        /**
         * Unlike phase below, phaseCode and phaseDesc have no initial value and stay null when
         * absent.
         */
        public String phaseCode;
        public String phaseDesc;
        public String phase = "";
    }

    /**
     * A generic page wrapper. hasMore is read as sent and is not derived from pageNum, pageSize
     * and total. The list field reads the key "list" or, as an alternate, "records", so both page
     * shapes fill it.
     */
    public static class SimplePage<T> {
        /**
         * 当前页
         */
        public int pageNum;
        /**
         * 每页大小
         */
        public int pageSize;
        /**
         * 总条目数
         */
        public long total;

        /**
         * 是否有更多数据
         */
        public boolean hasMore;

        /**
         * 数据列表
         */
        @SerializedName(value = "list", alternate = {"records"})
        public List<T> list = new ArrayList<>();
    }

    /**
     * Unlike SimplePage, this page is fixed to history items, uses long page numbers and reads
     * only the "records" key.
     */
    public static class ExhibitionHistoryPage {
        public long pageNum;
        public long pageSize;
        public long total;
        public List<ExhibitionHistoryItem> records = new ArrayList<>();
    }

    /**
     * Uses boxed Long and has no initial values, so every field, including id and bannerMediaId,
     * may be null and must be checked before unboxing.
     */
    public static class ExhibitionHistoryItem {
        public Long id;
        public String exhibitionCode;
        public String exhibitionName;
        public String themeTitle;
        public String themeSubtitle;
        public String submitStartTime;
        public String submitEndTime;
        public String voteStartTime;
        public String voteEndTime;
        public String reviewStartTime;
        public String reviewEndTime;
        public String resultPublishTime;
        public Long bannerMediaId;
        public String phaseCode;
        public String phaseDesc;
        public String phase;
    }

    /**
     * Adds the exhibition's age groups, categories and award rules to the list-item fields; each
     * list starts empty rather than null.
     */
    public static class ExhibitionDetail extends ExhibitionItem {
        public List<AgeGroupItem> ageGroups = new ArrayList<>();
        public List<CategoryItem> categories = new ArrayList<>();
        public List<AwardRuleItem> awardRules = new ArrayList<>();
    }

    public static class AgeGroupItem {
        public long id;
        public String groupKey = "";
        public String groupName = "";
        public int ageMin;
        public int ageMax;
        public int sortNo;
        public int status;
    }

    public static class CategoryItem {
        public long id;
        public String categoryKey = "";
        public String categoryName = "";
        public long iconMediaId;
        public int sortNo;
        public int status;
    }

    public static class AwardRuleItem {
        public long id;
        public long exhibitionId;
        public int awardType;
        public String ruleKey = "";
        public String awardName = "";
        public int rankStart;
        public int rankEnd;
        public long ageGroupId;
        public String badgeTemplateKey = "";
        public String certificateTemplateKey = "";
        public int vipDays;
        public int sortNo;
        public int status;
        public int selectedCount;
    }

    public static class MediaAsset {
        public long id;
        public int mediaType;
        public int bizType;
        public long ownerUserId;
        public String ownerDeviceId = "";
        public String vodFileId = "";
        public String mediaUrl = "";
        public String coverUrl = "";
        public int width;
        public int height;
        public int durationSec;
        public long fileSize;
        public String fileExt = "";
        public String mimeType = "";
        public String checksumMd5 = "";
        public int status;
        public int refCount;
        public String createdAt = "";
        public String updatedAt = "";
    }

    /**
     * Holds both the media ids (thumbMediaId, detailMediaId) and ready-made URLs for the same
     * pictures, plus running vote, share and view counters.
     */
    public static class WorkItem {
        public long id;
        public long exhibitionId;
        public String exhibitionCode = "";
        public long ownerUserId;
        public String ownerDeviceId = "";
        public long ageGroupId;
        public String ageGroupName = "";
        public long categoryId;
        public String categoryName = "";
        public String shareCode = "";
        public String workName = "";
        public String introText = "";
        public String sourceMd5 = "";
        public long thumbMediaId;
        public long detailMediaId;
        public int sourceType;
        public int reviewStatus;
        public String reviewRemark = "";
        public String reviewerDeviceId = "";
        public String reviewTime = "";
        public int validVoteCount;
        public int blockedVoteCount;
        public int suspiciousVoteCount;
        public int shareCount;
        public int rankNo;
        public int awardStatus;
        public int featuredStatus;
        public int featuredSort;
        public int viewCount;
        /**
         * Kept as an int rather than a boolean. The annotation only pins the key to the field's
         * own name.
         */
        @SerializedName("resultPublished")
        public int resultPublished;
        /**
         * On read, Gson accepts either thumbUrl or thumbMediaUrl, and if both are present the last
         * one processed wins; on write only thumbUrl is used. detailUrl below follows the same
         * rule.
         */
        @SerializedName(value = "thumbUrl", alternate = {"thumbMediaUrl"})
        public String thumbUrl = "";
        @SerializedName(value = "detailUrl", alternate = {"detailMediaUrl"})
        public String detailUrl = "";
        public String createdAt = "";
        @SerializedName("resultPublishTime")
        public String resultPublishTime = "";
        @SerializedName("exhibitionName")
        public String exhibitionName = "";
    }

    /**
     * thumbMedia and detailMedia have no initial value and stay null when absent, unlike the URL
     * strings inherited from WorkItem. recommendWorks holds plain WorkItems, not details.
     */
    public static class WorkDetail extends WorkItem {
        public MediaAsset thumbMedia;
        public MediaAsset detailMedia;
        public int remainingVoteCount;
        /**
         * Also filled from the key "votedToday"; it is an int, not a boolean.
         */
        @SerializedName(value = "myVotedToday", alternate = {"votedToday"})
        public int  myVotedToday;
        public List<WorkItem> recommendWorks = new ArrayList<>();
    }

    /**
     * approvalRate is a preformatted percentage string that defaults to "0.00%", so it is shown as
     * is rather than computed from approvedWorks and totalWorks.
     */
    public static class DashboardData {
        public String exhibitionCode = "";
        public String exhibitionName = "";
        public String phase = "";
        public long totalWorks;
        public long approvedWorks;
        public long pendingWorks;
        public long rejectedWorks;
        public long hiddenWorks;
        public long totalVotes;
        public long validVotes;
        public long blockedVotes;
        public long suspiciousVotes;
        public long shareCount;
        public long rewardCount;
        public long grantedRewardCount;
        public String approvalRate = "0.00%";
    }

    public static class VoteRiskItem {
        public long id;
        public long workId;
        public long exhibitionId;
        public long voterUserId;
        public String voterDeviceId = "";
        public String voterIp = "";
        public int voteStatus;
        public String voteDate = "";
        public String riskCode = "";
        public String riskReason = "";
        public int sourceType;
        public String createdAt = "";
        public String workName = "";
        public String shareCode = "";
        public int validVoteCount;
        public int blockedVoteCount;
        public int suspiciousVoteCount;
    }

    public static class RewardItem {
        public long id;
        public int awardType;
        public String ownerDeviceId = "";
        public long ownerUserId;
        public long exhibitionId;
        public long workId;
        public int rewardType;
        public String awardName = "";
        public String templateKey = "";
        public String renderPayload = "";
        public long renderMediaId;
        public int grantStatus;
        public int grantMode;
        public String grantRemark = "";
        public String grantedAt = "";
        public String claimTime = "";
        public int claimStatus;
        public int vipDays;
        public String createdAt = "";
        public String updatedAt = "";
    }

    /**
     * Repeats a reward's template and render fields keyed by rewardId, and adds renderUrl next to
     * renderMediaId.
     */
    public static class RewardRenderData {
        public long rewardId;
        public int rewardType;
        public String templateKey = "";
        public String renderPayload = "";
        public long renderMediaId;
        public String renderUrl = "";
        public int grantStatus;
        public int claimStatus;
        public int vipDays;
    }

    public static class RewardSummary {
        @SerializedName("participationCount")
        public long participationCount;
        @SerializedName("themeCount")
        public long themeCount;
        @SerializedName("creativeCount")
        public long creativeCount;
        @SerializedName("popularCount")
        public long popularCount;
        @SerializedName("parentChildCount")
        public long parentChildCount;
        /**
         * Maps a numeric award type to its count: 1 participation, 2 popular, 3 creative, 4 theme,
         * 5 parent-child. This order differs from the field order above, so getCountByAwardType(2)
         * returns popularCount, not themeCount. Any other value, including 0 or a negative one,
         * returns 0.
         */
        public long getCountByAwardType(int awardType) {
            switch (awardType) {
                case 1:return participationCount;
                case 2:return popularCount;
                case 3:return creativeCount;
                case 4:return themeCount;
                case 5:return parentChildCount;
            }
            return 0;
        }
    }
}
