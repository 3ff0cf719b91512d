/*
 * One shared map of resolved placement specs, which callers read and change directly.
 */
package app.lookup;

import java.util.HashMap;

/** Placement specs ("type" + separator + "code id") that were resolved before, by placement key. */
public final class SpecCache {
    private static final HashMap<String, String> CACHE = new HashMap<>();

    public static HashMap<String, String> getCache() {
        return CACHE;
    }
}
