package com.renriren.more.net;

import com.renriren.more.data.LikeCountRequest;
import com.renriren.more.data.MoreResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The recommend service: counts a like (a game that was opened).
 */
public interface RecommendApi {
    @POST("like/count")
    Call<MoreResult> likeCount(@Body LikeCountRequest request);
}
