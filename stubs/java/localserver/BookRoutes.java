package localserver;

import static localserver.UserRoutes.data;
import static localserver.UserRoutes.error;
import static localserver.UserRoutes.order;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The local server's picture-book endpoints (com.renriren.book BookApiService), from data/books.json: "books"
 * (with their pages and tags) and "tags"; views and plays count, feedback is kept, VIP plans from
 * data/vip_plans.json, and a VIP status that is "not VIP" unless a test's own call put one under "vip"
 * ("book:&lt;userId&gt;").
 */
final class BookRoutes {
    private BookRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject data = server.object("books");
        JsonArray books = data.getAsJsonArray("books");
        server.route("app/book/list", r -> {
            List<JsonObject> found = new ArrayList<>();
            String tagIds = r.query.get("tagIds");
            for (JsonElement e : books) {
                JsonObject book = e.getAsJsonObject();
                if (same(book, "isVip", r.query.get("isVip")) && same(book, "isVideoSeries", r.query.get("isVideoSeries"))
                        && (r.query.get("q") == null || book.get("title").getAsString().contains(r.query.get("q")))
                        && (tagIds == null || tagged(book, Arrays.asList(tagIds.split(","))))) {
                    found.add(book);
                }
            }
            if ("hot".equals(r.query.get("sort"))) {
                found.sort(Comparator.comparingInt((JsonObject b) -> b.get("heatScore").getAsInt()).reversed());
            } else if ("new".equals(r.query.get("sort"))) {
                found.sort(Comparator.comparing((JsonObject b) -> b.get("publishTime").getAsString()).reversed());
            }
            JsonArray all = new JsonArray();
            for (JsonObject book : found) {
                all.add(item(book));
            }
            JsonObject out = new JsonObject();
            out.add("items", DrawRoutes.page(all, r.query, Integer.parseInt(r.query.getOrDefault("size", "20"))));
            out.addProperty("total", all.size());
            out.addProperty("page", Integer.parseInt(r.query.getOrDefault("page", "1")));
            return data(out);
        });
        server.route("app/tag/tree", r -> data(data.getAsJsonArray("tags")));
        server.route("app/book/{id}", r -> {
            JsonObject book = DrawRoutes.byId(books, r.params.get("id"));
            return book == null ? error("绘本不存在") : data(book);
        });
        server.route("app/book/v2/{id}", r -> {
            List<String> skip = new ArrayList<>(Arrays.asList(r.query.getOrDefault("excludeIds", "").split(",")));
            skip.add(r.params.get("id"));
            for (JsonElement e : books) {
                if (!skip.contains(e.getAsJsonObject().get("id").getAsString())) {
                    return data(e);
                }
            }
            return data(null);
        });
        server.route("app/book/recommend/random3", r -> {
            List<String> skip = Arrays.asList(r.query.getOrDefault("excludeIds", "").split(","));
            List<JsonElement> vip = new ArrayList<>();
            for (JsonElement e : books) {
                if (e.getAsJsonObject().get("isVip").getAsInt() == 1 && !skip.contains(e.getAsJsonObject().get("id").getAsString())) {
                    vip.add(item(e.getAsJsonObject()));
                }
            }
            java.util.Collections.shuffle(vip);
            JsonArray out = new JsonArray();
            vip.stream().limit(3).forEach(out::add);
            return data(out);
        });
        counter(server, books, "app/book/{id}/stat/view", "viewCount");
        counter(server, books, "app/book/{id}/stat/play", "playCount");
        server.route("api/feedback", r -> {
            server.array("feedback").add(r.json());
            return data(new com.google.gson.JsonPrimitive(server.array("feedback").size()));
        });
        server.route("app/bookVip/plans", r -> data(server.object("vip_plans").get("book")));
        server.route("app/bookVip/status", r -> {
            JsonElement set = server.object("vip").get("book:" + r.query.get("userId"));
            JsonObject status = set != null ? set.getAsJsonObject() : new JsonObject();
            if (set == null) {
                status.addProperty("vip", false);
                status.addProperty("admin", false);
            }
            return data(status);
        });
        server.route("app/bookVip/order/create", r -> {
            if (r.query.get("userId") == null) {
                return error("请先登录");
            }
            return order(server, r);
        });
    }

    private static void counter(LocalServer server, JsonArray books, String path, String field) {
        server.route(path, r -> {
            JsonObject book = DrawRoutes.byId(books, r.params.get("id"));
            if (book == null) {
                return error("绘本不存在");
            }
            book.addProperty(field, book.get(field).getAsInt() + 1);
            return data(book.get(field));
        });
    }

    private static boolean same(JsonObject book, String field, String wanted) {
        return wanted == null || wanted.equals(book.get(field).getAsString());
    }

    private static boolean tagged(JsonObject book, List<String> tagIds) {
        for (JsonElement tag : book.getAsJsonArray("tags")) {
            if (tagIds.contains(tag.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A book as the list shows it (AppBookListItem): without its pages. */
    private static JsonObject item(JsonObject book) {
        JsonObject item = book.deepCopy();
        item.remove("pages");
        item.remove("colorCards");
        item.remove("guideText");
        return item;
    }
}
