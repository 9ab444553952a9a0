package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.junit.Test;

public class StubServerTest {
    private final String base = StubServer.start();
    private int code;

    private JsonObject call(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonArray photos(String path) throws IOException {
        return call(path, null).getAsJsonArray("photos");
    }

    @Test
    public void listsArePagedAndImagesServedAsPng() throws IOException {
        JsonArray first = photos("wallpapers/random?page=1");
        assertEquals(StubServer.PAGE_SIZE, first.size());
        assertNotEquals(first.get(0), photos("wallpapers/random?page=2").get(0));
        assertEquals(0, photos("wallpapers/random?page=99").size());
        assertEquals(photos("wallpapers/recent?page=2"), photos("categories/0/wallpapers?page=2"));
        assertNotEquals(photos("categories/15/wallpapers?page=1"), photos("categories/15/wallpapers?page=2"));
        call("categories/99/wallpapers?page=1", null);
        assertEquals(404, code);

        String url = first.get(0).getAsJsonObject().get("image_url").getAsString();
        assertTrue(url.startsWith(base));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("image/png", c.getContentType());
    }

    @Test
    public void searchFiltersByQueryAndPagesByPerPage() throws IOException {
        JsonArray all = photos("v1/search?query=OCEAN&page=1&per_page=50");
        assertTrue(all.size() > 2);
        for (JsonElement p : all) {
            assertTrue(p.getAsJsonObject().get("alt").getAsString().toLowerCase().contains("ocean"));
        }
        JsonArray second = photos("v1/search?query=ocean&page=2&per_page=2");
        assertEquals(2, second.size());
        assertEquals(all.get(2), second.get(0));
        assertEquals(0, photos("v1/search?query=nothing-like-this&page=1&per_page=10").size());
    }

    @Test
    public void favouritesAreKeptPerUser() throws IOException {
        String user = UUID.randomUUID().toString(), other = UUID.randomUUID().toString();
        assertEquals(0, photos("favorites?user_id=" + user + "&page=1").size());
        assertEquals(200, code);

        assertEquals(true, call("favorites/add", "user_id=" + user + "&image_id=3").get("status").getAsBoolean());
        call("favorites/add", "user_id=" + user + "&image_id=3");
        call("favorites/add", "user_id=" + user + "&image_id=5");
        JsonArray favs = photos("favorites?user_id=" + user + "&page=1");
        assertEquals(2, favs.size());
        assertEquals(3, favs.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, photos("favorites?user_id=" + other + "&page=1").size());

        call("favorites/remove", "user_id=" + user + "&image_id=3");
        call("favorites/remove", "user_id=" + user + "&image_id=3");
        assertEquals(200, code);
        assertEquals(1, photos("favorites?user_id=" + user + "&page=1").size());

        call("favorites/add", "user_id=" + user + "&image_id=9999");
        assertEquals(404, code);
        call("favorites/add", "image_id=3");
        assertEquals(400, code);
    }
}
