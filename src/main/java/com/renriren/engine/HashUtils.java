/*
 * Static helpers: a null-or-empty array check, and an MD5 digest of a stream as lowercase hex,
 * applied to the installed APK file found through the Context's application info.
 */
package com.renriren.engine;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class HashUtils {
    /**
     * Maps a nibble value 0 to 15 to its lowercase hex digit.
     */
    private static char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Check whether the given array is null or empty
     */
    public static boolean isEmpty(Object[] arr) {
        return arr == null || arr.length <= 0;
    }

    /**
     * get the running APK's md5 value, or null on any failure
     */
    public static String getApkMd5(Context context) {
        try {
            InputStream fis = new FileInputStream(context
                    .getApplicationInfo().sourceDir);
            // A null from computeMd5's own catch is passed through unchanged.
            String md5 = computeMd5(fis);
            fis.close();
            return md5;
        } catch (Exception e) {
            return null;
        }
    }

    public static String computeMd5(InputStream is) {
        try {
            byte[] temp = new byte[4096];
            MessageDigest md = MessageDigest.getInstance("MD5");
            int len = 0;
            // Reads 4096-byte chunks until read returns -1, feeding only the len bytes actually
            // read.
            while ((len = is.read(temp)) != -1) {
                md.update(temp, 0, len);
            }

            byte[] digest = md.digest();
            StringBuilder result = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first; the mask drops sign extension,
                // e.g. byte -1 gives (b >> 4) & 0x0f = 15, so "ff".
                result.append(HEX_CHARS[(b >> 4) & 0x0f]);
                result.append(HEX_CHARS[b & 0x0f]);
            }

            return result.toString();
        } catch (Exception e) {
        }

        return null;
    }
}
