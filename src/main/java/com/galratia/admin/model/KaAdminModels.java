/*
 * Holds the request bodies and response data of the admin API, which Gson fills from and writes to
 * JSON. Page responses reuse the shared page and item types from KaCommonModels. Request types
 * with constructors are built in one call, and those without are filled field by field. List
 * fields that start as empty lists, and string fields that start as "", stay usable when the JSON
 * leaves them out.
 */
package com.galratia.admin.model;

import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Request and response holders of the admin API (KaAdminGalraTiaService), mapped by Gson. As in KaCommonModels, a
 * key the JSON lacks keeps the field's initializer.
 */
public class KaAdminModels {

    /** One page of exhibitions ("list" or "records"). */
    public static class ExhibitionPageRes extends KaCommonModels.SimplePage<KaCommonModels.ExhibitionItem> {
    }

    /** One page of works under review. */
    public static class ReviewListRes extends KaCommonModels.SimplePage<KaCommonModels.WorkItem> {
    }

    /** One page of award candidates of an age group. */
    public static class AwardCandidatePageRes extends KaCommonModels.SimplePage<AwardCandidateItem> {
    }

    /** A work that may get the award; awardName is the award it holds now ("" when none). */
    public static class AwardCandidateItem extends KaCommonModels.WorkItem {
        public String awardName = "";
    }

    /** One page of vote records that the server flagged (suspicious or blocked). */
    public static class VoteRiskPageRes extends KaCommonModels.SimplePage<KaCommonModels.VoteRiskItem> {
    }

    /**
     * Body of createExhibition and, through UpdateExhibitionReq, of updateExhibition; the time
     * fields are strings sent exactly as set.
     */
    public static class CreateExhibitionReq {
        public String exhibitionCode;
        public String exhibitionName;
        public String themeTitle;
        public String themeSubtitle;
        public long bannerMediaId;
        /**
         * The exhibition list and the vote monitor's query treat 1 as published.
         */
        public int publishStatus;
        public String submitStartTime;
        public String submitEndTime;
        public String voteStartTime;
        public String voteEndTime;
        public String reviewStartTime;
        public String reviewEndTime;
        public String resultPublishTime;
        public int maxSubmitCountPerChild;
        public int maxVotePerDevicePerDay;
        public int maxVotePerWorkPerDay;
        public int shareH5Enabled;
        public String ruleText;
        public int sortNo;
    }

    /**
     * Same fields as the create request; it exists as a separate type only as the PUT body.
     */
    public static class UpdateExhibitionReq extends CreateExhibitionReq {
    }

    public static class CreateExhibitionRes {
        public long id;
    }

    public static class RejectReq {
        /**
         * The reason shown for the rejection; rejectWork sends it for one work.
         */
        public String reviewRemark;

        public RejectReq(String reviewRemark) {
            this.reviewRemark = reviewRemark;
        }
    }

    public static class BatchRejectReq {
        /**
         * Starts as an empty list, so callers can add ids without creating one.
         */
        public List<Long> ids = new ArrayList<>();
        public String reviewRemark;
    }

    public static class BatchReviewActionRes {
        /**
         * Boxed, so a count missing from the response stays null instead of reading as 0.
         */
        public Integer affectedCount;
        public Integer skippedCount;
    }

    public static class FeatureReq {
        public int featuredStatus;
        public int featuredSort;

        public FeatureReq(int featuredStatus, int featuredSort) {
            this.featuredStatus = featuredStatus;
            this.featuredSort = featuredSort;
        }
    }

    public static class BatchGrantVotesReq {
        public String exhibitionCode;
        public int voteCount;
    }

    public static class BatchGrantVotesRes {
        public Integer affectedWorkCount;
        public Integer totalAddedVotes;
    }

    public static class RewardDashboardRes {
        /**
         * A key missing from the response leaves these "" instead of null, so they can go straight
         * into text views.
         */
        public String exhibitionCode = "";
        public String exhibitionName = "";
        public String themeTitle = "";
        public String reviewEndTime = "";
        public String resultPublishTime = "";
        public long approvedWorkCount;
        /** 1: awards may be issued now. */
        public int canIssueReward;
        public String rewardIssueTip = "";
        /**
         * One entry per award type the dashboard offers; grantedCount against targetCount shows
         * how far each has been issued.
         */
        public List<RewardActionItem> actions = new ArrayList<>();
    }

