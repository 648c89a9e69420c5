/*
 * Receives the outcome of a file operation, records it on the activity's painting, then clears the
 * activity's busy state.
 */
package fennelor.kidspaint.business.colorpaint;

import com.jallalin.studio.painting.file.FileOpListener;

public class PaintSettingsListener implements FileOpListener {
    final PaintActivity activity;

    public PaintSettingsListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        this.activity.painting.lastResult = result;
        this.activity.clearBusy();
    }
}
