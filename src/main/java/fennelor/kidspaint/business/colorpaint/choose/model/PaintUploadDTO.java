/*
 * Serializable request body for the presubmit call, carrying userId, paintId, zuopinType and
 * intro; the int fields read 0 until set, while intro stays null.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

public class PaintUploadDTO implements Serializable {

    public String getIntro() {
        return intro;
    }

    public int getPaintId() {
        return paintId;
    }

    public int getUserId() {
        return userId;
    }

    public int getZuopinType() {
        return zuopinType;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPaintId(int paintId) {
        this.paintId = paintId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setZuopinType(int zuopinType) {
        this.zuopinType = zuopinType;
    }


    /**
     * A fixed serial version keeps earlier serialized instances readable after the class changes,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1461208247753737290L;
    private String intro;
    private int paintId;
    private int userId;
    private int zuopinType;
}
