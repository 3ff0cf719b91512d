/*
 * Digests the UTF-8 bytes of a string with MD5 and renders the 16-byte result as lowercase hex.
 */
package app.codec.worker;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a string as 32 hex digits. */
public final class HashUtils {
    public static String hash(String value) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
        // A positive BigInteger formatted with %032x keeps leading zero bytes as zeros, so the
        // text is always 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
