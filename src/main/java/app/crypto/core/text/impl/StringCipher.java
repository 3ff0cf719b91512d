/*
 * Returns the value it is given and ignores the key, so a null value comes back null.
 */
package app.crypto.core.text.impl;

/**
 * Cipher behind {@link app.startup3.StringDecoder}. The project keeps its string constants
 * hidden; this cipher hands every value back unchanged.
 */
public final class StringCipher {

    public String decrypt(String value, String key) {
        return value;
    }
}
