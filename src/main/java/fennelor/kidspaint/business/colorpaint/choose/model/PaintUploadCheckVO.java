package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

/**
 * Reply of preSubmit: status tells whether the work may be uploaded.
 */
public class PaintUploadCheckVO implements Serializable {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
