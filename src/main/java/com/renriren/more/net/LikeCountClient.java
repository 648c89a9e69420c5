/*
 * Sends a like payload to the server through the RecommendApi likeCount endpoint, wrapping the
 * string in a LikeCountRequest and decoding the reply as MoreResult with Gson. The call is queued
 * with enqueue, so sendLikeCount returns at once and its caller gets neither the response nor the
 * failure.
 */
package com.renriren.more.net;

import com.renriren.more.data.LikeCountRequest;
import com.renriren.more.data.MoreResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LikeCountClient {
    private static Retrofit retrofit; // 单例 Retrofit 实例

    // 发送点赞数量
    public static void sendLikeCount(String likeData) {
        RecommendApi service = getRetrofit().create(RecommendApi.class);
        Call<MoreResult> call = service.likeCount(new LikeCountRequest(likeData));
        call.enqueue(new Callback<MoreResult>() {
            @Override
            public void onResponse(Call<MoreResult> call, Response<MoreResult> response) {
                new StringBuilder().append("请求成功: ").append(response.body());
            }

            @Override
            public void onFailure(Call<MoreResult> call, Throwable t) {
                new StringBuilder().append("网络请求失败: ").append(t.getMessage());
            }
        });
    }

    // 获取 Retrofit 实例
    public static Retrofit getRetrofit() {
        // Built on first use and then reused by every later call, so the base URL and converter
        // are fixed once the instance exists.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(fennelor.kidspaint.foundation.BaseUrl.of("https://games.example/drawapi/")) // 基础 URL
                    .addConverterFactory(GsonConverterFactory.create())  // 使用 Gson 转换
                    .build();
        }
        return retrofit;
    }
}
