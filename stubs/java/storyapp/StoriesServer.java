// A stand-in for the stories web service (for stubs): answers the app's PHP endpoints from
// stories.tsv on the class path and serves placeholder.png for every story image.
package storyapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StoriesServer {
    private static final String PREFIX = "/storyapp/webservices/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final int PAGE_SIZE = 10;

    private record Story(String id, String categoryId, String title, String description, String languages,
            boolean favourite, boolean ofTheDay, String createdDate) {}

    /** Thrown for a missing field or unknown story; answered as {"status":"0","msg":...}. */
    private static final class BadRequest extends RuntimeException {
        BadRequest(String msg) {
            super(msg);
        }
    }

    private final Map<String, String> categories = new LinkedHashMap<>(); // id -> name, file order
    private final Map<String, Story> stories = new LinkedHashMap<>(); // id -> story, file order
    private final Map<String, Integer> viewCounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private String appVersion;
    private final byte[] png;
    private final HttpServer server;

    private StoriesServer(int port) throws IOException {
        try (InputStream in = resource("stories.tsv")) {
            load(new BufferedReader(new InputStreamReader(in, UTF_8)));
        }
        try (InputStream in = resource("placeholder.png")) {
            png = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PREFIX, this::handleService);
        server.createContext("/images/", this::handleImage);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static StoriesServer start(int port) throws IOException {
        StoriesServer s = new StoriesServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StoriesServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException(name + " not found next to StoriesServer on the class path");
        }
        return in;
    }

    private void load(BufferedReader reader) throws IOException {
        String line;
        for (int number = 1; (line = reader.readLine()) != null; number++) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] c = line.split("\t", -1);
            if (c[0].equals("app") && c.length == 2) {
                appVersion = c[1];
            } else if (c[0].equals("category") && c.length == 3) {
                categories.put(c[1], c[2]);
            } else if (c[0].equals("story") && c.length == 10 && categories.containsKey(c[2])) {
                stories.put(c[1], new Story(c[1], c[2], c[3], c[4], c[5], c[6].equals("1"), c[7].equals("1"), c[9]));
                viewCounts.put(c[1], Integer.parseInt(c[8]));
            } else {
                throw new IOException("stories.tsv line " + number + ": unexpected row");
            }
        }
    }

    private void handleService(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            ex.getResponseHeaders().set("Allow", "POST");
            send(ex, 405, JSON, fail("Use POST"));
            return;
        }
        String name = ex.getRequestURI().getPath().substring(PREFIX.length());
        try {
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            String json = answer(name, form);
            send(ex, json == null ? 404 : 200, JSON, json == null ? fail("Unknown endpoint " + name) : json);
        } catch (BadRequest e) {
            send(ex, 200, JSON, fail(e.getMessage()));
        } catch (IllegalArgumentException e) {
            send(ex, 400, JSON, fail("Malformed form body"));
        }
    }

    private String answer(String name, Map<String, String> form) {
        return switch (name) {
            case "category_list.php" -> posts(array(categories.entrySet().stream()
                    .map(e -> obj("category_id", e.getKey(), "category_name", e.getValue())).toList()));
            case "search_category.php" -> {
                String q = need(form, "category_title").toLowerCase(Locale.ROOT);
                yield posts(array(categories.entrySet().stream()
                        .filter(e -> e.getValue().toLowerCase(Locale.ROOT).contains(q))
                        .map(e -> obj("category_id", e.getKey(), "category_name", e.getValue())).toList()));
            }
            case "story_list.php" -> storyList(need(form, "cate_id"), form.get("page"));
            case "favourite_story.php" -> posts(array(stories.values().stream()
                    .filter(Story::favourite).map(this::story).toList()));
            case "story_of_the_day.php" -> {
                String lang = need(form, "lang");
                yield posts(array(stories.values().stream()
                        .filter(s -> s.ofTheDay() && s.languages().equals(lang)).map(this::day).toList()));
            }
            case "story.php" -> {
                String id = need(form, "story_id");
                if (!stories.containsKey(id)) {
                    throw new BadRequest("Unknown story " + id);
                }
                yield posts(obj("story_id", id, "view_count", viewCounts.merge(id, 1, Integer::sum)));
            }
            case "register_device.php" -> {
                String id = need(form, "device_id");
                String token = need(form, "device_token");
                String type = need(form, "device_type");
                devices.put(id, Map.of("device_token", token, "device_type", type));
                yield posts(array(List.of(obj("device_id", id, "device_token", token, "device_type", type))));
            }
            case "get_app_details.php" -> posts(obj("app_version", appVersion));
            default -> null;
        };
    }

    private String storyList(String categoryId, String pageField) {
        int page;
        try {
            page = pageField == null || pageField.isBlank() ? 1 : Integer.parseInt(pageField.trim());
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            throw new BadRequest("page must be a whole number from 1");
        }
        List<Story> all = stories.values().stream().filter(s -> s.categoryId().equals(categoryId)).toList();
        int from = (int) Math.min(all.size(), (page - 1L) * PAGE_SIZE);
        List<String> items = all.subList(from, Math.min(all.size(), from + PAGE_SIZE)).stream()
                .map(this::story).toList();
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return "{\"status\":\"1\",\"posts\":" + array(items) + ",\"pagination\":"
                + obj("current_page", page, "total", all.size(), "total_pages", pages) + "}";
    }

    private String story(Story s) {
        return obj("story_id", s.id(), "story_title", s.title(), "short_description", s.description(),
                "story_image", imageUrl(s), "category_title", categories.get(s.categoryId()),
                "languages", s.languages(), "favourite", s.favourite() ? "1" : "0",
                "view_count", viewCounts.get(s.id()));
    }

    private String day(Story s) {
        return obj("story_title", s.title(), "short_description", s.description(), "story_image", imageUrl(s),
                "category_title", categories.get(s.categoryId()), "languages", s.languages(),
                "favourite", s.favourite() ? "1" : "0", "created_date", s.createdDate());
    }

    private String imageUrl(Story s) {
        return "http://127.0.0.1:" + port() + "/images/story" + s.id() + ".png";
    }

    private void handleImage(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().matches("/images/[^/]+\\.png")) {
            send(ex, 200, "image/png", png);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.putIfAbsent(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
            }
        }
        return form;
    }

    private static String need(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isBlank()) {
            throw new BadRequest("Missing field " + key);
        }
        return value;
    }

    private static String posts(String postsJson) {
        return "{\"status\":\"1\",\"posts\":" + postsJson + "}";
    }

    private static String fail(String msg) {
        return obj("status", "0", "msg", msg);
    }

    /** A JSON object from key, value pairs; every value is written as a JSON string. */
    private static String obj(Object... kv) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) {
            j.add(quote(kv[i].toString()) + ":" + quote(String.valueOf(kv[i + 1])));
        }
        return j.toString();
    }

    private static String array(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> b.append("\\\"");
                case '\\' -> b.append("\\\\");
                case '\n' -> b.append("\\n");
                case '\r' -> b.append("\\r");
                case '\t' -> b.append("\\t");
                default -> b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return b.append('"').toString();
    }
}
