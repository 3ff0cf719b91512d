/*
 * Ties a session folder to its stack trace and to an in-memory store of named byte arrays.
 * deleteDirectory removes the folder and ignores failures, while the store's files live only in
 * memory.
 */
package app.bundle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import crash.state.FileUtils;

/** One crash's data: its session folder on disk, its stack trace and the files gathered for it. */
public class ResourceCache {
    public static final String STACK_FILE = "stacktrace.txt";

    private final File sessionDir;
    private final String stackTrace;
    private final MemoryStore memoryStore = new MemoryStore();

    public ResourceCache(File sessionDir, String stackTrace) {
        this.sessionDir = sessionDir;
        this.stackTrace = stackTrace;
    }

    public File getSessionDir() {
        return sessionDir;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public MemoryStore getMemoryStore() {
        return memoryStore;
    }

    public void deleteDirectory() {
        try {
            FileUtils.delete(sessionDir);
        } catch (IOException ignore) {
        }
    }

    /** Files gathered in memory while the crash is handled. */
    public static class MemoryStore {
        /**
         * Insertion order is kept, so the manifest lists files in the order they were put; putting
         * a name again replaces its bytes but keeps its first position.
         */
        private final Map<String, byte[]> files = new LinkedHashMap<>();

        public void putFile(String name, byte[] data) {
            files.put(name, data);
        }

        public byte[] getFile(String name) {
            return files.get(name);
        }

        /** One line per file: name and size. */
        public byte[] buildManifest() {
            StringBuilder manifest = new StringBuilder();
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                // Example: stacktrace.txt holding 1200 bytes gives the line "stacktrace.txt 1200";
                // an empty store gives an empty array.
                manifest.append(e.getKey()).append(' ').append(e.getValue().length).append('\n');
            }
            return manifest.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
