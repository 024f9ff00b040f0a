/*
 * Stand-in for the app's API server, which can't be had: a small working replacement on the JDK's HTTP server.
 * State lives in memory, seeded from stubs/server/seed.json. Every endpoint answers the envelope {code, msg, data}
 * (code 1 = success). Each area of the app registers its endpoints from its own class (see the constructor).
 * Run alone: see README ("The API server's replacement").
 */
package com.ixvera.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** One endpoint: returns the envelope's data, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed call: answered as {code, msg} with no data. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(String msg) {
            this(0, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Path HOME = Paths.get(System.getProperty("stub.home", "stubs/server"));

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    public ApiServer(int port) throws IOException {
        store = new Store(JSON.parseObject(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        SettingsApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        DramaApi.register(this);
        AuditionApi.register(this);
        SocialApi.register(this);
        StartApi.register(this);
        MineApi.register(this);
        WalletApi.register(this);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API replacement on " + server.url());
    }

    public void stop() {
        http.stop(0);
    }

    /** The base the app's host setting points at, ending in "/" as the given host does. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A file the server serves, named in the seed relative to the host, as the full URL the app loads. */
    public String fileUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return url() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Every request under the prefix, answered by the handler itself with no envelope (files the server keeps). */
    public void onPrefix(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        // the request line as sent: a path like "//api/v1/x" would otherwise be read as the authority "api"
        String path = ex.getRequestURI().toString().split("[?#]", 2)[0].replaceAll("/+", "/");
        try {
            Handler handler = handlers.get(path);
            if (handler == null) {
                serveFile(ex, path);
                return;
            }
            Call call = new Call(this, ex, path);
            JSONObject body = new JSONObject(true);
            try {
                Object data = handler.handle(call);
                body.put("code", 1);
                body.put("msg", call.msg);
                body.put("data", data);
            } catch (ApiError e) {
                body.put("code", e.code);
                body.put("msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = HOME.resolve("files").resolve(URLDecoder.decode(path.substring(1).replace("+", "%2B"), "UTF-8")).normalize();
        if (!file.startsWith(HOME.resolve("files")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        type = type == null ? "application/octet-stream" : type;
        // "Range: bytes=from-[to]" within the file, as a downloader asks for its parts: that part, 206
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String[] ends = range != null && range.matches("bytes=\\d{1,9}-\\d{0,9}") ? range.substring(6).split("-", -1) : null;
        if (ends != null && Integer.parseInt(ends[0]) < bytes.length) {
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            // in the usual case, as a downloader looks them up (the JDK's server would write "Content-length")
            Map<String, List<String>> headers = rawHeaders(ex);
            headers.put("Content-Range", Collections.singletonList("bytes " + from + "-" + to + "/" + bytes.length));
            headers.put("Content-Length", Collections.singletonList(String.valueOf(to + 1 - from)));
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        send(ex, 200, type, bytes);
    }

    /** The response headers' own map, where names keep their case (Headers' methods make "Content-Length" "Content-length"). */
    @SuppressWarnings("unchecked")
    private static Map<String, List<String>> rawHeaders(HttpExchange ex) {
        try {
            Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
            Field field = unsafeType.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            Object offset = unsafeType.getMethod("objectFieldOffset", Field.class).invoke(unsafe, Headers.class.getDeclaredField("map"));
            return (Map<String, List<String>>) unsafeType.getMethod("getObject", Object.class, long.class).invoke(unsafe, ex.getResponseHeaders(), offset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return into;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return into;
    }
}
