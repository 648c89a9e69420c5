/*
 * Computes an MD5 digest of a stream or a file as 32 lowercase hex characters, giving null when
 * reading or hashing throws. Data passes to the digest in 4096-byte chunks. md5Hex reads the
 * stream to its end and leaves it open, while md5File opens its file, delegates to md5Hex and
 * closes the stream.
 */
package app.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {

    public static final boolean isEmpty(Object[] data) {
        return data == null || data.length <= 0;
    }

    public static final String md5Hex(InputStream stream) {
        try {
            byte[] buffer = new byte[4096];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            for (int read; (read = stream.read(buffer)) != -1; ) {
                digest.update(buffer, 0, read);
            }

            byte[] hash = digest.digest();
            StringBuilder hex = new StringBuilder(32);

            for (byte value : hash) {
                // High nibble first; the & 0x0f drops sign extension from negative bytes.
                hex.append(HEX_DIGITS[(value >> 4) & 0x0f]);
                hex.append(HEX_DIGITS[value & 0x0f]);
            }

            return hex.toString();
        } catch (Exception ex) {
        }

        return null;
    }

    public static final String md5File(String absolute) {
        try {
            InputStream stream = new FileInputStream(absolute);
            String md5 = md5Hex(stream);
            stream.close();
            return md5;
        } catch (Exception ex) {
        }

        return null;
    }

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
