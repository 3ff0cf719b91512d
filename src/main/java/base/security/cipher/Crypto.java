/*
 * A single shared instance whose decrypt plays no part with the key or the third argument; a null
 * value comes back as null.
 */
package base.security.cipher;

/** Hidden strings are not decoded here: decrypt hands back its input unchanged. */
public final class Crypto {
    public static final Crypto INSTANCE = new Crypto();

    public final String decrypt(String key, String value, Object unused) {
        return value;
    }
}
