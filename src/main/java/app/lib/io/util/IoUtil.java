/*
 * Closes streams while ignoring any error, and reads a fixed number of bytes from a stream.
 */
package app.lib.io.util;

import java.io.Closeable;

/** Closing without caring about errors. */
public class IoUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Any exception from close is swallowed, runtime ones included.
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /** Reads exactly data.length bytes; fails at an early end of the stream. */
    public static void readFully(java.io.InputStream in, byte[] data) throws java.io.IOException {
        // The wrapper is never closed, so the given stream stays open. An early end throws
        // EOFException, and a zero-length array reads nothing.
        new java.io.DataInputStream(in).readFully(data);
    }
}
