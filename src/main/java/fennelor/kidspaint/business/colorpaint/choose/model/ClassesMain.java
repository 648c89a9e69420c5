/*
 * Serializable data holder for one picture category, with one plain getter and setter per field
 * and no checks.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

/**
 * One picture category: its id, name and cover image URL.
 */
public class ClassesMain implements Serializable {

    private int id;
    /**
     * The category's display text, null until set, like imageUrl.
     */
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
