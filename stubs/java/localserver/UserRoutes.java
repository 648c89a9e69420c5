package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * The local server's accounts and VIP endpoints of the animal academy (com.renriren.dance.user.AnimalApiService on the
 * esa API): register, login and session check against the accounts that clients registered ("users"), VIP plans
 * from data/vip_plans.json, orders, and a VIP status that is "not VIP" unless a test's own call put one under
 * "vip" ("animal:&lt;userId&gt;").
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject users = server.object("users");
        server.route("esa/zj/user/session/register", r -> register(users, r.json().getAsJsonObject()));
        server.route("esa/zj/user/session/login", r -> login(users, r.json().getAsJsonObject()));
        server.route("esa/zj/user/session/autologin", r -> {
            JsonObject user = session(users, r.query);
            return user == null ? error("登录已失效，请重新登录") : StartRoutes.result(vo(user));
        });
        // The picture-book parent accounts (com.renriren.book BookApiService), the same accounts.
        server.route("zj/user/login", r -> login(users, r.json().getAsJsonObject()));
        server.route("zj/user/autologin", r -> login(users, r.json().getAsJsonObject()));
        server.route("zj/user/register", r -> register(users, r.json().getAsJsonObject()));
        server.route("zj/user/updatePassword", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject user = account(users, in);
            if (user == null || !user.get("password").equals(in.get("oldPassword"))) {
                return error("原密码错误");
            }
            if (!in.has("newPassword") || in.get("newPassword").getAsString().isEmpty()) {
                return error("新密码不能为空");
            }
            user.add("password", in.get("newPassword"));
            return StartRoutes.result(null);
        });
        server.route("zj/user/logout", r -> {
            JsonObject user = account(users, r.json().getAsJsonObject());
            if (user != null) {
                user.addProperty("loginToken", UUID.randomUUID().toString());
            }
            return StartRoutes.result(null);
        });
        server.route("esa/app/animalVip/v2/plans", r -> data(server.object("vip_plans").get("animal")));
        server.route("esa/app/animalVip/order/create", r -> {
            if (session(users, r.query) == null) {
                return error("登录已失效，请重新登录");
            }
            return order(server, r);
        });
        server.route("esa/app/animalVip/status", r -> {
            JsonObject user = session(users, r.query);
            JsonElement set = server.object("vip").get("animal:" + r.query.get("userId"));
            JsonObject status = user != null && set != null ? set.getAsJsonObject().deepCopy() : new JsonObject();
            if (!status.has("vip")) {
                status.addProperty("vip", false);
                status.add("rights", new JsonArray());
            }
            status.addProperty("loginValid", user != null);
            return data(status);
        });
    }

    /** A VIP order (the body) kept under "orders" for the query's userId; the app gets its orderNo and payChannel. */
    static JsonObject order(LocalServer server, LocalServer.Request r) {
        JsonObject order = r.json().getAsJsonObject();
        order.addProperty("orderNo", "LOCAL" + (server.array("orders").size() + 1));
        order.addProperty("userId", r.query.get("userId"));
        server.array("orders").add(order);
        JsonObject out = new JsonObject();
        out.add("orderNo", order.get("orderNo"));
        out.add("payChannel", order.get("payChannel"));
        return data(out);
    }

    private static JsonObject login(JsonObject users, JsonObject in) {
        JsonObject user = account(users, in);
        if (user == null || !user.get("password").equals(in.get("password"))) {
            return error("用户名或密码错误");
        }
        user.addProperty("loginToken", UUID.randomUUID().toString());
        user.addProperty("openCount", user.get("openCount").getAsInt() + 1);
        return StartRoutes.result(vo(user));
    }

    private static JsonObject account(JsonObject users, JsonObject in) {
        String username = in.has("username") ? in.get("username").getAsString() : "";
        return users.has(username) ? users.getAsJsonObject(username) : null;
    }

    private static JsonObject register(JsonObject users, JsonObject in) {
        String username = in.get("username").getAsString();
        if (username.trim().isEmpty() || in.get("password").getAsString().isEmpty()) {
            return error("用户名和密码不能为空");
        }
        if (in.has("confirmPassword") && !in.get("password").equals(in.get("confirmPassword"))) {
            return error("两次输入的密码不一致");
        }
        if (users.has(username)) {
            return error("用户名已存在");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        for (String field : new String[] {"username", "password", "telephone", "email", "intro", "uuid", "openId"}) {
            if (in.has(field)) {
                user.add(field, in.get(field));
            }
        }
        user.addProperty("userType", 0);
        user.addProperty("openCount", 1);
        user.addProperty("loginToken", UUID.randomUUID().toString());
        users.add(username, user);
        return StartRoutes.result(vo(user));
    }

    /** The account of the query's userId whose loginToken it holds. */
    static JsonObject session(JsonObject users, Map<String, String> query) {
        for (Map.Entry<String, JsonElement> entry : users.entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            if (user.get("id").getAsString().equals(query.get("userId"))
                    && user.get("loginToken").getAsString().equals(query.get("loginToken"))) {
                return user;
            }
        }
        return null;
    }

    /** The account as the app sees it (UserVO): without its password. */
    static JsonObject vo(JsonObject user) {
        JsonObject vo = user.deepCopy();
        vo.remove("password");
        return vo;
    }

    static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", message);
        out.addProperty("success", false);
        return out;
    }

    /** The body ApiResponse reads: code 0 and data. */
    static JsonObject data(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        out.addProperty("success", true);
        out.add("data", data);
        return out;
    }
}
