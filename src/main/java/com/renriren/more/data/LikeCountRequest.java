package com.renriren.more.data;

/**
 * The body of a like count: what was liked.
 */
public class LikeCountRequest {
    private final String likeData;

    public LikeCountRequest(String likeData) {
        this.likeData = likeData;
    }
}
