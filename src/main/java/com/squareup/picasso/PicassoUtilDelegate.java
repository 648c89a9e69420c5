package com.squareup.picasso;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

/**
 * Static image and cache helpers, placed in Picasso's package so they can call its Utils class.
 */
public abstract class PicassoUtilDelegate {
	private static final String LOG_TAG = PicassoUtilDelegate.class
			.getSimpleName();

	/**
	 * Returns the size in megabytes, recursing into subdirectories. Example: 3,145,728 bytes gives
	 * 3.0. Unlistable directories count as 0, and an exception keeps the partial sum.
	 */
	public static float getFolderSize(File f) {
		float size = 0;
		try {
			File[] files = f.listFiles();
			if (files == null) {
				return 0;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					size = size + getFolderSize(files[i]) * 1048576;
				} else {
					size = size + files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size / 1048576;
	}

	/**
	 * Deletes depth-first, because a directory is removed only once empty. The root directory
	 * itself is removed too, and failed deletes are not reported.
	 */
	public static void deleteAllFileCache(File file) {
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File files[] = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < files.length; i++) {
				deleteAllFileCache(files[i]);
			}
			file.delete();
		}
	}

	public static float calculateDiskCacheSize(Context context) {
		File cacheDir = Utils.createDefaultCacheDir(context);
		float size = 0;
		try {
			size = getFolderSize(cacheDir);
		} catch (Exception e) {
			return 0;
		}
		return size;
	}

	public static void clearDiskCache(Context context) {
		File cacheDir = Utils.createDefaultCacheDir(context);
		deleteAllFileCache(cacheDir);
	}

	/**
	 * Same as the overload below with no transformation.
	 */
	public static void loadImage(Context context, String path, ImageView imgView) {
		loadImage(context, path, null, imgView);
	}

	public static void loadImage(Context context, File file,
			Transformation trans, ImageView imgView) {
		Picasso picasso = Picasso.with(context);
		try {
			RequestCreator creator = picasso.load(file);
			if (trans != null) {
				creator.transform(trans);
			}
			// With a null view the request is built but never started.
			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
		}
	}

	public static void loadImage(Context context, String path,
			Transformation trans, ImageView imgView) {
		Picasso picasso = Picasso.with(context);
		// Any exception while building the request is dropped, so failures stay silent.
		try {
			RequestCreator creator = picasso.load(path);
			if (trans != null) {
				creator.transform(trans);
			}

			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
		}
	}

	public static void loadImageWithNoFade(Context context, String path,
			Transformation trans, int placeHoldResId, ImageView imgView) {
		Picasso picasso = Picasso.with(context);
		try {
			RequestCreator creator = picasso.load(path);
			if (trans != null) {
				creator.transform(trans);
			}
			// The placeholder shows without a fade until the image arrives.
			creator.noFade();
			creator.placeholder(placeHoldResId);
			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
		}
	}

	public static void loadImage(Context context, String path,
			Transformation trans, ImageView imgView, int width, int height) {
		Picasso picasso = Picasso.with(context);
		try {
			// The image is resized to the given size, then centre-cropped to fill it.
			RequestCreator creator = picasso.load(path).resize(width, height)
					.centerCrop();
			if (trans != null) {
				creator.transform(trans);
			}
			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
		}

	}

	public static void loadImage(Context context, String path,
			Transformation trans, ImageView imgView, int width, int height,
			Drawable drawable) {
		// The fallback drawable shows at once and is set again if building the request throws.
		if (imgView != null) {
			imgView.setImageDrawable(drawable);
		}
		Picasso picasso = Picasso.with(context);
		try {
			RequestCreator creator = picasso.load(path).resize(width, height)
					.centerCrop();
			if (trans != null) {
				creator.transform(trans);
			}
			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
			if (imgView != null) {
				imgView.setImageDrawable(drawable);
			}
		}

	}

	public static void loadImage(Context context, String path,
			Transformation trans, ImageView imgView, boolean isFit) {
		Picasso picasso = Picasso.with(context);
		try {
			// fit() sizes the image to the view's measured bounds.
			RequestCreator creator = picasso.load(path).fit();
			if (trans != null) {
				creator.transform(trans);
			}
			if (imgView != null) {
				creator.into(imgView);
			}
		} catch (Exception e) {
		}

	}

}
