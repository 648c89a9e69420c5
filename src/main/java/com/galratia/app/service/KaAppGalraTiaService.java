/*
 * Declares the Retrofit endpoints the app's exhibition screens call. Each method returns an
 * unexecuted Call whose body is parsed into a BaseResponse, so a caller enqueues it and checks
 * isSuccess before reading data. Paths are relative to the base URL the Retrofit instance is built
 * with. Lookups are GETs with query parameters. Actions are POSTs carrying a JSON body, a query
 * parameter or a multipart upload.
 */
package com.galratia.app.service;

import com.galratia.app.model.KaAppModels;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The exhibition backend's calls for the app's screens (exhibitions, halls, works, votes, entries, awards).
 */
public interface KaAppGalraTiaService {

    /**
     * No parameters: the server picks the current exhibition.
     */
    @GET("app/exhibition/current")
    Call<BaseResponse<KaCommonModels.ExhibitionDetail>> getCurrentExhibition();

    /**
     * Same detail type as getCurrentExhibition, for an exhibition named by its code.
     */
    @GET("app/exhibition/detail")
    Call<BaseResponse<KaCommonModels.ExhibitionDetail>> getExhibitionDetail(@Query("exhibitionCode") String exhibitionCode);

    /**
     * Past exhibitions, paged by pageNum and pageSize.
     */
    @GET("app/exhibition/history")
    Call<BaseResponse<KaCommonModels.ExhibitionHistoryPage>> getExhibitionHistory(@Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * Totals of works, children and flowers for one exhibition.
     */
    @GET("app/work/stats")
    Call<BaseResponse<KaAppModels.WorkStatsRes>> getWorkStats(@Query("exhibitionCode") String exhibitionCode);

    /** sort: "latest", "hot" or "featured"; a null filter is left out. */
    @GET("app/work/list")
    Call<BaseResponse<KaAppModels.WorksPageRes>> getWorks(@Query("exhibitionCode") String exhibitionCode,
                                                          @Query("ageGroupId") Long ageGroupId,
                                                          @Query("categoryId") Long categoryId,
                                                          @Query("sourceType") Integer sourceType,
                                                          @Query("sort") String sort,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);

    /**
     * Works are looked up by shareCode, not by numeric id.
     */
    @GET("app/work/detail")
    Call<BaseResponse<KaCommonModels.WorkDetail>> getWorkDetail(@Query("shareCode") String shareCode);

    /**
     * POST with no body. The reply carries the work's new vote count and the votes the device has
     * left today.
     */
    @POST("app/work/vote")
    Call<BaseResponse<KaAppModels.VoteRes>> voteWork(@Query("shareCode") String shareCode);

    /**
     * Records a share; the targetType and channel codes are described on ShareLogReq.
     */
    @POST("app/share/log")
    Call<BaseResponse<Object>> shareLog(@Body KaAppModels.ShareLogReq req);

    /**
     * The reply type has no fields, so only BaseResponse's code and msg carry the outcome.
     */
    @POST("app/work/check")
    Call<BaseResponse<KaAppModels.SubmitCheckRes>> checkWorkSubmit(@Body KaAppModels.SubmitCheckReq req);

    /** bizType 2 is a work's thumbnail, 3 its full picture. */
    @Multipart
    @POST("app/media/upload")
    Call<BaseResponse<KaCommonModels.MediaAsset>> uploadMedia(@Part MultipartBody.Part file, @Part("bizType") RequestBody bizType);

    /**
     * Reply data is the work's id; a workId set in the request sends a rejected work again.
     */
    @POST("app/work/create")
    Call<BaseResponse<Long>> createWork(@Body KaAppModels.CreateWorkReq req);

    /** The device's works in one exhibition, or in every exhibition when the code is null. */
    @GET("app/my/works")
    Call<BaseResponse<List<KaCommonModels.WorkItem>>> getMyWorks(@Query("exhibitionCode") String exhibitionCode);

    /**
     * The device's rewards, each paired with its work.
     */
    @GET("app/my/rewards")
    Call<BaseResponse<List<KaAppModels.MyRewardItem>>> getMyRewards();

    /**
     * The work is named by shareCode in the query, and the new name goes in the JSON body.
     */
    @POST("app/my/work/rename")
    Call<BaseResponse<Boolean>> renameMyWork(@Query("shareCode") String shareCode, @Body KaAppModels.RenameWorkReq req);

    /**
     * Claims a reward's VIP time by reward id; the reply gives the ad-free end time and total days
     * granted.
     */
    @POST("app/my/reward/claim-vip")
    Call<BaseResponse<KaAppModels.AdFreeBenefitRes>> claimRewardVip(@Query("rewardId") long rewardId);

    /** awardType 1 participation, 2 popular, 3 creative, 4 theme, 5 parent-child. */
    @GET("app/award/results")
    Call<BaseResponse<KaAppModels.AwardResultRes>> getAwardResults(@Query("exhibitionCode") String exhibitionCode,
                                                                  @Query("awardType") int awardType);
}
