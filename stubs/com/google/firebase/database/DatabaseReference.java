// Stand-in for Firebase Realtime Database's DatabaseReference: reads <BASE_URL>/<path>.json from the stub server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonParser;
import com.seldalio.wallpa.api.RetrofitBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the node once on a background thread and reports it on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(RetrofitBuilder.BASE_URL + path + ".json").openConnection();
                if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode() + " for " + path);
                try (InputStream in = c.getInputStream()) {
                    DataSnapshot snapshot = new DataSnapshot(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                    main.post(() -> listener.onDataChange(snapshot));
                }
            } catch (Exception e) {
                // Any failure here, including an unreachable server or a non-200 status, reaches
                // onCancelled, whereas Firebase reports only server-side refusals there and
                // otherwise waits for a connection.
                main.post(() -> listener.onCancelled(DatabaseError.fromException(e)));
            }
        }).start();
    }
}
