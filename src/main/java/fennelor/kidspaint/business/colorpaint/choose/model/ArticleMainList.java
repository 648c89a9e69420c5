/*
 * Serializable wrapper for one ArticleMain list, which stays null until setList is called.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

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
