package app.lib.io.util;

import java.io.Closeable;

/** Closing without caring about errors. */
public class IoUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
