// Stand-in for the app's backend (the HTTP API that the app reaches at <base host>api/v2/): a small
// server on a loopback port with its state in memory. Each answer is the envelope
// {"code":"200","mes":...,"info":...}.
// Endpoints live in one class per area, which routes them in its constructor.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** The setting that the native stand-in reads for UrlConstant.getBaseHost(). */
    public static final String BASE_HOST = "wanxiang.base_host";
    private static final String API = "/api/v2/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * UrlConstant reads the base host once, so a backend started after another one in this JVM
     * takes the same port when it is free and the app's address stays right.
     */
    private static int lastPort;

    /** An endpoint: gives the envelope's info, or throws Fail for another code. */
    public interface Handler {
        Object handle(Request request);
    }

    /** Answers the envelope with this code and message and no info. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String mes) {
            super(mes);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope: bytes as a PNG picture, else as JSON. */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public final Versions versions = new Versions(this);
    public final Accounts accounts = new Accounts(this);
    public final Points points = new Points(this);
    public final RedPackets redPackets = new RedPackets(this);
    public final Emoticons emoticons = new Emoticons(this);
    public final Settings settings = new Settings(this);
    public final Users users = new Users(this);
    public final Works works = new Works(this);
    public final Oss oss = new Oss(this);
    public final Feedback feedback = new Feedback(this);
    public final Home home = new Home(this);
    public final Cooperation cooperation = new Cooperation(this);
    public final Tasks tasks = new Tasks(this);
    public final Creations creations = new Creations(this);
    public final Wallets wallets = new Wallets(this);
    public final Lottery lottery = new Lottery(this);
    public final Vips vips = new Vips(this);
    public final Medals medals = new Medals(this);
    public final Comments comments = new Comments(this);
    public final Forums forums = new Forums(this);
    public final QrLogins qrLogins = new QrLogins(this);

    /** Adds an endpoint; a segment "{name}" in the pattern matches any one segment. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts the server and sets BASE_HOST to its address (and the OSS endpoint to the OSS stand-in's); returns "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server = HttpServer.create(new InetSocketAddress(loopback, lastPort), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        server.createContext("/", this::serve);
        server.start();
        lastPort = server.getAddress().getPort();
        String host = "http://" + loopback.getHostAddress() + ":" + lastPort + "/";
        System.setProperty(BASE_HOST, host);
        System.setProperty(Oss.ENDPOINT, oss.start());
        return host;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            oss.stop();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            Request request = null;
            Route found = null;
            if (rawPath.startsWith(API)) {
                String[] segments = rawPath.substring(API.length()).split("/");
                for (int i = 0; i < segments.length; i++) {
                    segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                }
                for (Route route : routes) {
                    Map<String, String> parts = match(route, exchange.getRequestMethod(), segments);
                    if (parts != null) {
                        found = route;
                        request = new Request(exchange, parts);
                        break;
                    }
                }
            }
            if (found == null) {
                answer(exchange, 404, "text/plain", "no endpoint " + exchange.getRequestMethod() + " " + rawPath);
                return;
            }
            String body;
            try {
                Object info = found.handler.handle(request);
                if (info instanceof Raw && ((Raw) info).body instanceof byte[]) {
                    answer(exchange, 200, "image/png", (byte[]) ((Raw) info).body);
                    return;
                }
                body = info instanceof Raw ? GSON.toJson(((Raw) info).body) : envelope("200", "成功", info);
            } catch (Fail fail) {
                body = envelope(fail.code, fail.getMessage(), null);
            }
            answer(exchange, 200, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            answer(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The request's page (parameter page, 1 at first) of all: {"currentPage","isLastPage","data"}. */
    static Map<String, Object> page(Request request, List<?> all, int size) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int from = Math.min((page - 1) * size, all.size()), to = Math.min(from + size, all.size());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentPage", page);
        info.put("data", new ArrayList<>(all.subList(from, to)));
        info.put("isLastPage", to == all.size());
        return info;
    }

    private static Map<String, String> match(Route route, String method, String[] segments) {
        if (!route.method.equals(method) || route.pattern.length != segments.length) return null;
        Map<String, String> parts = new LinkedHashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String p = route.pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                parts.put(p.substring(1, p.length() - 1), segments[i]);
            } else if (!p.equals(segments[i])) {
                return null;
            }
        }
        return parts;
    }

    private static String envelope(String code, String mes, Object info) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("mes", mes);
        envelope.put("info", info);
        return GSON.toJson(envelope);
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        answer(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
