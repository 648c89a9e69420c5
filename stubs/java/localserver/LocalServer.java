package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backends (paint content and ad config on the "esa" API, the pay log, the upgrade
 * check, the tracker), which can't be had here: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
 * answering the endpoints of the app's Retrofit interfaces from the JSON files in stubs/server/data and from
 * what clients post. A request's first path segment is the host the app names (fennelor.kidspaint.foundation.BaseUrl
 * puts it there); routes match the rest. "${server}" in a data file stands for this server's address. Media by URL
 * (audio, images) gets the placeholders in stubs/server/media. A route's answer is sent as JSON, a string as text.
 */
public final class LocalServer {

    /** One endpoint: its answer to a request. */
    public interface Route {
        JsonElement answer(Request request);
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String host, String path, Map<String, String> query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public JsonElement json() {
            return body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final File dir;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    private LocalServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        File[] files = new File(dir, "data").listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                text = text.replace("${server}", address());
                data.put(file.getName().replace(".json", ""), JsonParser.parseString(text));
            }
        }
        StartRoutes.add(this);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the data under stubs/server (or -Dkidspaint.server.dir). */
    public static LocalServer start() throws IOException {
        return new LocalServer(new File(System.getProperty("kidspaint.server.dir", "stubs/server")));
    }

    /** "http://127.0.0.1:port" */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's base URLs (fennelor.kidspaint.foundation.BaseUrl) at this server. */
    public LocalServer useForApp() {
        System.setProperty("kidspaint.server", address());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The named data (a file of stubs/server/data, or what clients posted), made on first use. */
    public synchronized JsonElement data(String name, JsonElement empty) {
        return data.computeIfAbsent(name, k -> empty);
    }

    public JsonObject object(String name) {
        return data(name, new JsonObject()).getAsJsonObject();
    }

    public JsonArray array(String name) {
        return data(name, new JsonArray()).getAsJsonArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String full = exchange.getRequestURI().getRawPath();
        String[] parts = full.substring(1).split("/", 2);
        String host = parts[0];
        String path = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Request request = new Request(exchange.getRequestMethod(), host, path,
                query(exchange.getRequestURI().getRawQuery()), new String(body, StandardCharsets.UTF_8));
        Route route = routes.get(path);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (route != null) {
            JsonElement answer;
            synchronized (this) {
                answer = route.answer(request);
            }
            if (answer == null) {
                status = 404;
                out = new byte[0];
            } else if (answer.isJsonPrimitive()) {
                type = "text/plain; charset=utf-8";
                out = answer.getAsString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            String media = media(path);
            if (media == null) {
                status = 404;
                out = new byte[0];
            } else {
                type = media.endsWith(".png") ? "image/png" : "audio/wav";
                out = Files.readAllBytes(new File(dir, "media/" + media).toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The placeholder for a media path, by its extension. */
    private static String media(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.matches(".*\\.(png|jpe?g|webp|gif|bmp)$")) {
            return "placeholder.png";
        }
        if (lower.matches(".*\\.(m4a|mp3|wav|aac|ogg|amr)$")) {
            return "silent.wav";
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
