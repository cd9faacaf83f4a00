/*
 * Serves the app's API from a JSON data file. For each request, answer re-reads the file and
 * merges the query and url-encoded body into one form map, where body values win on duplicate
 * keys. It sets a new sid cookie when the request has none, then switches on the path. Replies are
 * built as maps, serialized by the nested Json writer, and written by send with status, content
 * type and length. Json reads with a single cursor at: next skips white space and consumes one
 * character, and value steps back one place after peeking for an empty object or array.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend, which can't be had: a JDK-only HTTP server answering every API
 * path the app calls from a JSON data file, read again on each request.
 * Run: java stubs/ApiServer.java [port] [datafile] (default 8080, stubs/api-data.json).
 * Answers are {"code":1,"msg":"ok","data":...}. The zhuan records are filtered by the form's day
 * (a record whose day is "*" matches every day) and, for the detail, by to_userid. A request
 * without a sid cookie gets a new one. /img/... gives a plain placeholder image.
 */
public class ApiServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/api-data.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dataFile);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "application/json", reply(500, e.toString(), null));
            }
        });
        server.start();
        System.out.println("API stub on http://localhost:" + port + "/ with " + dataFile);
    }

    @SuppressWarnings("unchecked")
    static void answer(HttpExchange exchange, Path dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) new Json(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).value();
        Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
        form.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains("sid=")) {
            exchange.getResponseHeaders().add("Set-Cookie", "sid=" + UUID.randomUUID() + "; Path=/");
        }
        String path = exchange.getRequestURI().getPath();
        System.out.println(exchange.getRequestMethod() + " " + path + " " + form);
        String json = "application/json; charset=utf-8";
        switch (path) {
            case "/api/config":
                send(exchange, 200, json, reply(1, "ok", data.get("config")));
                break;
            case "/api/zhuan/list":
            case "/api/zhuan/detail":
                String day = form.get("day");
                if (day == null) {
                    send(exchange, 200, json, reply(0, "day is required", null));
                    break;
                }
                boolean detail = path.endsWith("detail");
                List<Object> list = new ArrayList<>();
                for (Object item : (List<Object>) data.get("zhuan")) {
                    Map<String, Object> record = (Map<String, Object>) item;
                    if (!day.equals(record.get("day")) && !"*".equals(record.get("day"))) continue;
                    if (!detail) {
                        Map<String, Object> row = new LinkedHashMap<>(record);
                        row.keySet().retainAll(Arrays.asList("userid", "nickname", "money"));
                        list.add(row);
                    } else if (record.get("userid").equals(form.get("to_userid"))) {
                        list.addAll((List<Object>) record.get("detail"));
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("list", list);
                send(exchange, 200, json, reply(1, "ok", detail || !list.isEmpty() ? page : null));
                break;
            case "/api/cpl/bind":
                send(exchange, 200, json, reply(1, "ok", data.get("cpl_bind")));
                break;
            case "/api/task/recommend":
                send(exchange, 200, json, reply(1, "ok", data.get("recommend")));
                break;
            case "/api/service":
                send(exchange, 200, "text/html; charset=utf-8", ((String) data.get("service"))
                        .replace("{type}", String.valueOf(form.get("type"))).getBytes(StandardCharsets.UTF_8));
                break;
            default:
                if (path.startsWith("/img/")) {
                    send(exchange, 200, "image/png", image());
                } else {
                    send(exchange, 404, json, reply(404, "no such path", null));
                }
        }
    }

    static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0xE53935));
        graphics.fillRect(0, 0, 300, 400);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> form(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static byte[] reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return Json.write(reply).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small JSON reader (to Map, List, String, BigDecimal, Boolean, null) and writer. */
    static class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                if (next() == '}') return map;
                at--;
                do {
                    next();
                    String key = string();
                    next();
                    map.put(key, value());
                } while (next() == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                if (next() == ']') return list;
                at--;
                do list.add(value()); while (next() == ',');
                return list;
            }
            if (c == '"') return string();
            int start = at - 1;
            while (at < text.length() && ",}] \t\r\n".indexOf(text.charAt(at)) < 0) at++;
            String token = text.substring(start, at);
            return token.equals("null") ? null : token.equals("true") || token.equals("false")
                    ? (Object) Boolean.valueOf(token) : new BigDecimal(token);
        }

        /** The next character that is not white space, consumed. */
        char next() {
            while (Character.isWhitespace(text.charAt(at))) at++;
            return text.charAt(at++);
        }

        /** A string whose opening quote was just consumed. */
        String string() {
            StringBuilder out = new StringBuilder();
            for (char c; (c = text.charAt(at++)) != '"'; ) {
                if (c == '\\') {
                    c = text.charAt(at++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                        at += 4;
                    } else if ("nrt".indexOf(c) >= 0) {
                        c = "\n\r\t".charAt("nrt".indexOf(c));
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(out.length() == 0 ? "{" : ",").append(write(entry.getKey())).append(':').append(write(entry.getValue()));
                }
                return out.length() == 0 ? "{}" : out.append('}').toString();
            }
            if (value instanceof List) {
                for (Object item : (List<?>) value) out.append(out.length() == 0 ? "[" : ",").append(write(item));
                return out.length() == 0 ? "[]" : out.append(']').toString();
            }
            if (!(value instanceof String)) return String.valueOf(value);
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return "\"" + out + "\"";
        }
    }
}
