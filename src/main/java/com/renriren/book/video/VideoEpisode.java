/*
 * Serializable record of a page index with a cover URL and a video URL, all set through the
 * constructor.
 */
package com.renriren.book.video;

import java.io.Serializable;

public class VideoEpisode implements Serializable {
    public int pageIndex;
    public String coverUrl;
    public String videoUrl;

    public VideoEpisode(int pageIndex, String coverUrl, String videoUrl) {
        this.pageIndex = pageIndex;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
    }
}
