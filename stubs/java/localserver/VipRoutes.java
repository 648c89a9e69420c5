package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The local server's endpoints of the animal-academy VIP service (com.renriren.dance.user.AnimalApiService):
 * the plans from data/vip_plans.json, the VIP status of a device (never VIP unless a test's own call put the
 * device under "vip"), and orders, which are recorded under "orders" and never paid.
 */
final class VipRoutes {
    private VipRoutes() {
    }

    static void add(LocalServer server) {
        server.route("esa/app/animalVip/v2/plans", r -> data(server.array("vip_plans")));
        server.route("esa/app/animalVip/status", r -> {
            String device = r.query.get("tokenDeviceId");
            JsonObject status = new JsonObject();
            JsonElement granted = device == null ? null : server.object("vip").get(device);
            status.addProperty("vip", granted != null && granted.getAsBoolean());
            status.addProperty("admin", false);
            return data(status);
        });
        server.route("esa/app/animalVip/order/create", r -> {
            JsonObject request = r.json().getAsJsonObject();
            JsonObject orders = server.object("orders");
            String orderNo = "local-" + (orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.add("payChannel", request.get("payChannel"));
            JsonObject aliPay = new JsonObject();
            aliPay.addProperty("body", "out_trade_no=" + orderNo + "&plan_id=" + request.get("planId"));
            order.add("aliPay", aliPay);
            orders.add(orderNo, request);
            return data(order);
        });
    }

    /** The body ApiResponse reads: code 0 and the data. */
    private static JsonObject data(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        return out;
    }
}
