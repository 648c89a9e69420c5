package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;

/**
 * A recommended article of one category (getRecommendList); DetailListActivity queues them.
 */
public class ArticleRecommend implements Serializable {
    private int id;
    private String title;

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
}
