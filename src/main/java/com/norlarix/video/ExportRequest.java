package com.norlarix.video;

import android.content.Context;

import com.galnovex.video.CancelFlag;

/**
 * What VideoExporter turns into an mp4: the strokes file to replay, its canvas size, the optional
 * background image, the output size and encoding, the replay speed in points per frame and the
 * output file name.
 */
public class ExportRequest {
    public Context context;
    public CancelFlag cancelFlag;
    public String strokePath;
    public String audioPath;
    public String backgroundPath;
    public int width;
    public int height;
    public int outputWidth;
    public int outputHeight;
    public int frameRate;
    public int bitRate;
    public int speed;
    public String fileName;
    public ExportProgressListener progressListener;

    public boolean isCancelled() {
        return cancelFlag != null && cancelFlag.isCancelled();
    }
}
