package fennelor.kidspaint.business.common.ad;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * String hashing for local names; the MD5 itself is com.renriren.engine.HashUtils.computeMd5.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** 32 lowercase hex digits of the MD5 of the UTF-8 text. */
    public static String hash(String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        return com.renriren.engine.HashUtils.computeMd5(new ByteArrayInputStream(bytes));
    }
}
