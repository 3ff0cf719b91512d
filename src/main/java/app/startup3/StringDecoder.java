package app.startup3;

import app.crypto.core.text.impl.StringCipher;

/**
 * Decodes the encoded string constants of this package.
 */
public final class StringDecoder {

    public static final StringCipher INSTANCE = new StringCipher();

    public static String decode(String value) {
        return INSTANCE.decrypt(value, "c6Dh");
    }
}
