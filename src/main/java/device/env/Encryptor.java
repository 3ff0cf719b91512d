/*
 * The keyed overload XORs each UTF-8 byte with the key byte at the same index modulo the key
 * length. It keeps the result as an ISO-8859-1 string with one char per byte. The one-argument
 * overload turns those chars back into the same bytes and encodes them as URL-safe Base64 without
 * line breaks.
 */
package device.env;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the weather request's q parameter: encrypt(text, key) XORs the UTF-8 bytes with the
 * key's bytes, encrypt(text) wraps bytes in URL-safe Base64. The weather backend reverses both.
 */
public class Encryptor {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.ISO_8859_1), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encrypt(String text, String key) {
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            // Example: with a 4-byte key, text byte 5 uses key byte 1. An empty key makes the
            // modulo throw ArithmeticException.
            out[i] = (byte) (in[i] ^ k[i % k.length]);
        }
        return new String(out, StandardCharsets.ISO_8859_1);
    }
}
