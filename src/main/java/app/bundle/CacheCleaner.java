/*
 * Finds crash session folders in CrashFiles' root directory and deletes them. A folder counts as a
 * session only when its whole name parses as a positive number. clean removes each one and carries
 * on past any that fails.
 */
package app.bundle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import crash.state.FileUtils;

/** The crash session folders (named by their creation time) and their removal. */
public final class CacheCleaner {

    public static List<File> listSessionFiles(Context context) {
        List<File> sessions = new ArrayList<>();
        File[] files = CrashFiles.getRootDirectory(context).listFiles();
        // listFiles gives null when the root is missing or unreadable; the list is then empty.
        if (files != null) {
            for (File f : files) {
                // Plain files, and folders with names such as "tmp" or "0", are skipped, since
                // parseTime gives 0 or less for them.
                if (f.isDirectory() && parseTime(f.getName()) > 0) {
                    sessions.add(f);
                }
            }
        }
        return sessions;
    }

    /** The time a session or report name carries, 0 when it carries none. */
    public static long parseTime(String name) {
        try {
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void clean(Context context) {
        for (File f : listSessionFiles(context)) {
            try {
                FileUtils.delete(f);
            } catch (IOException ignore) {
            }
        }
    }
}
