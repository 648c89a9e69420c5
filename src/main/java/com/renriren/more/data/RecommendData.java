/*
 * Holds one recommended game's fields with getters only. No constructor or method here assigns
 * them, so each reads null, or 0 for the like count, until set another way. Being Serializable, a
 * whole object can be written to and read back from a stream.
 */
package com.renriren.more.data;

import java.io.Serializable;
import java.util.List;

/** One recommended game: its texts, the two app logos with their packages, screenshots and play count. */
public class RecommendData implements Serializable {
    private String title;
    private String name;
    private String description;
    private String logo1PackageName;
    private String logo1Url;
    private String logo2PackageName;
    private String logo2Url;
    /**
     * The getter returns this same list, so a caller that changes it changes this object too.
     */
    private List<String> imageUrlsList;
    private int likeCount;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo1PackageName() {
        return logo1PackageName;
    }

    public String getLogo1Url() {
        return logo1Url;
    }

    public String getLogo2PackageName() {
        return logo2PackageName;
    }

    public String getLogo2Url() {
        return logo2Url;
    }

    public List<String> getImageUrlsList() {
        return imageUrlsList;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
