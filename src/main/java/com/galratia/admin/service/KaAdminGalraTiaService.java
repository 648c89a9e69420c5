/*
 * Declares the exhibition admin endpoints as Retrofit calls. Each call returns the server's data
 * wrapped in BaseResponse, typed with the holders from KaAdminModels or KaCommonModels. Path ids
 * choose the target record, JSON bodies carry the request holders, and query parameters page and
 * filter the lists. A caller builds the service (as ServiceFactory.createAdminService does) and
 * enqueues a call; nothing runs until then.
 */
package com.galratia.admin.service;

import com.galratia.admin.model.KaAdminModels;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The exhibition admin API: exhibitions, review, rewards, votes and media cleanup.
 */
public interface KaAdminGalraTiaService {

    @GET("admin/exhibition/page")
    Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> getExhibitions(@Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("publishStatus") Integer publishStatus);

    /**
     * The id in the path picks the exhibition; the detail type is shared with KaCommonModels.
     */
    @GET("admin/exhibition/{id}")
    Call<BaseResponse<KaCommonModels.ExhibitionDetail>> getExhibitionDetail(@Path("id") long id);

    @POST("admin/exhibition")
    Call<BaseResponse<KaAdminModels.CreateExhibitionRes>> createExhibition(@Body KaAdminModels.CreateExhibitionReq req);

    /**
     * Takes the same body fields as createExhibition; the id in the path picks the exhibition to
     * change.
     */
    @PUT("admin/exhibition/{id}")
    Call<BaseResponse<Boolean>> updateExhibition(@Path("id") long id, @Body KaAdminModels.UpdateExhibitionReq req);

    @POST("admin/exhibition/{id}/publish")
    Call<BaseResponse<Boolean>> publishExhibition(@Path("id") long id);

    @POST("admin/exhibition/{id}/unpublish")
    Call<BaseResponse<Boolean>> unpublishExhibition(@Path("id") long id);

    @GET("admin/dashboard")
    Call<BaseResponse<KaCommonModels.DashboardData>> getDashboard(@Query("exhibitionCode") String exhibitionCode);

    /**
     * A null reviewStatus, ageGroupId or categoryId is dropped from the query, so each filter is
     * optional.
     */
    @GET("admin/review/page")
    Call<BaseResponse<KaAdminModels.ReviewListRes>> getReviewList(@Query("exhibitionCode") String exhibitionCode,
                                                                  @Query("reviewStatus") Integer reviewStatus,
                                                                  @Query("ageGroupId") Long ageGroupId,
                                                                  @Query("categoryId") Long categoryId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    @GET("admin/review/{id}")
    Call<BaseResponse<KaCommonModels.WorkDetail>> getReviewDetail(@Path("id") long id);

    /**
     * Typed as Object, so the data of the response is not read into a model.
     */
    @POST("admin/review/{id}/approve")
    Call<BaseResponse<Object>> approveWork(@Path("id") long id);

    @POST("admin/review/{id}/reject")
    Call<BaseResponse<Object>> rejectWork(@Path("id") long id, @Body KaAdminModels.RejectReq req);

    /**
     * Rejects all ids in the body with one remark; the response tells how many were affected and
     * how many skipped.
     */
    @POST("admin/review/batch-reject")
    Call<BaseResponse<KaAdminModels.BatchReviewActionRes>> batchRejectWorks(@Body KaAdminModels.BatchRejectReq req);

    @POST("admin/review/{id}/feature")
    Call<BaseResponse<Object>> featureWork(@Path("id") long id, @Body KaAdminModels.FeatureReq req);

    @POST("admin/review/{id}/unfeature")
    Call<BaseResponse<Object>> unfeatureWork(@Path("id") long id);

    /**
     * Adds voteCount votes per work in the exhibition; the response gives the number of works and
     * the total votes added.
     */
    @POST("admin/vote/batch-grant")
    Call<BaseResponse<KaAdminModels.BatchGrantVotesRes>> batchGrantValidVotes(@Body KaAdminModels.BatchGrantVotesReq req);

    /**
     * voteStatus 2 asks for suspicious votes and 3 for blocked ones, as the vote monitor sends
     * them.
     */
    @GET("admin/vote/risk/page")
    Call<BaseResponse<KaAdminModels.VoteRiskPageRes>> getVoteRisks(@Query("exhibitionCode") String exhibitionCode,
                                                                   @Query("voteStatus") Integer voteStatus,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    @GET("admin/reward/dashboard")
    Call<BaseResponse<KaAdminModels.RewardDashboardRes>> getRewardDashboard(@Query("exhibitionCode") String exhibitionCode);

    /**
     * Returns the same result type as the manual issueAward.
     */
    @POST("admin/reward/auto-issue")
    Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> autoIssueAward(@Body KaAdminModels.AutoIssueAwardReq req);

    /**
     * awardType is a primitive and is always sent; a null ageGroupKey is left out.
     */
    @GET("admin/reward/candidates")
    Call<BaseResponse<KaAdminModels.AwardCandidatePageRes>> getAwardCandidates(@Query("exhibitionCode") String exhibitionCode,
                                                                               @Query("awardType") int awardType,
                                                                               @Query("ageGroupKey") String ageGroupKey,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

    @POST("admin/reward/issue")
    Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> issueAward(@Body KaAdminModels.IssueAwardReq req);

    @GET("admin/reward/issued/page")
    Call<BaseResponse<KaAdminModels.IssuedAwardPageRes>> getIssuedAwards(@Query("exhibitionCode") String exhibitionCode,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Removes the award of one work; the response carries only a message.
     */
    @POST("admin/reward/revoke")
    Call<BaseResponse<KaAdminModels.RevokeAwardRes>> revokeAward(@Body KaAdminModels.RevokeAwardReq req);

    /**
     * An empty mediaIds list in the body asks the server for its automatic scan.
     */
    @POST("admin/media/cleanup-unused")
    Call<BaseResponse<KaAdminModels.MediaCleanupRes>> cleanupUnusedMedia(@Body KaAdminModels.MediaCleanupReq req);

    /**
     * Same form as the media cleanup: an empty workIds list asks for the automatic scan.
     */
    @POST("admin/work/cleanup-rejected")
    Call<BaseResponse<KaAdminModels.RejectedWorkCleanupRes>> cleanupOldRejectedWorks(@Body KaAdminModels.RejectedWorkCleanupReq req);
}
