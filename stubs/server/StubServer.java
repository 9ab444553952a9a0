// Stand-in for the app's remote wallpaper API (and the Firebase Realtime Database's REST reads): a small local
// HTTP server that serves stubs/server/data.json at RetrofitBuilder.BASE_URL.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.seldalio.wallpa.api.RetrofitBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {
    private static final int PAGE_SIZE = 10;
    private static final Pattern CATEGORY = Pattern.compile("categories/(\\d+)/wallpapers");

    private final URI base = URI.create(RetrofitBuilder.BASE_URL);
    private final Map<Integer, JsonElement> photos = new HashMap<>();
    private final List<JsonElement> wallpapers = new ArrayList<>();
    private final Map<Integer, List<JsonElement>> categoryPhotos = new HashMap<>();
    private final JsonArray categories;
    private final JsonObject firebase;
    private final Map<String, Set<Integer>> favourites = new HashMap<>();

    private StubServer(JsonObject data) {
        absolutize(data);
        for (JsonElement p : data.getAsJsonArray("wallpapers")) {
            wallpapers.add(p);
            photos.put(p.getAsJsonObject().get("id").getAsInt(), p);
        }
        categoryPhotos.put(0, byIds(data.getAsJsonArray("recent")));
        categories = data.getAsJsonArray("categories");
        for (JsonElement c : categories) {
            JsonObject o = c.getAsJsonObject();
            categoryPhotos.put(o.get("id").getAsInt(), byIds(o.remove("wallpapers").getAsJsonArray()));
        }
        firebase = data.getAsJsonObject("firebase");
    }

    /** Starts the server once per JVM and returns its base URL. */
    public static synchronized String start() {
        // Robolectric may load this class once per sandbox; the property keeps it to one server per JVM.
        if (System.getProperty("wallpa.stub.started") == null) {
            try {
                StubServer s = new StubServer(JsonParser.parseString(Files.readString(dataFile())).getAsJsonObject());
                HttpServer http = HttpServer.create(new InetSocketAddress(s.base.getHost(), s.base.getPort() < 0 ? 80 : s.base.getPort()), 0);
                http.createContext(s.base.getPath(), s::handle);
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("wallpa.stub.started", "true");
        }
        return RetrofitBuilder.BASE_URL;
    }

    public static void main(String[] args) {
        System.out.println("Stub server at " + start());
    }

    /** The data file, relative to the working directory or to a folder above the compiled classes. */
    private static Path dataFile() throws URISyntaxException {
        Path rel = Paths.get("stubs", "server", "data.json");
        if (Files.exists(rel)) return rel;
        for (Path d = Paths.get(StubServer.class.getResource("StubServer.class").toURI()); d != null; d = d.getParent()) {
            if (Files.exists(d.resolve(rel))) return d.resolve(rel);
        }
        return rel;
    }

    private void absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) absolutize(c);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getKey().matches("image(_url)?|thumbnail_url")) {
                    m.setValue(new JsonPrimitive(base.resolve(m.getValue().getAsString()).toString()));
                } else {
                    absolutize(m.getValue());
                }
            }
        }
    }

    private List<JsonElement> byIds(JsonArray ids) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement id : ids) list.add(photos.get(id.getAsInt()));
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(base.getPath().length());
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            try {
                route(ex, ex.getRequestMethod() + " " + path, q);
            } catch (IllegalArgumentException e) {
                json(ex, 400, error(e.getMessage()));
            }
        }
    }

    private void route(HttpExchange ex, String route, Map<String, String> q) throws IOException {
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        Matcher category = CATEGORY.matcher(route.substring(route.indexOf(' ') + 1));
        if (route.startsWith("GET img/")) {
            png(ex, route.substring(route.lastIndexOf('/') + 1));
        } else if (route.startsWith("GET ") && route.endsWith(".json")) {
            // The path after the base is looked up as a single key of the top-level firebase
            // object, so a nested path such as a/b gives null unless that literal key exists,
            // unlike the Firebase REST API, which walks down to the child. Only GET is served
            // here, while Firebase also accepts writes on .json paths.
            JsonElement node = firebase.get(route.substring(4, route.length() - 5));
            json(ex, 200, node == null ? JsonNull.INSTANCE : node);
        } else if (route.equals("GET wallpapers/random")) {
            json(ex, 200, page(wallpapers, page, PAGE_SIZE));
        } else if (route.equals("GET wallpapers/recent")) {
            json(ex, 200, page(categoryPhotos.get(0), page, PAGE_SIZE));
        } else if (route.equals("GET categories")) {
            JsonObject o = new JsonObject();
            o.add("categories", categories);
            json(ex, 200, o);
        } else if (route.startsWith("GET ") && category.matches()) {
            List<JsonElement> list = categoryPhotos.get(Integer.parseInt(category.group(1)));
            json(ex, list == null ? 404 : 200, list == null ? error("no such category") : page(list, page, PAGE_SIZE));
        } else if (route.equals("GET favorites")) {
            List<JsonElement> list = new ArrayList<>();
            synchronized (favourites) {
                for (int id : favourites.getOrDefault(required(q, "user_id"), Set.of())) list.add(photos.get(id));
            }
            json(ex, 200, page(list, page, PAGE_SIZE));
        } else if (route.equals("POST favorites/add") || route.equals("POST favorites/remove")) {
            String user = required(q, "user_id");
            int id = Integer.parseInt(required(q, "image_id"));
            if (route.endsWith("add") && !photos.containsKey(id)) {
                json(ex, 404, error("no such image: " + id));
                return;
            }
            synchronized (favourites) {
                Set<Integer> set = favourites.computeIfAbsent(user, u -> new LinkedHashSet<>());
                if (route.endsWith("add")) set.add(id); else set.remove(id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            json(ex, 200, o);
        } else if (route.equals("GET v1/search")) {
            String query = required(q, "query").trim().toLowerCase();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement p : wallpapers) {
                JsonObject w = p.getAsJsonObject();
                if (w.get("title").getAsString().toLowerCase().contains(query)) {
                    JsonObject src = new JsonObject();
                    src.add("portrait", w.get("image_url"));
                    JsonObject photo = new JsonObject();
                    photo.add("alt", w.get("title"));
                    photo.add("src", src);
                    found.add(photo);
                }
            }
            json(ex, 200, page(found, page, q.containsKey("per_page") ? Integer.parseInt(q.get("per_page")) : PAGE_SIZE));
        } else {
            json(ex, 404, error("not found: " + route));
        }
    }

    /** {"photos": [...]} with page {@code page} (from 1) of {@code size} items; a page out of range is empty. */
    private static JsonObject page(List<JsonElement> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (long i = (long) (page - 1) * size; page > 0 && i < Math.min(all.size(), (long) page * size); i++) {
            a.add(all.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.add("photos", a);
        return o;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + name);
        return v;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("error", message);
        return o;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A 360x640 PNG of one colour derived from the image's name. */
    private static void png(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[360 * 640];
        Arrays.fill(px, (name.hashCode() & 0x7f7f7f) + 0x303030);
        img.setRGB(0, 0, 360, 640, px, 0, 360);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
