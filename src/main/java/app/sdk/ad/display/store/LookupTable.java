/*
 * Resolves a placement key through KeyValueStore.getString with an empty default. Null and empty
 * results count as "no spec", and the boolean decides what such a key yields.
 */
package app.sdk.ad.display.store;

import app.storage2.KeyValueStore;

/**
 * The placement table: the spec of each placement key as the ad config stored it in the
 * key-value store. lookup(key, true) gives the stored spec ("" when none); lookup(key, false)
 * gives the spec, or the key itself when none is stored (for reports).
 */
public final class LookupTable {
    public static String lookup(String key, boolean specOnly) {
        if (key == null) {
            // With a null key, returns "" when specOnly is set and null otherwise.
            return specOnly ? "" : null;
        }
        String spec = KeyValueStore.getString(key, "");
        if (spec == null || spec.length() == 0) {
            return specOnly ? "" : key;
        }
        return spec;
    }

    public static String lookup$default(String key, boolean specOnly, int mask, Object marker) {
        // When bit value 2 is set in mask, the passed specOnly is replaced by true: mask 2 gives
        // lookup(key, true), while mask 0 passes specOnly through.
        return lookup(key, (mask & 2) != 0 ? true : specOnly);
    }
}
