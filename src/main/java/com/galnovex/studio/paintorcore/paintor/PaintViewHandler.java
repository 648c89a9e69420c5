/*
 * Runs UI messages from the paint view on the activity, choosing the action by the message's what
 * code. Code 221 is dropped, codes with no branch go to activity.onMessage, and exceptions are
 * printed rather than thrown.
 */
package com.galnovex.studio.paintorcore.paintor;

import android.os.Handler;
import android.os.Message;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class PaintViewHandler extends Handler {
	final XPaintActivity activity;
	
	public PaintViewHandler(XPaintActivity a) {
		activity = a;
	}
	
	@Override 
	public void handleMessage(Message m) {
		try {
			int code = m.what;
			if (code == 238) {
				activity.setMovieProgress(m.arg1);
			} else if (code == 221) {
				// message 221 is ignored
			} else if (code == 255) {
				activity.clearMoviePaused();
			} else if (code == 254) {
				// Message 254 repaints the whole paint view.
				activity.paintView.redraw(null, false);
			} else if (code == 192) {
				activity.onSaveStateHook();
			} else if (code == 194) {
				activity.onResetHook();
			} else 
				activity.onMessage(m);	
		}
		catch (Exception e){
			e.printStackTrace();	
		}
	}
}
