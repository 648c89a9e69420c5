package com.jallalin.studio.painting.file;

import android.content.Context;
import android.graphics.Bitmap;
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
 * Saves and loads colouring works under the cache dir's "paint" folder: name.png is the picture
 * (the painting's composite, line art included) and name.stk the strokes (PaintFileFormat), so a work can be
 * opened again and replayed. The name is the original picture's name, set by the activity.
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
		this.painting = painting;
		this.nomedia = nomedia;
		saveTask = new SaveTask(this, null);
		saveTask.execute();
	}

	boolean saveFile() throws IOException {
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
		FileOutputStream pngOut = new FileOutputStream(png);
		try {
			out.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
		} finally {
			pngOut.close();
			out.recycle();
		}
		DataOutputStream strokesOut = new DataOutputStream(new BufferedOutputStream(
				new FileOutputStream(new File(workDir(), name + ".stk"))));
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

	/** Reads name.stk back into the painting; false when there is no such work. */
	public boolean load(Painting painting, String name) {
		File file = new File(workDir(), name.endsWith(".stk") ? name : name + ".stk");
		if (!file.exists()) {
			return false;
		}
		try {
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
		for (String suffix : new String[]{".png", ".stk", ".bkg"}) {
			new File(workDir(), name + suffix).delete();
		}
	}

	/** Keeps a bitmap under a name in the work folder, for get to read back. */
	public void put(Bitmap bitmap, String name) {
		try {
			FileOutputStream out = new FileOutputStream(new File(workDir(), name));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Bitmap get(String name) {
		return android.graphics.BitmapFactory.decodeFile(new File(workDir(), name).getAbsolutePath());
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
