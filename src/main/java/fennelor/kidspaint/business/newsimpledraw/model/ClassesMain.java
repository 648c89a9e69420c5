package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;

/**
 * A simple-drawing category (getTypeMainList): desc is its title.
 */
public class ClassesMain implements Serializable {
    private int id;
    private String desc;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
