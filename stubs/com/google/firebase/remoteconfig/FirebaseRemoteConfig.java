// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): an in-memory map that only setDefaultsAsync fills.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces every value; there is no server, so the defaults are the values.
     */
    public void setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        defaults.forEach((key, value) -> values.put(key, String.valueOf(value)));
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        values.forEach((key, value) -> all.put(key, () -> value));
        return all;
    }

    /**
     * False for a missing key or any text other than "true".
     */
    public boolean getBoolean(String key) {
        // The SDK's getBoolean also reads 1, t, yes, y and on as true.
        return Boolean.parseBoolean(values.get(key));
    }
}
