/*
 * Describes one book in a list and is a lighter sibling of AppBookDetailOut, without pages, cards,
 * tags, publisher or guide text; getRandomVipBooks returns a list of these. Besides plain getters
 * and setters it offers isVideoSeries(), a boolean reading of the int flag, and an isNew flag
 * whose accessors are named isNew and setNew.
 */
package com.renriren.book.network.dto;

public class AppBookListItem {
    private long id;
    private String title;
    private String coverImageUrl;
    private String publishTime;
    private String author;
    private int totalPages;
    private int viewCount;
    private int playCount;
    private int favoriteCount;
    private int heatScore;
    /**
     * isVip has no boolean helper, so the caller must compare its raw int.
     */
    private int isVip;
    private int isVideoSeries;
    /**
     * This is a primitive boolean, so it reads false until set.
     */
    private boolean isNew;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getHeatScore() {
        return heatScore;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsVideoSeries() {
        return isVideoSeries;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * True only when the flag equals exactly 1: a value of 1 gives true, while 0, 2 or -1 all give
     * false. getIsVideoSeries() still exposes the raw number for callers that need it.
     */
    public boolean isVideoSeries() {
        return isVideoSeries == 1;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHeatScore(int heatScore) {
        this.heatScore = heatScore;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsVideoSeries(int isVideoSeries) {
        this.isVideoSeries = isVideoSeries;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
