/*
 * Holds one page of a book detail: its index, full and thumbnail image URLs, text, and optional
 * audio and video URLs with durations. Two derived getters, hasVideo and getDisplayImage, decide
 * from the URL fields what a page can show.
 */
package com.renriren.book.network.dto;

public class AppBookPageOut {
    private long id;
    private int pageIndex;
    private String imageUrl;
    private String thumbImageUrl;
    private String pageText;
    private String audioUrl;
    /**
     * The duration fields are ints that default to 0 when unset.
     */
    private int audioDurationMs;
    private String videoUrl;
    private int videoDurationMs;

    public long getId() {
        return id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getPageText() {
        return pageText;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getAudioDurationMs() {
        return audioDurationMs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoDurationMs() {
        return videoDurationMs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAudioDurationMs(int audioDurationMs) {
        this.audioDurationMs = audioDurationMs;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoDurationMs(int videoDurationMs) {
        this.videoDurationMs = videoDurationMs;
    }

    /**
     * True only for a non-null, non-empty videoUrl; null or "" gives false, while a string of
     * spaces still counts as having video.
     */
    public boolean hasVideo() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    /**
     * Prefers the thumbnail whenever it is non-null, even if it is empty: with thumb null and
     * image "p1.jpg" this returns "p1.jpg", but with thumb "" it returns "". If both are null it
     * returns null.
     */
    public String getDisplayImage() {
        return thumbImageUrl != null ? thumbImageUrl : imageUrl;
    }
}
