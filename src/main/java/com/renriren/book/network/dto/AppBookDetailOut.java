/*
 * Carries one book as returned by getBookDetail and getNextBook in BookApiService, wrapped in
 * ApiResponse. It bundles the book's own fields with three nested lists: color cards, pages and
 * tags. Each getter returns the stored field as is and each setter replaces it, with no checks or
 * copies, so a list taken from a getter is the same object the detail keeps.
 */
package com.renriren.book.network.dto;

import java.util.List;

public class AppBookDetailOut {
    private long id;
    private String title;
    private String coverImageUrl;
    /**
     * publishTime is kept as raw text; nothing here parses or validates it.
     */
    private String publishTime;
    private String author;
    private String publisher;
    private int totalPages;
    private String guideText;
    /**
     * isVip and isVideoSeries are int flags, and unlike AppBookListItem this class has no boolean
     * helper, so callers compare the number themselves.
     */
    private int isVip;
    private int isVideoSeries;
    /**
     * The counters are primitive ints, so an object whose values were never set reports 0 rather
     * than null, and that looks the same as a real zero.
     */
    private int viewCount;
    private int playCount;
    private int favoriteCount;
    private int heatScore;
    /**
     * The three lists stay null until set, so calling size() on an unset list throws
     * NullPointerException.
     */
    private List<AppBookColorCardOut> colorCards;
    private List<AppBookPageOut> pages;
    private List<AppBookTagOut> tags;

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

    public String getPublisher() {
        return publisher;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getGuideText() {
        return guideText;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsVideoSeries() {
        return isVideoSeries;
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

    public List<AppBookColorCardOut> getColorCards() {
        return colorCards;
    }

    /**
     * Returns the pages in whatever order they were stored; nothing here sorts them by pageIndex.
     */
    public List<AppBookPageOut> getPages() {
        return pages;
    }

    public List<AppBookTagOut> getTags() {
        return tags;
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

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsVideoSeries(int isVideoSeries) {
        this.isVideoSeries = isVideoSeries;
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

    public void setColorCards(List<AppBookColorCardOut> colorCards) {
        this.colorCards = colorCards;
    }

    public void setPages(List<AppBookPageOut> pages) {
        this.pages = pages;
    }

    public void setTags(List<AppBookTagOut> tags) {
        this.tags = tags;
    }
}
