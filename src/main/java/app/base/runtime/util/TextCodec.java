/*
 * Writes each byte as two lower-case hex digits, high nibble first, so a byte of 10 followed by
 * one of -1 gives "0aff". Masking with 0xF stops negative bytes from sign-extending into the
 * digit.
 */
package app.base.runtime.util;

/** Bytes as lower-case hex. */
public final class TextCodec {

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
