package localserver;

import static localserver.StartRoutes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The local server's colouring endpoints (ZjPaintNetworkService on the esa API, and the works' multipart upload), from
 * data/paint.json: "paints" (colouring cards), "types" and "uploads" (children's works; "passed" 1 once reviewed).
 * Uploaded works are kept with their files (served under "uploads/") and wait for review; likes and views are kept
 * per user.
 */
final class PaintRoutes {
    private PaintRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject paint = server.object("paint");
        JsonArray paints = paint.getAsJsonArray("paints");
        JsonArray uploads = paint.getAsJsonArray("uploads");
        server.route("esa/zj/paint/list", r -> result(DrawRoutes.page(DrawRoutes.filter(paints, r.query), r.query, 20)));
        server.route("esa/zj/paint/types", r -> result(DrawRoutes.page(paint.getAsJsonArray("types"), r.query, 20)));
        server.route("esa/zj/paint/id", r -> result(DrawRoutes.byId(paints, r.query.get("id"))));
        counter(server, paints, "esa/zj/paint/add/browsercount", "browserCount");
        counter(server, paints, "esa/zj/paint/add/type/browsercount", "browserCount");
        counter(server, paints, "esa/zj/paint/add/lovecount", "likeCount");
        counter(server, paints, "esa/zj/paint/add/sharecount", "shareCount");
        counter(server, uploads, "esa/zj/paint/upload/add/sharecount", "shareCount");
        counter(server, uploads, "esa/zj/paint/upload/add/downloadcount", "downloadCount");
        server.route("esa/zj/paint/upload/list", r -> result(works(uploads, r.query, true)));
        server.route("esa/zj/paint/upload/list/v1", r -> result(works(uploads, r.query, true)));
        server.route("esa/zj/paint/upload/my", r -> result(works(uploads, r.query, false)));
        server.route("esa/zj/paint/upload/my/v1", r -> result(works(uploads, r.query, false)));
        server.route("esa/zj/paint/upload/mylove", r -> {
            JsonArray loved = new JsonArray();
            for (JsonElement id : server.array("loves:" + r.query.get("userId"))) {
                loved.add(DrawRoutes.byId(uploads, id.getAsString()));
            }
            return result(DrawRoutes.page(loved, r.query, 20));
        });
        server.route("esa/zj/paint/upload/painttotal", r -> {
            Map<String, String> query = Map.of("paintId", r.query.get("id"), "zuopinType", r.query.get("zuopinType"));
            return result(new JsonPrimitive(works(uploads, query, true).size()));
        });
        server.route("esa/zj/paint/upload/browsers/byuser", r -> result(server.array("browsers:" + r.query.get("userId"))));
        server.route("esa/zj/paint/upload/loves/byuser", r -> result(server.array("loves:" + r.query.get("userId"))));
        server.route("esa/zj/paint/upload/add/browsercount", r -> mark(server, uploads, r, "browsers:", "browserCount", true));
        server.route("esa/zj/paint/upload/add/lovecount", r -> mark(server, uploads, r, "loves:", "likeCount", !"0".equals(r.query.get("islike"))));
        // At most three works of one child per colouring card.
        server.route("esa/zj/paint/upload/presubmit", r -> {
            JsonObject in = r.json().getAsJsonObject();
            int made = 0;
            for (JsonElement e : uploads) {
                JsonObject work = e.getAsJsonObject();
                made += work.get("paintId").equals(in.get("paintId")) && work.get("userId").equals(in.get("userId")) ? 1 : 0;
            }
            JsonObject check = new JsonObject();
            check.addProperty("status", made < 3);
            return result(check);
        });
        server.route("zj/paint/upload/submit", r -> new JsonPrimitive(submit(server, uploads, r) ? "success" : "fail"));
        server.route("draw_server/index.php/api/Vote/upload", r -> {
            server.array("votes").add(r.body.length());
            return new JsonPrimitive("ok");
        });
    }

    /** The works of the query's card ("paintId") and kind ("zuopinType"), reviewed ones or the user's own. */
    private static JsonArray works(JsonArray uploads, Map<String, String> query, boolean passed) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : uploads) {
            JsonObject work = e.getAsJsonObject();
            if ((query.get("paintId") == null || query.get("paintId").equals(work.get("paintId").getAsString()))
                    && (query.get("zuopinType") == null || query.get("zuopinType").equals(work.get("zuopinType").getAsString()))
                    && (query.get("id") == null || query.get("id").equals(work.get("id").getAsString()))
                    && (query.get("intro") == null || work.get("intro").getAsString().contains(query.get("intro")))
                    && (passed ? work.get("passed").getAsInt() == 1
                            : work.get("userId").getAsString().equals(query.getOrDefault("userId", "0")))) {
                found.add(work);
            }
        }
        // paihang 1: the ranking (most liked first); paihang 0: the newest first.
        if ("1".equals(query.get("paihang"))) {
            found.sort((a, b) -> b.get("likeCount").getAsInt() - a.get("likeCount").getAsInt());
        } else if ("0".equals(query.get("paihang"))) {
            found.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return query.containsKey("page") ? DrawRoutes.page(out, query, 20) : out;
    }

    private static JsonElement mark(LocalServer server, JsonArray uploads, LocalServer.Request r, String list, String field, boolean on) {
        JsonObject work = DrawRoutes.byId(uploads, r.query.get("id"));
        if (work == null) {
            return null;
        }
        JsonArray ids = server.array(list + r.query.get("userId"));
        JsonPrimitive id = new JsonPrimitive(work.get("id").getAsInt());
        if (on != ids.contains(id)) {
            if (on) {
                ids.add(id);
            } else {
                ids.remove(id);
            }
            work.addProperty(field, work.get(field).getAsInt() + (on ? 1 : -1));
        }
        return result(work.get(field));
    }

    private static void counter(LocalServer server, JsonArray items, String path, String field) {
        server.route(path, r -> {
            JsonObject item = DrawRoutes.byId(items, r.query.get("id"));
            if (item == null) {
                return null;
            }
            item.addProperty(field, (item.has(field) ? item.get(field).getAsInt() : 0) + 1);
            return result(item.get(field));
        });
    }

    /** Keeps a multipart work: its fields, and its files (imageData, stkData, bkgData) under uploads/. */
    private static boolean submit(LocalServer server, JsonArray uploads, LocalServer.Request r) {
        Map<String, byte[]> parts = r.multipart();
        if (!parts.containsKey("imageData") || !parts.containsKey("paintId")) {
            return false;
        }
        JsonObject work = new JsonObject();
        int id = 1;
        for (JsonElement e : uploads) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        work.addProperty("id", id);
        work.addProperty("paintId", Integer.parseInt(new String(parts.get("paintId"), StandardCharsets.UTF_8)));
        work.addProperty("zuopinType", Integer.parseInt(new String(parts.getOrDefault("zuopinType", "0".getBytes()), StandardCharsets.UTF_8)));
        work.addProperty("userId", Integer.parseInt(new String(parts.getOrDefault("userId", "0".getBytes()), StandardCharsets.UTF_8)));
        work.addProperty("userName", "我");
        work.addProperty("intro", "");
        work.addProperty("passed", 0);
        for (String[] file : new String[][] {{"imageData", "imageUrl", ".png"}, {"stkData", "stkUrl", ".stk"}, {"bkgData", "bkgUrl", ".bkg"}}) {
            if (parts.containsKey(file[0])) {
                String name = "work" + id + file[2];
                try {
                    Files.write(new File(server.uploads(), name).toPath(), parts.get(file[0]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                work.addProperty(file[1], server.address() + "/uploads/" + name);
            }
        }
        for (String count : new String[] {"browserCount", "likeCount", "shareCount"}) {
            work.addProperty(count, 0);
        }
        uploads.add(work);
        return true;
    }
}
