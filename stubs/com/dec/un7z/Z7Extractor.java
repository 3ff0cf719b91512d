// Stand-in for the native 7z extractor com.dec.un7z (not served here): extracts with Apache
// commons-compress instead of the native library.
package com.dec.un7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Z7Extractor {

    /** Extracts every entry of the archive at path into outDir; callback is unused here. */
    public static int extractFile(String path, String outDir, Object callback) throws IOException {
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(path)).get()) {
            SevenZArchiveEntry entry;
            byte[] buf = new byte[16384];
            while ((entry = archive.getNextEntry()) != null) {
                File out = new File(outDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(new File(outDir).getCanonicalPath())) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = archive.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
        return 0;
    }
}