    public static class RewardActionItem {
        public int awardType;
        public String awardName = "";
        public long grantedCount;
        public long targetCount;
        public int vipDays;
    }

    /**
     * Body of autoIssueAward; operatorName records who started the issue.
     */
    public static class AutoIssueAwardReq {
        public String exhibitionCode;
        public int awardType;
        public String operatorName;

        public AutoIssueAwardReq(String exhibitionCode, int awardType, String operatorName) {
            this.exhibitionCode = exhibitionCode;
            this.awardType = awardType;
            this.operatorName = operatorName;
        }
    }

    /** The award given by hand to the chosen works. */
    public static class IssueAwardReq {
        public String exhibitionCode;
        public int awardType;
        /**
         * The works that receive awardType; it starts empty.
         */
        public List<Long> workIds = new ArrayList<>();
        public String operatorName;
    }

    /** The outcome of an automatic or a manual issue. */
    public static class AutoIssueAwardRes {
        public String awardName = "";
        public int successCount;
        public int ignoredCount;
        public int replacedCount;
    }

    public static class IssuedAwardPageRes {
        /**
         * total counts all issued awards, while records holds only the requested page.
         */
        public long total;
        public List<IssuedAwardItem> records = new ArrayList<>();
    }

    public static class IssuedAwardItem {
        public long id;
        public long workId;
        public int awardType;
        public String awardName = "";
        public String workName = "";
        public String ageGroupName = "";
        public String thumbUrl = "";
        public int vipDays;
        public String grantedAt = "";
    }

    public static class RevokeAwardReq {
        public String exhibitionCode;
        public long workId;
        public String operatorName;

        public RevokeAwardReq(String exhibitionCode, long workId, String operatorName) {
            this.exhibitionCode = exhibitionCode;
            this.workId = workId;
            this.operatorName = operatorName;
        }
    }

    public static class RevokeAwardRes {
        public String resultMessage = "";
    }

    /** An empty mediaIds list asks for the automatic scan. */
    public static class MediaCleanupReq {
        /**
         * Stored as given, not copied, so later changes to the caller's list change this request.
         */
        public List<Long> mediaIds;
        public int limit;

        public MediaCleanupReq(List<Long> mediaIds, int limit) {
            this.mediaIds = mediaIds;
            this.limit = limit;
        }
    }

    public static class MediaCleanupRes {
        public int scannedCount;
        public int deletedCount;
        public int skippedCount;
        public int failedCount;
        public List<MediaCleanupItem> list = new ArrayList<>();
    }

    public static class MediaCleanupItem {
        public long mediaId;
        public int activeRefCount;
        public String vodFileId = "";
        public int refCount;
        public int status;
        public String mediaUrl = "";
        public String action = "";
        public String message = "";
    }

    /** An empty workIds list asks for the automatic scan. */
    public static class RejectedWorkCleanupReq {
        /**
         * Stored as given, not copied, like MediaCleanupReq.mediaIds.
         */
        public List<Long> workIds;
        public int limit;

        public RejectedWorkCleanupReq(List<Long> workIds, int limit) {
            this.workIds = workIds;
            this.limit = limit;
        }
    }

    public static class RejectedWorkCleanupRes {
        public int scannedCount;
        public int deletedWorkCount;
        public int deletedMediaCount;
        public int skippedCount;
        public int failedCount;
        public List<RejectedWorkCleanupItem> list = new ArrayList<>();
    }

    public static class RejectedWorkCleanupItem {
        public long workId;
        public String exhibitionCode = "";
        public String workName = "";
        public int reviewStatus;
        public long thumbMediaId;
        public long detailMediaId;
        public String action = "";
        public String message = "";
    }

    /** One row of a cleanup result as the list shows it. */
    public static class CleanupDisplayItem {
        /**
         * Final and set once by the constructor, so a row never changes after it is built.
         */
        public final String title;
        public final String secondary;
        public final String action;
        public final String message;

        public CleanupDisplayItem(String title, String secondary, String action, String message) {
            this.title = title;
            this.secondary = secondary;
            this.action = action;
            this.message = message;
        }
    }
}
