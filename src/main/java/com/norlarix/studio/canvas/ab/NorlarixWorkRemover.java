/*
 * Stores and reopens symmetry works as files. save copies the canvas state into pending fields on
 * the calling thread, then hands the writing to the base class's background task; autoSave writes
 * the same snapshot at once on the caller. Both end by clearing the pending fields. load and
 * loadStrokeFile rebuild a canvas from a strokes file that writeStrokes and readStrokes encode
 * field by field in one fixed order. The picture and layer PNGs are written alongside it.
 */
package com.norlarix.studio.canvas.ab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.norlarix.studio.brush.BrushState;
import com.norlarix.studio.canvas.PaintCanvas;
import com.norlarix.studio.canvas.remover.WorkRemover;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.symmetry.SymmetryActivity;
import path.PathPoint;
import path.PathStroker;

/**
 * Work store of the symmetry screen. A work named N lives in the cache dir, where the works list
 * finds it: N_ssm.png (the picture), N_ssm.ly1 (the stroke layer), .stk/N_ssm.stk (size,
 * background colour and strokes, for reopening and replay) and .bkg/N_ssm.bkg (a background
 * image, when there is one). The auto-save of a work is stored the same way under
 * "latest_" + work id, which the works list skips.
 */
public class NorlarixWorkRemover extends ImageSaver implements WorkRemover {

    /**
     * First int of every strokes file. readStrokes rejects any file that starts with a different
     * value.
     */
    private static final int STROKE_FILE_MAGIC = 0x53534d31;

    private final SymmetryActivity activity;
    private String workId;
    private String paintName;
    /** Result of the last save. */
    public boolean saved;

    /**
     * Snapshot taken by snapshot and consumed by writeSnapshot. The fields are shared between the
     * calling thread and the background save, and finishSave drops them.
     */
    private String pendingName;
    private Bitmap pendingPicture;
    private Bitmap pendingLayer;
    private Bitmap pendingBackground;
    private StrokeData pendingStrokes;

