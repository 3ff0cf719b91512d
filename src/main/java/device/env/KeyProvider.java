package device.env;

/** Key of the weather request encoding; the weather backend holds the same key. */
public class KeyProvider {

    public static String getKey() {
        return "cw-weather-q";
    }

    // the patch download's names: a file name for a url, and a file's MD5
    public static String keyFor(String url) {
        return md5(url.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static String getFileMd5(java.io.File file) {
        try {
            return md5(java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return app.base.runtime.util.TextCodec.toHex(java.security.MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
