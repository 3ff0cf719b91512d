/*
 * ISO-8859-1 maps every byte value to the char of the same value, so no byte is lost.
 */
package device.env;

import java.nio.charset.StandardCharsets;

/** Hands encoded byte constants back as they are (one char per byte); nothing is decoded. */
public final class ByteDecoder {

    public static String decode(byte[] value) {
        return new String(value, StandardCharsets.ISO_8859_1);
    }
}
