package app.base.runtime.util;

/** Hex text of bytes (digests). */
public final class TextCodec {
    private TextCodec() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) out.append(String.format("%02x", b & 0xff));
        return out.toString();
    }
}
