// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): an in-memory map that only setDefaultsAsync fills.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
