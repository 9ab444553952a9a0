// Stand-in for Firebase Realtime Database's DataSnapshot: a JSON node read from the stub server.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The entries of an array node or the values of an object node, in order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonArray()) value.getAsJsonArray().forEach(e -> children.add(new DataSnapshot(e)));
        // Object children keep the JSON order; Firebase orders children by key.
        if (value.isJsonObject()) value.getAsJsonObject().entrySet().forEach(e -> children.add(new DataSnapshot(e.getValue())));
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
