package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;

/**
 * Body of getMainListByIds: the favourite article ids.
 */
public class IdsDTO implements Serializable {
    private Integer[] ids;

    public Integer[] getIds() {
        return ids;
    }

    public void setIds(Integer[] ids) {
        this.ids = ids;
    }
}
