package com.galratia.app.model;

import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests and replies of the app's exhibition calls ({@link com.galratia.app.service.KaAppGalraTiaService}).
 */
public class KaAppModels {

    /** Totals of the exhibition shown on its home. */
    public static class WorkStatsRes {
        public long totalWorkCount;
        public long totalChildCount;
        public long totalFlowerCount;
    }

    /** One page of works. */
    public static class WorksPageRes extends KaCommonModels.SimplePage<KaCommonModels.WorkItem> {
    }

    /** The work's count after a vote, the votes the device has left today and the server's tip. */
    public static class VoteRes {
        public int validVoteCount;
        public int remainingVoteCount;
        public String tip = "";
    }

    /** targetType 2 is a work; channel 4 is the system share sheet. */
    public static class ShareLogReq {
        public String exhibitionCode;
        public int targetType;
        public String shareCode;
        public int channel;

        public ShareLogReq(String exhibitionCode, int targetType, String shareCode, int channel) {
            this.exhibitionCode = exhibitionCode;
            this.targetType = targetType;
            this.shareCode = shareCode;
            this.channel = channel;
        }
    }

    /** Asks whether the picture may be entered (workId is set when a rejected work is sent again). */
    public static class SubmitCheckReq {
        public long workId;
        public String exhibitionCode;
        public long categoryId;
        public long ageGroupId;
        public int sourceType;
        public String imageBase64;

        public SubmitCheckReq(long workId, String exhibitionCode, long categoryId, long ageGroupId, int sourceType,
                              String imageBase64) {
            this.workId = workId;
            this.exhibitionCode = exhibitionCode;
            this.categoryId = categoryId;
            this.ageGroupId = ageGroupId;
            this.sourceType = sourceType;
            this.imageBase64 = imageBase64;
        }
    }

    public static class SubmitCheckRes {
    }

    /** Enters a work (or sends a rejected one again) with its uploaded pictures; the reply is the work's id. */
    public static class CreateWorkReq {
        public long workId;
        public String exhibitionCode;
        public String workName;
        public String introText;
        public long categoryId;
        public long ageGroupId;
        public int sourceType;
        public String imageBase64;
        public long thumbMediaId;
        public long detailMediaId;

        public CreateWorkReq(long workId, String exhibitionCode, String workName, String introText, long categoryId,
                             long ageGroupId, int sourceType, String imageBase64, long thumbMediaId, long detailMediaId) {
            this.workId = workId;
            this.exhibitionCode = exhibitionCode;
            this.workName = workName;
            this.introText = introText;
            this.categoryId = categoryId;
            this.ageGroupId = ageGroupId;
            this.sourceType = sourceType;
            this.imageBase64 = imageBase64;
            this.thumbMediaId = thumbMediaId;
            this.detailMediaId = detailMediaId;
        }
    }

    public static class RenameWorkReq {
        public String workName;

        public RenameWorkReq(String workName) {
            this.workName = workName;
        }
    }

    /** The ad-free time a claimed reward gave. */
    public static class AdFreeBenefitRes {
        public String activeEndTime;
        public Integer totalGrantDays;
    }

    /** The device's rewards, each with its work. */
    public static class MyRewardItem {
        public KaCommonModels.RewardItem reward;
        public KaCommonModels.WorkItem work;
    }

    /** One award's winners. */
    public static class AwardResultRes {
        public String awardName = "";
        public List<KaCommonModels.WorkItem> list = new ArrayList<>();
    }
}
