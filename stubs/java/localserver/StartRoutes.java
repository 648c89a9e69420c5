package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The local server's endpoints of the app's start path (see LocalServer): the ad settings
 * (ZjAdConfigNetworkService), the pay log and pay orders (GlobalNetworkService), the upgrade check
 * (com.renriren.upgrade.AppUpgradeApi), the tracker's uploads (com.renriren.track.net.TrackApi) and the
 * like counts of games opened (com.renriren.more.net.RecommendApi).
 */
final class StartRoutes {
    private StartRoutes() {
    }

    static void add(LocalServer server) {
        // Ad settings by key, from data/ad_config.json and data/ad_all_config.json ("default" for other keys).
        // The older web page screen's home page (fennelor.kidspaint.BuKeH5Activity): a plain local page.
        server.route("home", r -> r.host.equals("h5.example") ? new com.google.gson.JsonPrimitive(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>孩子画画</title></head>"
                        + "<body><h1>孩子画画</h1><p>和孩子一起画画、涂色、听故事</p></body></html>") : null);
        server.route("esa/app/ad/config", r -> result(pick(server.object("ad_config"), r.query.get("configKey"))));
        server.route("esa/app/ad/all_config", r -> result(pick(server.object("ad_all_config"), r.query.get("appKey"))));
        // The pay state of a tag: status "0" ("not paid") unless a test's own call put an entry under paylog/<tag>.
        server.route("app/pay/log", r -> {
            JsonElement log = server.object("paylog").get(r.query.get("pagTag"));
            if (log != null) return log;
            JsonObject unpaid = new JsonObject();
            unpaid.addProperty("status", "0");
            return unpaid;
        });
        // Orders for Alipay and WeChat Pay: kept, never paid (the pay SDK stand-ins answer "not paid").
        server.route("app/pay/alipay", r -> {
            JsonObject order = order(server, r);
            order.addProperty("result", "orderNo=" + order.get("orderNo").getAsString() + "&price=" + r.query.get("price"));
            return result(list(order));
        });
        server.route("app/pay/wxpay", r -> {
            JsonObject order = order(server, r);
            order.addProperty("appid", "local");
            order.addProperty("partnerid", "local");
            order.add("prepayid", order.get("orderNo"));
            order.addProperty("noncestr", order.get("orderNo").getAsString());
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("extdata", r.query.get("pagTag"));
            order.addProperty("sign", "local");
            return result(list(order));
        });
        // A like of the recommend service (com.renriren.more RecommendApi): counts per thing liked, in "likes".
        server.route("like/count", r -> {
            JsonObject likes = server.object("likes");
            String liked = r.json().getAsJsonObject().get("likeData").getAsString();
            likes.addProperty(liked, (likes.has(liked) ? likes.get(liked).getAsInt() : 0) + 1);
            return result(likes.get(liked));
        });
        // The latest release of a platform, from data/upgrade.json.
        server.route("esa/app/upgrade/latest", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", server.object("upgrade").get(String.valueOf(r.query.get("platform"))));
            return out;
        });
        // A batch of tracked points: the counts add up per moduleType|pointName in "track".
        server.route("track/points", r -> {
            JsonObject track = server.object("track");
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                String key = item.get("moduleType").getAsString() + "|" + item.get("pointName").getAsString();
                long count = item.get("count").getAsLong() + (track.has(key) ? track.get(key).getAsLong() : 0);
                track.addProperty(key, count);
            }
            return result(null);
        });
    }

    private static JsonObject order(LocalServer server, LocalServer.Request r) {
        JsonObject order = new JsonObject();
        order.addProperty("id", server.array("orders").size() + 1);
        order.addProperty("orderNo", "LOCAL" + (server.array("orders").size() + 1));
        order.addProperty("pagTag", r.query.get("pagTag"));
        server.array("orders").add(order.deepCopy());
        return order;
    }

    private static JsonArray list(JsonElement item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    static JsonElement pick(JsonObject table, String key) {
        return key != null && table.has(key) ? table.get(key) : table.get("default");
    }

    /** The body the app's BaseResponse/BaseBean read: code 0 and the result. */
    static JsonObject result(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        out.addProperty("success", true);
        out.add("result", result);
        return out;
    }
}
