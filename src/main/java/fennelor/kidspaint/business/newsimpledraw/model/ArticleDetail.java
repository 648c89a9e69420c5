/*
 * Serializable data holder for one detail entry: an artMId number, an image URL and intro text,
 * with plain getters and setters and no logic.
 */
package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;

public class ArticleDetail implements Serializable {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int artMId;
    private String imageUrl;
    private String intro;

    public int getArtMId() {
        return artMId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setArtMId(int artMId) {
        this.artMId = artMId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
