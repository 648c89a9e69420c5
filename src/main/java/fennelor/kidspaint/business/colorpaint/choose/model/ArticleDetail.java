/*
 * Serializable holder for artMId, imageUrl and intro, read and written through plain getters and
 * setters with no checks, so instances can go through Java object serialization.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

public class ArticleDetail implements Serializable {
    public int getArtMId() {
        return artMId;
    }

    public void setArtMId(int artMId) {
        this.artMId = artMId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    private int artMId;
    private String imageUrl;
    private String intro;
}
