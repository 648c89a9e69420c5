package ne;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP order bookkeeping for the parent centre: an order of a type (for example "BOOK_VIP") is marked
 * when it is created, and its payment success is tracked with the seconds since that mark.
 */
public final class VipOrderHelper {

    private VipOrderHelper() {
    }

    public static final class Tracker {
        private static final Map<String, Long> orderStarts = new HashMap<>();

        private Tracker() {
        }

        public static synchronized void markOrderStart(String type) {
            orderStarts.put(type, System.currentTimeMillis());
        }

        /** A success with no marked start counts 0 seconds. */
        public static synchronized void onPaySuccess(Context context, String type) {
            Long start = orderStarts.remove(type);
            long seconds = start == null ? 0L : (System.currentTimeMillis() - start) / 1000L;
            com.renriren.track.Tracker.trackCount("0007", type, "支付成功", seconds);
        }
    }
}
