package fennelor.kidspaint.business.newsimpledraw.model;

import java.util.List;
import java.io.Serializable;

/**
 * Wraps the steps of one article (getDetailList). list stays null when the reply has none.
 */
public class ArticleDetailList implements Serializable {
    private List<ArticleDetail> list;

    public List<ArticleDetail> getList() {
        return list;
    }

    public void setList(List<ArticleDetail> list) {
        this.list = list;
    }
}
