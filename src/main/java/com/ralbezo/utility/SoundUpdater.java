/*
 * A layout showing a spinner and a percentage label while it builds mixed PCM sound files in the
 * app's private storage. startUpdate runs a worker thread, which first uses getSoundList to check
 * whether every expected output already exists. If any is missing, prepareSounds loads six source
 * clips from assets, and buildSoundFiles mixes them at offsets listed in IAudioTrackManager's
 * tables, writing one file per table row. The result reaches UpdateCallback on the worker thread,
 * while progress text is posted to the UI thread.
 */
package com.ralbezo.utility;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallanix.IAudioTrackManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoundUpdater extends RelativeLayout {
    private static final String TAG = "SoundUpdater";
    private String status;
    private String progressPrefix;
    private ProgressBar progressBar;
    private LinearLayout layout;
    private TextView label;
    private UpdateCallback listener = null;
    /**
     * Six clips loaded by loadSources, each at most 44096 bytes; an entry is null where its asset
     * failed to load.
     */
    private byte[][] sourceData;

    public SoundUpdater(Context context) {
        super(context);
        layout = new LinearLayout(context);
        addView(layout);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        label = new TextView(context);
        layout.addView(label, new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        label.setGravity(Gravity.CENTER_VERTICAL);
        progressPrefix = "更新";
        label.setText("更新");
    }

    public interface UpdateCallback {
        public abstract void onUpdateFinished(boolean isSuccess);
    }


    /**
     * Rebuilds two little-endian 16-bit samples, sums them, scales by 0.79 and clamps: 20000 +
     * 20000 gives 31600, while 30000 + 30000 gives 47400, clamped to 32767.
     */
    private short mixSample(
    		byte low1, byte high1,
    		byte low2, byte high2) {
        int mix = (int)(((short)((low1 & 0xFF) | (high1 << 8 & 0xFF00))
        				+ (short)((low2 & 0xFF) | (high2 << 8 & 0xFF00))
        				) * 0.79f);
        if (mix > Short.MAX_VALUE)
        	mix = Short.MAX_VALUE;
        if (mix < Short.MIN_VALUE)
        	mix = Short.MIN_VALUE;
        return (short)mix;
    }

    private void mixInto(byte[] dst, byte[] src, int m) {
    	// Offset in bytes: m = 3 starts at 16536. Mixing stops at whichever of dst or src ends
    	// first, and an offset past the end of dst mixes nothing.
    	int startPoint = 5512 * m;
    	int length = Math.min(dst.length - startPoint, src.length);
    	
        // Steps one 16-bit sample (two bytes) at a time and writes the mix back little-endian.
        for(int i = 0; i < length; i += 2) {
        	short mixed = mixSample(dst[i + startPoint], dst[i + startPoint + 1], src[i], src[i + 1]); 
        	dst[i + startPoint] = (byte)(mixed & 0xFF);
            dst[i + startPoint + 1] = (byte)(mixed >> 8 & 0xFF);
        }
    }

    private boolean buildSoundFiles() {
        
    	for (int i = 0; i < IAudioTrackManager.EVENT_TABLE.length; i++) {
            // Each output is 88192 bytes, twice the longest source, so copies at several offsets
            // fit.
            byte[] dst = new byte[44096 * 2];
            // Columns 0, 1 and 2 of each row list the offsets for sources 0, 1 and 2.
            for (int m : IAudioTrackManager.EVENT_TABLE[i][0]) {
            	mixInto(dst, sourceData[0], m);
            }
            for (int m : IAudioTrackManager.EVENT_TABLE[i][1]) {
            	mixInto(dst, sourceData[1], m);
            }
            for (int m : IAudioTrackManager.EVENT_TABLE[i][2]) {
            	mixInto(dst, sourceData[2], m);
            }
        
            try {
                // Saved as i.bkgPath; the first failed write ends the build with false, and files
                // written before it remain.
                FileOutputStream fos = getContext().openFileOutput(
                		i + ".bkgPath",
                		Context.MODE_PRIVATE);
                fos.write(dst);
                fos.close();
            }
            catch (Exception e) {
            	e.toString();
                return false;
            }
            
            // Event files cover 0–70% of the progress label.
            this.showProgress((int) ((float) i/(IAudioTrackManager.EVENT_TABLE.length-1) * 70.0f));
        }

        //generate effects
        for (int i = 0; i < IAudioTrackManager.ACCENT_TABLE.length; i++) {
            byte[] dst = new byte[44096 * 2];
            for (int j = 0; j < IAudioTrackManager.ACCENT_TABLE[i].length; j ++ ) {
            	// Here each entry picks a source clip, and its position j is the offset
            	// multiplier.
            	mixInto(dst, sourceData[IAudioTrackManager.ACCENT_TABLE[i][j]], j);
            }
            
            try {
                FileOutputStream fos = getContext().openFileOutput(
                		i + ".f",
                		Context.MODE_PRIVATE);
                fos.write(dst);
                fos.close();
            }
            catch (Exception e) {
            	e.toString();
                return false;
            }
            // Accent files report from 70% upward.
            this.showProgress((int) ((float) i/(IAudioTrackManager.EVENT_TABLE.length-1) * 30.0f + 70.0f));
        }
        
        return true;
    }

    private void showProgress(final int i) {
    	// Called from the worker thread, so the label update is posted to the UI thread.
    	this.post(new Runnable() {
            @Override
			public void run() {
            	label.setText(progressPrefix + " " + i + "%");
            }
		});
    }

    private byte[] loadPcmAsset(String fileName, int skip) {
        
        String path = "pcm/" + fileName;
        
        try {
            InputStream is = getContext().getAssets().open(path);
            // Skips the first skip bytes and caps the read at 44096; returns null on I/O failure.
            int len = is.available() - skip;
            if (len > 44096) {
            	len = 44096;
            }
            byte[] ret_buf = new byte[len];
            if (skip != 0)
            	is.read(new byte[skip]);
            is.read(ret_buf);
            is.close();
            return ret_buf;
        } catch(IOException ioe) {
            return null;
        }
    }
    
    
    public void loadSources() {
    	sourceData = new byte[6][];
    	sourceData[0] = loadPcmAsset("dh.pcm", 0);
    	sourceData[1] = loadPcmAsset("db.pcm", 0);
    	sourceData[2] = loadPcmAsset("ds.pcm", 0);
    	sourceData[3] = loadPcmAsset("dst.pcm", 0);
    	sourceData[4] = loadPcmAsset("dlt.pcm", 0);
    	sourceData[5] = loadPcmAsset("dft.pcm", 0);
    }
    
    /**
     * True only when every event and accent file exists, which lets the worker skip regeneration.
     */
    public boolean getSoundList() {
    for (int i = 0; i < IAudioTrackManager.EVENT_TABLE.length; i++) {
        if (!getContext().getFileStreamPath(i + ".bkgPath").exists()) {
        	return false;
        }
    }
    
    for (int i = 0; i < IAudioTrackManager.ACCENT_TABLE.length; i++) {
        if (!getContext().getFileStreamPath(i + ".f").exists()) {
        	return false;
        }
    }
    return true;
    }
 
    public void startUpdate(UpdateCallback listener) {
    	this.listener = listener;
    	// Each call starts a new worker; the listener field is shared, so a later call replaces
    	// it.
    	new UpdateThread().start();
    }

    class UpdateThread extends Thread {
    	@Override
    	public void run() {
            if (getSoundList()) {
            	// Callbacks run on this worker thread, not the UI thread.
            	listener.onUpdateFinished(true);
            }
            else {
            	if (prepareSounds()) {
            		listener.onUpdateFinished(true);
            	}
            	else {
            		listener.onUpdateFinished(false);
            	}
            }
        }
    }
 
    public boolean prepareSounds() {
    	
        // Any exception while loading or mixing reports false.
        try {
        	status = "SoundUpdater loadRawToByte start";
            loadSources();

            status = "SoundUpdater createSoundSample start";
            return buildSoundFiles();
        }
        catch (Exception e) {
            toString();
            return false;
        }
    }
}
