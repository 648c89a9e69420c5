package localserver;

import static localserver.StartRoutes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The local server's endpoints of the simple-draw lessons (ZjNetworkService on the esa API), from data/draw.json:
 * "articles" (lessons), "details" (their steps, by artMId), "types" and "banners"; the counters count. Also the
 * find-the-difference levels (ZjFindDiffNetworkService), from data/finddiff.json.
 */
final class DrawRoutes {
    private DrawRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject draw = server.object("draw");
        server.route("esa/zj/main/list", r -> list(page(filter(draw.getAsJsonArray("articles"), r.query), r.query, 10)));
        server.route("esa/zj/type/list", r -> result(page(draw.getAsJsonArray("types"), r.query, 15)));
        server.route("esa/zj/type/banner", r -> result(draw.getAsJsonArray("banners")));
        server.route("esa/zj/detail/list", r -> {
            JsonArray steps = new JsonArray();
            for (JsonElement e : draw.getAsJsonArray("details")) {
                if (e.getAsJsonObject().get("artMId").getAsString().equals(r.query.get("artMId"))) {
                    steps.add(e);
                }
            }
            return list(page(steps, r.query, 20));
        });
        server.route("esa/zj/main/recommend", r -> result(filter(draw.getAsJsonArray("articles"), r.query)));
        counter(server, draw, "esa/zj/main/add/browsercount", "browserCount");
        counter(server, draw, "esa/zj/main/add/lovecount", "likeCount");
        counter(server, draw, "esa/zj/main/add/sharecount", "shareCount");
        server.route("esa/zj/finddiff/zhaocha", r -> result(server.object("finddiff").get("zhaocha")));
        server.route("esa/zj/finddiff/zhaochax", r -> result(server.object("finddiff").get("zhaochax")));
        server.route("esa/zj/main/ids", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement id : r.json().getAsJsonObject().getAsJsonArray("ids")) {
                JsonObject article = byId(draw.getAsJsonArray("articles"), id.getAsString());
                if (article != null) {
                    found.add(article);
                }
            }
            return list(found);
        });
    }

    private static void counter(LocalServer server, JsonObject draw, String path, String field) {
        server.route(path, r -> {
            JsonObject article = byId(draw.getAsJsonArray("articles"), r.query.get("id"));
            if (article == null) {
                return null;
            }
            article.addProperty(field, article.get(field).getAsInt() + 1);
            return result(article.get(field));
        });
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The items of the query's typeId when given, else those whose title holds the query's title (when given): a
     * category's list also sends the category's name as its title, and the type takes precedence over it (as in the
     * app's own local colouring list).
     */
    static JsonArray filter(JsonArray items, Map<String, String> query) {
        String typeId = query.get("typeId");
        String title = typeId == null ? query.get("title") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if ((typeId == null || typeId.equals(item.get("typeId").getAsString()))
                    && (title == null || item.get("title").getAsString().contains(title))) {
                out.add(item);
            }
        }
        return out;
    }

    /** The query's page (from 1) of "limit" items. */
    static JsonArray page(JsonArray items, Map<String, String> query, int limit) {
        int size = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : limit;
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return result(list);
    }
}
