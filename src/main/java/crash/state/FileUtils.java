/*
 * Static helpers the crash handler uses for process names, writing bytes, report folder names,
 * recursive deletion and names without extensions.
 */
package crash.state;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/** File and process helpers of the crash handler. */
public final class FileUtils {

    /** Where a report comes from. */
    public enum Mode { CRASH, FOREIGN, BACKGROUND }

    public static String currentProcessName() {
        return Application.getProcessName();
    }

    public static void writeBytes(byte[] data, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** The report folder of a package for one kind of report. */
    public static String resolveDir(String packageName, Mode mode) {
        // Example: package a.b with Mode.BACKGROUND gives a.b/background where the separator is
        // '/'. The ROOT locale keeps the lower-casing independent of the device language.
        return packageName + File.separator + mode.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Deletes depth-first, children before their parent. listFiles gives null for a plain file, so
     * the recursion stops there. A file that no longer exists is not an error, but one that still
     * exists after a failed delete throws.
     */
    public static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /**
     * Cuts at the last dot: x.tar.gz gives x.tar, a name without a dot comes back whole, and .rc
     * gives the empty string.
     */
    public static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
