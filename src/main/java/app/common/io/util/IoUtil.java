/*
 * Closes a Closeable and swallows any Exception it throws; a null argument is swallowed too, since
 * the NullPointerException is caught.
 */
package app.common.io.util;

import java.io.Closeable;

/** Closing without caring about failures. */
public final class IoUtil {

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }
}
