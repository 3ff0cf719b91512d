package app.bundle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.startup3.StringDecoder;
import crash.state.FileUtils;

/**
 * Provides crash storage directories and cleanup helpers.
 */
public class CrashFiles {
    public static File getStagingDir(Context context, boolean needCreate) {
        File file = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (needCreate && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static void deleteStale(Context context) {
        List<File> validDir = CacheCleaner.listSessionFiles(context);
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        long now = System.currentTimeMillis();
        for (File f : validDir) {
            // Only clear sessions last modified more than ten minutes ago.
            if (now - f.lastModified() > TimeUnit.MINUTES.toMillis(10)) {
                try {
                    FileUtils.delete(f);
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static void deleteExpired(Context context) {
        long expireTime = SessionManager.getExpiry(context);
        if (expireTime <= 0) {
            return;
        }
        File dataDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        File indexDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);

        if (expireTime > System.currentTimeMillis()) {
            // The stored time lies in the future, so clear all local data.
            try {
                FileUtils.delete(dataDir);
            } catch (IOException ignore) {
            }
            try {
                FileUtils.delete(indexDir);
            } catch (IOException ignore) {
            }
        } else {
            if (dataDir.exists()) {
                File[] rootFiles = dataDir.listFiles();
                if (rootFiles != null) {
                    for (File f : rootFiles) {
                        if (f.getName().endsWith(StringDecoder.decode("")) && CacheCleaner.parseTime(FileUtils.baseName(f.getName())) < expireTime) {
                            try {
                                FileUtils.delete(f);
                            } catch (IOException ignore) {
                            }
                        }
                    }
                }
            }

            if (indexDir.exists()) {
                File[] rootFiles = indexDir.listFiles();
                if (rootFiles != null) {
                    for (File f : rootFiles) {
                        if (f.getName().endsWith(StringDecoder.decode(""))) {
                            if (CacheCleaner.parseTime(FileUtils.baseName(f.getName())) * 1000L < expireTime) {
                                try {
                                    FileUtils.delete(f);
                                } catch (IOException ignore) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void deleteAll(Context context) {
        // Clean up all crash data directories.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            File externalDir = new File(externalFilesDir, StringDecoder.decode(""));
            if (externalDir.exists()) {
                try {
                    FileUtils.delete(externalDir);
                } catch (IOException ignore) {
                }
            }
        }
        File internalDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (internalDir.exists()) {
            try {
                FileUtils.delete(internalDir);
            } catch (IOException ignore) {
            }
        }
        File dataDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (dataDir.exists()) {
            try {
                FileUtils.delete(dataDir);
            } catch (IOException ignore) {
            }
        }
        File indexDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (indexDir.exists()) {
            try {
                FileUtils.delete(indexDir);
                // Recreates the directory after deletion.
                getNativeCrashDir(context);
            } catch (IOException ignore) {
            }
        }
    }

    public static File createRootDirectory(Context context) {
        File file = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static File getRootDirectory(Context context) {
        return createRootDirectory(context);
    }

    public static File createSessionDir(Context context) {
        long nanoTime = System.currentTimeMillis();
        String name = String.valueOf(nanoTime);
        File sessionDir = new File(getRootDirectory(context), name);
        if (!sessionDir.exists()) {
            sessionDir.mkdirs();
        }
        return sessionDir;
    }

    public static File createNewReportFile(Context context) {
        final long nanoTime = System.currentTimeMillis();
        final File historicalDir = new File(getRootDirectory(context), StringDecoder.decode(""));
        if (!historicalDir.exists()) {
            historicalDir.mkdirs();
        }
        return new File(historicalDir, String.valueOf(nanoTime));
    }

    public static File reportFileFor(Context context, File source) {
        String oldName = source.getName();
        File newName = new File(createRootDirectory(context), oldName + StringDecoder.decode(""));
        return newName;
    }

    public static File getNativeCrashDir(Context context) {
        final File file = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
