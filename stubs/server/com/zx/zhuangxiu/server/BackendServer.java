/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on 127.0.0.1 (the JDK's
 * HttpServer): its state lives in memory, seeded from seed.json beside it, and every answer is computed from the
 * request and that state, in the JSON that the app's beans read ("result" 1 for success, "msg" for errors).
 * Tests and the start launcher start it and point the app's server setting (URLS.SERVER) at it.
 */
package com.zx.zhuangxiu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {

    /** One endpoint: computes the answer from the request and the state. */
    public interface Endpoint {
        JsonObject handle(Call call);
    }

    /** A request as the endpoints see it. */
    public static class Call {
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        public final String contentType;

        Call(String rawQuery, byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public String param(String name) {
            return query.get(name);
        }

        public int intParam(String name) {
            return Integer.parseInt(query.get(name));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            return JsonParser.parseString(text());
        }
    }

    public static final int PAGE_SIZE = 10;

    private static BackendServer instance;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Users' chat passwords: kept over a reset to the seed, as the IM server keeps its accounts. */
    private final Map<Integer, String> imPasswords = new HashMap<>();
    public JsonObject state;

    /** Starts the server once, resets its state to the seed and points the app at it. */
    public static synchronized BackendServer start() throws IOException {
        if (instance == null) {
            instance = new BackendServer();
        }
        instance.reset();
        System.setProperty("zhuangxiu.server", instance.url());
        return instance;
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        UserApi.register(this);
        ChargeApi.register(this);
        StoreApi.register(this);
        HomeApi.register(this);
        WalletApi.register(this);
        ProfileApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        PostApi.register(this);
        CompanyApi.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Answers GETs of paths under prefix with the bytes that files gives for the path (404 for none), not JSON. */
    public void onFiles(String prefix, Function<String, byte[]> files) {
        http.createContext(prefix, exchange -> {
            byte[] out;
            synchronized (this) {
                out = files.apply(exchange.getRequestURI().getPath());
            }
            exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (out != null) {
                    os.write(out);
                }
            }
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        byte[] out;
        int code = 200;
        if (endpoint == null) {
            code = 404;
            out = fail("no such endpoint").toString().getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject answer;
            try {
                synchronized (this) {
                    answer = endpoint.handle(new Call(exchange.getRequestURI().getRawQuery(), body,
                            exchange.getRequestHeaders().getFirst("Content-Type")));
                }
            } catch (RuntimeException e) {
                answer = fail("bad request: " + e.getMessage());
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // helpers for the endpoints

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** Rows of one page (1-based) of a list, newest first as stored. */
    public static JsonArray page(JsonArray rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The {"data": rows} wrapper of paged lists. */
    public static JsonObject paged(JsonArray rows, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", rows.size());
        o.addProperty("currentPage", page);
        o.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.add("data", page(rows, page));
        return o;
    }

    public JsonObject user(int id) {
        return byId(state.getAsJsonArray("users"), id);
    }

    /** The chat password the user signs in to the IM server with: random, made on the user's first sign-in. */
    public synchronized String imPassword(int id) {
        return imPasswords.computeIfAbsent(id, k -> UUID.randomUUID().toString());
    }

    /** The row of a list with the id, or null. */
    public static JsonObject byId(JsonArray rows, int id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of a list with the call's "id", when it is the calling user's ("userId"); else null. */
    public JsonObject ownRow(String list, Call call) {
        JsonObject row = byId(state.getAsJsonArray(list), call.intParam("id"));
        return row != null && row.get("userId").getAsInt() == call.intParam("userId") ? row : null;
    }

    /** The id after the highest in a list, and first for an empty one. */
    public static int nextId(JsonArray rows, int first) {
        int next = first;
        for (JsonElement e : rows) {
            next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        return next;
    }

    /** Money rounded to the cent. */
    public static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** The user's rows of a list in the state, in their stored order. */
    public JsonArray rowsOf(String list, int userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                out.add(e);
            }
        }
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
