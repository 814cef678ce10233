// Stand-in for the app's backend: one request as its endpoints read it, with the path's "{name}"
// parts and the parameters of the query, of a form body and of a JSON object body together.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    private final Map<String, String> parts;
    private final HttpExchange exchange;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private JsonElement json;

    Request(HttpExchange exchange, Map<String, String> parts) throws IOException {
        this.parts = parts;
        this.exchange = exchange;
        addForm(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(body);
        } else if (type.contains("json") && !body.isEmpty()) {
            json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) add(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }

    /** The JSON body, or null without one. */
    public JsonElement json() {
        return json;
    }

    /** The path segment that the route's "{name}" matched. */
    public String part(String name) {
        return parts.get(name);
    }

    /** The first value of a query, form or top-level JSON parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    /** Every value of a query or form parameter (such as "images[]"), in order; empty without one. */
    public List<String> params(String name) {
        return params.getOrDefault(name, new ArrayList<>());
    }

    /** The request header's first value, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private void addForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
}