    public NorlarixWorkRemover(SymmetryActivity activity, String workId) {
        super(activity);
        this.activity = activity;
        this.workId = workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setPaintName(String paintName) {
        this.paintName = paintName;
    }

    /** The explicit save of the current work is stored under its work id. */
    public String getSavedPaintingName() {
        return workId;
    }

    public String getAutoSaveName() {
        // For example, work id 42 gives latest_42, so its files are named latest_42_ssm.png and so
        // on.
        return "latest_" + workId;
    }

    public boolean hasSavedPainting() {
        // Only the strokes file counts. A work whose PNGs are missing still reports true. Calling
        // stkFile also creates the .stk folder as a side effect.
        return workId != null && stkFile(workId).exists();
    }

    public boolean hasAutoSave() {
        return workId != null && stkFile(getAutoSaveName()).exists();
    }

    private String baseName(String name) {
        return name + "_ssm";
    }

    private File workDir() {
        File dir = new File(KidsPaintUtils.getDiskCacheDir(context));
        // Creates the cache dir on every call. Its result is ignored, so a failure only shows up
        // when a file write fails.
        dir.mkdirs();
        return dir;
    }

    private File partFile(String folder, String name, String suffix) {
        File dir = new File(workDir(), folder);
        dir.mkdirs();
        return new File(dir, baseName(name) + suffix);
    }

    File pictureFile(String name) {
        return new File(workDir(), baseName(name) + ".png");
    }

    File layerFile(String name) {
        return new File(workDir(), baseName(name) + ".ly1");
    }

    File stkFile(String name) {
        return partFile(".stk", name, ".stk");
    }

    File backgroundFile(String name) {
        return partFile(".bkg", name, ".bkg");
    }

    private String currentName() {
        // An empty paint name counts as none. With paintName "" and workId "7", files go to
        // 7_ssm.*.
        return paintName != null && !paintName.isEmpty() ? paintName : workId;
    }

    /** Saves the work in the background; the completion listener hears the result. */
    public void save(PaintCanvas canvas) {
        // The snapshot must be taken here, before startSave, because saveImage reads only the
        // pending copies on the background task.
        snapshot(canvas, currentName());
        startSave();
    }

    @Override
    protected boolean saveImage() throws Exception {
        // The picture is handed to the media scanner only after every file has been written.
        boolean ok = writeSnapshot();
        if (ok) {
            scanFile(pictureFile(pendingName).getAbsolutePath());
        }
        return ok;
    }

    @Override
    protected void finishSave() {
        // Releases the bitmap copies and stroke list so they can be collected. autoSave and
        // release rely on this as well.
        pendingPicture = null;
        pendingLayer = null;
        pendingBackground = null;
        pendingStrokes = null;
    }

    /** Writes the auto-save of the current work at once. */
    public void autoSave() throws IOException {
        PaintCanvas canvas = activity.paintCanvas;
        // Without a canvas or a base bitmap, nothing is written and nothing is reported.
        if (canvas == null || canvas.getBaseBitmap() == null) {
            return;
        }
        snapshot(canvas, getAutoSaveName());
        try {
            // Runs synchronously and skips the media scan. The finally clears the pending fields
            // even when a write throws.
            writeSnapshot();
        } finally {
            finishSave();
        }
    }

    /** Writes the strokes file the video export replays and returns its path. */
    public String saveStrokes(PaintCanvas canvas) throws IOException {
        String name = currentName();
        // Writes straight from the live canvas with no copy, under the same name a normal save
        // uses, replacing that strokes file.
        writeStrokes(stkFile(name), new StrokeData(canvas));
        return stkFile(name).getAbsolutePath();
    }

    /** The current work's background image file, or null when it has none. */
    public String getBackgroundPath() {
        File file = backgroundFile(currentName());
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Opens the work called name into the canvas: its size, background, stroke layer and
     * strokes. False when there is no such work or it cannot be read.
     */
    public boolean load(PaintCanvas canvas, String name) {
        File stk = stkFile(name);
        if (!stk.exists()) {
            return false;
        }
        try {
            StrokeData data = readStrokes(stk);
            // The canvas is resized first, because the background, layer and strokes all assume
            // the saved size. A refused resize aborts the load.
            if (!canvas.resize(data.width, data.height)) {
                return false;
            }
            canvas.setBackgroundColor(data.backgroundColor);
            // The background file is read only if the strokes file says there is one. A missing
            // file still gives null.
            canvas.setBackgroundImage(data.hasBackgroundImage ? decode(backgroundFile(name)) : null);
            canvas.drawImage(decode(layerFile(name)));
            // Appends to the canvas's stroke list, so strokes already there stay in front of the
            // loaded ones.
            canvas.getStrokes().addAll(data.strokes);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a strokes file (and a background image file, if given) into the canvas without its
     * stroke layer, as the video export replays it. False when it cannot be read.
     */
    public static boolean loadStrokeFile(PaintCanvas canvas, String strokePath, String backgroundPath) {
        // Unlike load, no stroke layer is drawn, and the background comes from the given path
        // whatever the file's flag says.
        try {
            StrokeData data = readStrokes(new File(strokePath));
            if (!canvas.resize(data.width, data.height)) {
                return false;
            }
            canvas.setBackgroundColor(data.backgroundColor);
            canvas.setBackgroundImage(backgroundPath == null ? null : decode(new File(backgroundPath)));
            canvas.getStrokes().addAll(data.strokes);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes a picture for another screen to open and returns its file Uri, or null. */
    public Uri saveBitmapToWork(Bitmap bitmap) {
        // For name 7 this is temp_7_ssm.png. Each call for the same name overwrites the last.
        return writePicture(bitmap, new File(workDir(), "temp_" + baseName(currentName()) + ".png"));
    }

    /** Writes a picture to the shared Pictures folder and returns its file Uri, or null. */
    public Uri saveBitmapToGallery(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "kidspaint");
        dir.mkdirs();
        // The millisecond timestamp keeps repeated gallery saves of one work from overwriting each
        // other.
        Uri uri = writePicture(bitmap, new File(dir, baseName(currentName()) + "_" + System.currentTimeMillis() + ".png"));
        if (uri != null) {
            scanFile(uri.getPath());
        }
        return uri;
    }

    public void release() {
        // Once the listener is cleared, a save still in flight reports to no one.
        if (saveTask != null) {
            saveTask.cancel(false);
            saveTask = null;
        }
        completionListener = null;
        finishSave();
    }

    /**
     * Gives null for a null bitmap or a failed write, so callers get one check for both cases.
     */
    private Uri writePicture(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return null;
        }
        try {
            writePng(bitmap, file);
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies what a save needs on the calling (main) thread, so drawing may go on meanwhile. */
    private void snapshot(PaintCanvas canvas, String name) {
        pendingName = name;
        // The composited frame may be null. writeSnapshot then returns false and writes nothing.
        Bitmap picture = canvas.getCompositedFrame();
        pendingPicture = picture == null ? null : picture.copy(Bitmap.Config.ARGB_8888, false);
        // The copy is immutable ARGB_8888, so drawing that goes on during the background write
        // can't change what gets saved.
        pendingLayer = canvas.getBaseBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // The background bitmap is kept as the same object, with no copy.
        pendingBackground = canvas.hasBackgroundImage() ? canvas.getBackgroundImage() : null;
        // The list is new, but it holds the canvas's own PathStroker objects.
        pendingStrokes = new StrokeData(canvas);
    }

    private boolean writeSnapshot() throws IOException {
        if (pendingPicture == null || pendingLayer == null) {
            return false;
        }
        // The strokes file is written last, so a failed image write throws before a new strokes
        // file exists for this save.
        writePng(pendingPicture, pictureFile(pendingName));
        writePng(pendingLayer, layerFile(pendingName));
        if (pendingBackground != null) {
            writePng(pendingBackground, backgroundFile(pendingName));
        }
        writeStrokes(stkFile(pendingName), pendingStrokes);
        return true;
    }

    private static void writePng(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    private static Bitmap decode(File file) {
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile gives null for an unreadable file. The mutable copy lets the canvas draw into
        // the result.
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Big-endian layout. The header is magic, width, height, colour (4 bytes each), the background
     * flag (1) and the stroke count (4), 21 bytes in all. Each stroke adds 43 bytes of brush
     * fields, a 4-byte point count, and per point x, y and a value count. A file with one stroke
     * of one point and null values is 21 + 43 + 4 + 12 = 80 bytes.
     */
    private static void writeStrokes(File file, StrokeData data) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        try {
            out.writeInt(STROKE_FILE_MAGIC);
            out.writeInt(data.width);
            out.writeInt(data.height);
            out.writeInt(data.backgroundColor);
            out.writeBoolean(data.hasBackgroundImage);
            out.writeInt(data.strokes.size());
            for (PathStroker stroke : data.strokes) {
                BrushState s = stroke.state;
                out.writeInt(s.type);
                out.writeFloat(s.size);
                out.writeInt(s.color);
                out.writeInt(s.symmetryMode);
                out.writeInt(s.symmetryKind);
                out.writeInt(s.alpha);
                out.writeInt(s.stepCount);
                out.writeBoolean(s.flagsA);
                out.writeBoolean(s.flagsB);
                out.writeBoolean(s.flagsC);
                out.writeInt(s.layer);
                out.writeLong(s.time);
                out.writeInt(stroke.points.size());
                for (PathPoint point : stroke.points) {
                    out.writeFloat(point.x);
                    out.writeFloat(point.y);
                    float[] values = point.values;
                    // -1 marks null values, so readStrokes can tell null apart from an empty
                    // array.
                    out.writeInt(values == null ? -1 : values.length);
                    if (values != null) {
                        for (float v : values) {
                            out.writeFloat(v);
                        }
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * Must read the fields in exactly the order writeStrokes writes them. Any field added to one
     * side has to be added to the other.
     */
    private static StrokeData readStrokes(File file) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            if (in.readInt() != STROKE_FILE_MAGIC) {
                throw new IOException("not a symmetry stroke file: " + file);
            }
            StrokeData data = new StrokeData();
            data.width = in.readInt();
            data.height = in.readInt();
            data.backgroundColor = in.readInt();
            data.hasBackgroundImage = in.readBoolean();
            int strokeCount = in.readInt();
            for (int i = 0; i < strokeCount; i++) {
                PathStroker stroke = new PathStroker();
                BrushState s = new BrushState();
                s.type = in.readInt();
                s.size = in.readFloat();
                s.color = in.readInt();
                s.symmetryMode = in.readInt();
                s.symmetryKind = in.readInt();
                s.alpha = in.readInt();
                s.stepCount = in.readInt();
                s.flagsA = in.readBoolean();
                s.flagsB = in.readBoolean();
                s.flagsC = in.readBoolean();
                s.layer = in.readInt();
                s.time = in.readLong();
                stroke.state = s;
                int pointCount = in.readInt();
                for (int j = 0; j < pointCount; j++) {
                    // Java evaluates arguments left to right, so x is read before y, matching the
                    // write order.
                    PathPoint point = new PathPoint(in.readFloat(), in.readFloat());
                    int valueCount = in.readInt();
                    // For -1 the values field is left as the PathPoint constructor set it.
                    if (valueCount >= 0) {
                        point.values = new float[valueCount];
                        for (int k = 0; k < valueCount; k++) {
                            point.values[k] = in.readFloat();
                        }
                    }
                    stroke.points.add(point);
                }
                data.strokes.add(stroke);
            }
            return data;
        } finally {
            in.close();
        }
    }

    /** What the strokes file holds. */
    static final class StrokeData {
        int width;
        int height;
        int backgroundColor;
        boolean hasBackgroundImage;
        final ArrayList<PathStroker> strokes = new ArrayList<>();

        StrokeData() {
        }

        /**
         * Strokes with no state or no points are skipped, so the saved count can be lower than the
         * canvas's. Every item in the canvas list must be a PathStroker, or the cast throws.
         */
        StrokeData(PaintCanvas canvas) {
            width = canvas.width;
            height = canvas.height;
            backgroundColor = canvas.getBackgroundColor();
            hasBackgroundImage = canvas.hasBackgroundImage();
            for (Object item : canvas.getStrokes()) {
                PathStroker stroke = (PathStroker) item;
                if (stroke.state != null && !stroke.points.isEmpty()) {
                    strokes.add(stroke);
                }
            }
        }
    }
}
