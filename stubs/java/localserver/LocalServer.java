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
import java.net.BindException;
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
 * (audio, images, video clips) gets the placeholders in stubs/server/media. A route's answer is sent as JSON, a
 * string as text.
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
        public final String contentType;
        private final byte[] bytes;
        /** The values of the route's "{name}" segments. */
        public final Map<String, String> params = new HashMap<>();

        Request(String method, String host, String path, Map<String, String> query, byte[] bytes, String contentType) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.contentType = contentType == null ? "" : contentType;
        }

        /** The parts of a multipart/form-data body by name. */
        public Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new HashMap<>();
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote("--" + contentType.substring(at + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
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
    private File uploads;

    private LocalServer(File dir) throws IOException {
        this.dir = dir;
        server = bind();
        File[] files = new File(dir, "data").listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                text = text.replace("${server}", address());
                data.put(file.getName().replace(".json", ""), JsonParser.parseString(text));
            }
        }
        StartRoutes.add(this);
        DrawRoutes.add(this);
        UserRoutes.add(this);
        BookRoutes.add(this);
        PaintRoutes.add(this);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Binds the port of the JVM's earlier server (the one "kidspaint.server" names), so that app singletons which
     * keep a base URL reach each later server too; else a free port.
     */
    private static HttpServer bind() throws IOException {
        String earlier = System.getProperty("kidspaint.server", "");
        int port = earlier.startsWith("http://127.0.0.1:") ? Integer.parseInt(earlier.substring(17)) : 0;
        try {
            return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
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

    /** Where the files that clients upload are kept (served under "uploads/"). */
    public synchronized File uploads() {
        if (uploads == null) {
            try {
                uploads = Files.createTempDirectory("local-server-uploads").toFile();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return uploads;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Answers requests for the path (after the host), or for any path that ends with it after a base path; a "{name}"
     * segment matches any one segment.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private Route find(Request request) {
        String path = request.path;
        while (true) {
            Route route = find(request, path);
            int slash = path.indexOf('/');
            if (route != null || slash < 0) {
                return route;
            }
            path = path.substring(slash + 1);
        }
    }

    private Route find(Request request, String path) {
        Route exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        String[] segments = path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != segments.length || !entry.getKey().contains("{")) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                request.params.putAll(params);
                return entry.getValue();
            }
        }
        return null;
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
                query(exchange.getRequestURI().getRawQuery()), body, exchange.getRequestHeaders().getFirst("Content-Type"));
        Route route = find(request);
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
                type = answer.getAsString().startsWith("<!DOCTYPE html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                out = answer.getAsString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } else if (host.equals("uploads") && new File(uploads(), path).isFile()) {
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            out = Files.readAllBytes(new File(uploads(), path).toPath());
        } else {
            // A file of that name in media (the seeded works' pictures and strokes), else a placeholder.
            String name = path.substring(path.lastIndexOf('/') + 1);
            String media = new File(dir, "media/" + name).isFile() ? name : media(path);
            if (media == null) {
                status = 404;
                out = new byte[0];
            } else {
                type = media.endsWith(".png") ? "image/png" : media.endsWith(".mp4") ? "video/mp4" : "audio/wav";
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
        if (lower.endsWith(".mp4")) {
            return "silent.mp4";
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A repeated key (a list) gives its values joined by commas.
                query.merge(URLDecoder.decode(key, "UTF-8"), value, (a, b) -> a + "," + b);
            }
        }
        return query;
    }
}
