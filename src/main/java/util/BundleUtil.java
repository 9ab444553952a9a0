package util;

import android.os.Bundle;

import java.util.Objects;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * True when both are null, or both hold the same keys with equal values, nested Bundles
     * compared the same way.
     */
    public static boolean deepEquals(Bundle a, Bundle b) {
        if (a == null || b == null) {
            // Equal only when both are null.
            return a == b;
        }
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object x = a.get(key);
            Object y = b.get(key);
            // Nested Bundles are compared by recursion. Other values use equals, so arrays compare
            // by identity.
            if (x instanceof Bundle && y instanceof Bundle ? !deepEquals((Bundle) x, (Bundle) y) : !Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }
}
