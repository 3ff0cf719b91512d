// Stand-in for the update SDK, which is not served here: the update download cache the app may supply.
package app.patch;

public abstract class CacheManager {

    /** Broadcast when a package's cached update changed. */
    public static String getBroadcastAction(String pkg) {
        return pkg + ".vector.cache";
    }
}
