package com.renriren.more.data;

/** Body of the like-count report: the name of the game that was started. */
public class LikeCountRequest {
    private final String name;

    public LikeCountRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
