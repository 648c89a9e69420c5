/*
 * Retrofit interface for a single upload call, which posts one batch of tracked points as the JSON
 * body.
 */
package com.renriren.track.net;

import com.renriren.track.data.TrackPointBatchRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Track point upload endpoint, relative to TrackConfig.baseUrl.
 */
public interface TrackApi {
    /**
     * The token is sent in the Authorization header exactly as passed, and the response body is
     * discarded as Void.
     */
    @POST("track/points")
    Call<Void> uploadBatch(@Header("Authorization") String authToken, @Body TrackPointBatchRequest request);
}
