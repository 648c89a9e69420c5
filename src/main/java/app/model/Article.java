/*
 * Mutable holder for one article's texts, link, image URL, category and update time.
 */
package app.model;

import java.util.Date;

public class Article {
    public String name;
    public String description;
    public String summary;
    public String link;
    public Date updated;
    public String imageUrl;
    public String category;
}
