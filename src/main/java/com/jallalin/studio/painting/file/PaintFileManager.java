package com.jallalin.studio.painting.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.jallalin.studio.painting.Painting;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import fennelor.kidspaint.business.common.KidsPaintUtils;

/**
 * Saves and loads colouring works under the cache dir's "paint" folder, where the works lists look
 * for them: name.png is the picture (the painting's composite, line art included), .stk/name.stk
 * the strokes (PaintFileFormat), .bkg/name.bkg the line art and .ly1/name.ly1 the colour layer, so
 * a work can be opened again, coloured on and replayed. The name is the original picture's name,
 * set by the activity.
 */
public class PaintFileManager {

	private final Context context;
	FileOpListener listener;
	SaveTask saveTask;
	private Painting painting;
	private boolean nomedia;
	private int originalType;
	private String originalName;
	private String savedName;

	public PaintFileManager(Context context) {
		this.context = context;
	}

	public void setListener(FileOpListener listener) {
		this.listener = listener;
	}

	public void setOriginalType(int type) {
		originalType = type;
	}

	public void setOriginalName(String name) {
		originalName = name;
	}

	public boolean isReady() {
		return saveTask == null;
	}

	private File workDir() {
		File dir = new File(KidsPaintUtils.getDiskCacheDir(context) + "paint");
		dir.mkdirs();
		return dir;
	}

	/** name + suffix in the work folder's sub-folder named after the suffix, e.g. .stk/cat.stk. */
	private File partFile(String name, String suffix) {
		File dir = new File(workDir(), suffix);
		dir.mkdirs();
		return new File(dir, name + suffix);
	}

	private static void writePng(Bitmap bitmap, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	private static Bitmap readPng(File file) throws IOException {
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = new FileInputStream(file);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/** A file-safe work name from the original name (a URL's last part, without its suffix). */
	private String workName() {
		String name = originalName == null ? "" : originalName.trim();
		int slash = name.lastIndexOf('/');
		if (slash >= 0) {
			name = name.substring(slash + 1);
		}
		int dot = name.lastIndexOf('.');
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		name = name.replaceAll("[^A-Za-z0-9_\\-]", "_");
		if (name.isEmpty()) {
			name = "paint_" + originalType;
		}
		return name;
	}

	/** Starts saving in the background; the listener hears the result. */
	public void save(Painting painting, boolean nomedia) {
		synchronized (this) {
			this.painting = painting;
			this.nomedia = nomedia;
		}
		saveTask = new SaveTask(this, null);
		saveTask.execute();
	}

	boolean saveFile() throws IOException {
		final Painting painting;
		final boolean nomedia;
		synchronized (this) {
			painting = this.painting;
			nomedia = this.nomedia;
		}
		if (painting == null) {
			return false;
		}
		String name = workName();
		Bitmap composite = painting.getCompositeBitmap();
		if (composite == null) {
			return false;
		}
		Bitmap out = composite.copy(Bitmap.Config.ARGB_8888, false);
		File png = new File(workDir(), name + ".png");
		try {
			writePng(out, png);
		} finally {
			out.recycle();
		}
		Bitmap lineArt = painting.getLineArtBitmap();
		if (lineArt != null && !lineArt.isRecycled()) {
			writePng(lineArt, partFile(name, ".bkg"));
		}
		writePng(painting.getBaseBitmap(), partFile(name, ".ly1"));
		DataOutputStream strokesOut = new DataOutputStream(new BufferedOutputStream(
				new FileOutputStream(partFile(name, ".stk"))));
		try {
			new PaintFileFormat().writeFile(painting, strokesOut);
		} finally {
			strokesOut.close();
		}
		savedName = name;
		if (!nomedia) {
			MediaScannerConnection.scanFile(context, new String[]{png.getAbsolutePath()}, null, null);
		}
		return true;
	}

	void finishSave() {
		painting = null;
	}

	/**
	 * Opens a saved work into the painting: its line art, its colours and its strokes. False when
	 * there is no such work.
	 */
	public boolean load(Painting painting, String name) {
		name = name.endsWith(".stk") ? name.substring(0, name.length() - 4) : name;
		File file = partFile(name, ".stk");
		if (!file.exists()) {
			return false;
		}
		try {
			Bitmap lineArt = readPng(partFile(name, ".bkg"));
			Bitmap colours = readPng(partFile(name, ".ly1"));
			Bitmap size = lineArt != null ? lineArt : colours;
			if (size != null) {
				painting.resize(size.getWidth(), size.getHeight());
			}
			if (lineArt != null) {
				painting.setLineArt(lineArt);
			}
			painting.drawImage(colours);
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			try {
				new PaintFileFormat().readFile(painting, in);
			} finally {
				in.close();
			}
			savedName = name;
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The saved work's name ("name.png"), or null before the first save. */
	public String e() {
		return savedName == null ? null : savedName + ".png";
	}

	/** The absolute path of a work file named as e() returns it. */
	public String b(String relativePath) {
		return new File(workDir(), relativePath).getAbsolutePath();
	}

	/** Deletes the files of a work kept only as a network cache entry. */
	public void deleteNetworkCacheOnly(String name) {
		new File(workDir(), name + ".png").delete();
		for (String suffix : new String[]{".stk", ".bkg", ".ly1"}) {
			partFile(name, suffix).delete();
		}
	}

	/** Keeps a bitmap under a name in the work folder, for get to read back. */
	public void put(Bitmap bitmap, String name) {
		try {
			writePng(bitmap, new File(workDir(), name));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Bitmap get(String name) {
		try {
			return readPng(new File(workDir(), name));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void flush() {
		if (saveTask != null) {
			saveTask.cancel(false);
			saveTask = null;
		}
	}

	public void release() {
		flush();
		listener = null;
		painting = null;
	}
}
