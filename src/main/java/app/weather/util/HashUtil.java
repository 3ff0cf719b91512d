/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lower-case hex characters, two per byte,
 * or the input itself if hashing throws.
 */
package app.weather.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a string as lower-case hex. */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
