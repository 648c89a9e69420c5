/*
 * Serializable data holder for one colouring picture, with a plain getter and setter per field;
 * nothing here checks, derives or defaults a value.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

/**
 * One colouring picture: its id, title, type and the line-art image URL.
 */
public class ArticleMain implements Serializable {

    private int id;
    private String title;
    /**
     * An int, so it reads 0 until set; the title and image URL read null until set.
     */
    private int typeId;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
