/*
 * Routes messages posted to the paint screen's handler into calls on its `PaintActivity`, choosing
 * the call by `message.what`. The handler only dispatches and keeps no state beyond the activity
 * reference.
 */
package fennelor.kidspaint.business.colorpaint;

import android.os.Handler;
import android.os.Message;

public class PaintMessageHandler
        extends Handler {
    final PaintActivity activity;

    public PaintMessageHandler( PaintActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message message ) {
        // Java matches case labels regardless of where `default` is written. Any `what` value not
        // listed below falls through to `onHandlerMessage`.
        switch ( message.what ) {
            default:
                activity.onHandlerMessage( message );
                break;
            case 255:
                activity.clearPendingRestore();
                break;
            case 254:
                activity.paintView.redrawRegion( null, false );
                break;
            case 238:
                // The progress value travels in `arg1`. `obj` and `arg2` are not read here.
                this.activity.onProgressChanged( message.arg1 );
                break;
            // Messages with this code are dropped, so they never reach `onHandlerMessage`.
            case 221:
                // ignored
                break;
            case 192:
                activity.onReplayFinished();
                break;
        }
    }
}
