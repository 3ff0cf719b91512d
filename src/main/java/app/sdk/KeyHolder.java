package app.sdk;

import app.startup3.StringDecoder;

/**
 * Holds the encoded lookup key of the stored channel value.
 */
public final class KeyHolder {
    public static final byte[] KEY;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY = new byte[]{
                (byte) 0x45, (byte) 0xF5, (byte) 0xD4, (byte) 0x54, (byte) 0x44, (byte) 0x94, (byte) 0x14
        };
    }

    public static byte[] getKey() {
        return KEY;
    }
}
