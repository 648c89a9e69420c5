/*
 * Wraps the ArticleMain entries returned by getMainList and getMainListByIds; the list stays null
 * until set.
 */
package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;
import java.util.List;

public class ArticleMainList implements Serializable {
    private List<ArticleMain> list;

    public List<ArticleMain> getList() {
        return list;
    }

    public void setList(List<ArticleMain> list) {
        this.list = list;
    }
}
