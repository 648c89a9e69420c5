package fennelor.kidspaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small helpers of the older screens: a bundled picture, a resource array as a list.
 */
public final class CommonUtils {

	private CommonUtils() {
	}

	/** The picture bundled as assets/name; null when there is none. */
	public static Bitmap loadAssetBitmap(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The items as a list that can be changed. */
	public static ArrayList<String> toList(String[] items) {
		return new ArrayList<String>(Arrays.asList(items));
	}
}
