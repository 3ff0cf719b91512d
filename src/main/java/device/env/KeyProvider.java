package device.env;

/** Key of the weather request encoding; the weather backend holds the same key. */
public class KeyProvider {

    public static String getKey() {
        return "cw-weather-q";
    }
}
