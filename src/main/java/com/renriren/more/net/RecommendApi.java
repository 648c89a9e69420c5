package com.renriren.more.net;

import com.renriren.more.data.LikeCountRequest;
import com.renriren.more.data.MoreResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The games' backend: a game start is reported as one like. */
public interface RecommendApi {
    @POST("game/likeCount")
    Call<MoreResult> likeCount(@Body LikeCountRequest request);
}
