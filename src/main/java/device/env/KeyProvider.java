/*
 * Supplies a fixed key string and hex MD5 digests. keyFor hashes a URL's UTF-8 bytes and
 * getFileMd5 hashes a whole file's bytes, both through md5.
 */
package device.env;

/** Key of the weather request encoding; the weather backend holds the same key. */
public class KeyProvider {

    public static String getKey() {
        return "cw-weather-q";
    }

    /** A file name for a URL: the hex MD5 of the URL. */
    public static String keyFor(String url) {
        return md5(url.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The hex MD5 of a file's content, null when it cannot be read. */
    public static String getFileMd5(java.io.File file) {
        try {
            // The whole file is read into memory before hashing.
            return md5(java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                // Each digest byte becomes two lowercase hex digits, so the result is always 32
                // chars; byte -1 prints as ff because the formatter uses a byte's unsigned value.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
