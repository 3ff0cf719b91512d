package app.ui.base.feature.nativelib;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Loads libun7zip from the default search path, or copies it into files/so_lib2s and loads it from
 * there by absolute path.
 */
public class NativeLoader {
    public static String cpuAbi = null;
    public static Method setPermissionsMethod = null;

    /**
     * Returns the platform result, or -1 when the hidden FileUtils method cannot be found or the
     * call throws.
     */
    public static int setPermissions(String file, int mode, int uid, int gid)
    {
        findSetPermissions();
        if(setPermissionsMethod == null)
        {
            return -1;
        }
        try {
            return (Integer) setPermissionsMethod.invoke(null, file, mode, uid, gid);
        } catch(Exception e)
        {
            // Nothing to do here
        }
        return -1;
    }

    public static String getCpuAbi()
    {
        // The result is cached after the first lookup, so it is never null on later calls.
        if(cpuAbi != null)
        {
            return cpuAbi;
        }
        // An unset or empty property falls back to "armeabi".
        cpuAbi = SystemProperties.get("ro.product.cpu.abi", null);
        if(TextUtils.isEmpty(cpuAbi))
        {
            cpuAbi = "armeabi";
        }
        return cpuAbi;
    }

    public static void load(Context ctx) {
        // A null context skips loading without any error, so a later native call fails instead.
        if(ctx == null)
        {
            return;
        }
        try {
            System.loadLibrary("un7zip");
        } catch (Throwable ignored) {
            // Fallback when the library is not on the default search path.
            extractLibrary(ctx);
        }
    }

    public static void copyLibrary(Context ctx, String assetsFolder, File targetFile)
    {
        // The directory always comes from getAbiDir(); the assetsFolder argument has no effect on
        // it.
        assetsFolder = getAbiDir();
        // Tries <data dir>/lib/<abi>/libun7zip.so, then <data dir>/lib/libun7zip.so; if neither
        // exists, returns without copying.
        String path = ctx.getFilesDir().getParentFile().getAbsolutePath() + "/lib/" + assetsFolder + "/libun7zip.so";
        try {
            File src = new File(path);
            if(!src.exists())
            {
                path = ctx.getFilesDir().getParentFile().getAbsolutePath() + "/lib/libun7zip.so";
                src = new File(path);
                if(!src.exists()) return;
            }
            // If an old target cannot be deleted, it is left as it is and nothing is copied.
            if(targetFile.exists()) {
                targetFile.delete();
                if(targetFile.exists())
                {
                    return;
                }
            }
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(targetFile);
            copyStream(fis, fos);
            fis.close();
            fos.close();
        } catch(Exception e) {
            // I/O errors surface as RuntimeException to the caller.
            throw new RuntimeException(e);
        }
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException
    {
        byte[] buff = new byte[4096];
        int bytesRead = 0;
        // Stops at end of stream, when read returns -1.
        while((bytesRead = is.read(buff)) > 0)
        {
            os.write(buff, 0, bytesRead);
        }
        os.flush();
    }

    public static void deleteFiles(String path)
    {
        File baseDir = new File(path);
        File files[] = baseDir.listFiles();
        // Only plain files are deleted; subdirectories are left in place.
        for(File file : files) {
            if(file.isFile() && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Only x86 keeps its own directory; every other ABI maps to "armeabi", for example arm64-v8a
     * becomes armeabi.
     */
    public static String getAbiDir()
    {
        String abi = getCpuAbi();
        if("armeabi-v7a".equalsIgnoreCase(abi))
        {
            return "armeabi";
        } else if("armeabi".equalsIgnoreCase(abi))
        {
            return "armeabi";
        } else if("x86".equalsIgnoreCase(abi))
        {
            return "x86";
        }
        return "armeabi";
    }

    public static void extractLibrary(Context ctx)
    {
        File internalDir = ctx.getFilesDir();
        if(internalDir == null) return;
        String soLibDir = internalDir.getAbsolutePath() + "/so_lib2s";
        File targetPath = new File(soLibDir);
        File target = new File(soLibDir + "/libun7zip.so");
        if(!targetPath.exists()) {
            targetPath.mkdir();
            setPermissions(soLibDir, 0755, -1, -1);
        }
        // A file under 4096 bytes counts as an incomplete copy, so the whole directory is cleared
        // and the library is copied again.
        if(!target.exists() || target.length() < 4096)
        {
            deleteFiles(soLibDir);
            try {
                target = new File(soLibDir + "/libun7zip.so");
                target.createNewFile();
                copyLibrary(ctx, "libun7zip.so", target);
                setPermissions(target.getAbsolutePath(), 0755, -1, -1);
            } catch (Exception e)
            {
                // Nothing to do here
            }
        }
        try {
            // If the copy produced no file, nothing is loaded and no error is raised.
            if (target.exists()) {
                Runtime.getRuntime().load(target.getAbsolutePath());
            }
        } catch(Throwable t)
        {
            try {
                // Deletes a copy that failed to load so that the next call copies it again, then
                // rethrows.
                target.delete();
            } catch(Exception e)
            {
                // Nothing to do here
            }
            throw new RuntimeException(t);
        }
    }

    public static void findSetPermissions()
    {
        // The lookup is cached after it succeeds and is retried on every call while it keeps
        // failing.
        if(setPermissionsMethod == null)
        {
            try {
                Method m = Class.forName("android.os.FileUtils").getDeclaredMethod("setPermissions", String.class, int.class, int.class, int.class);
                m.setAccessible(true);
                setPermissionsMethod = m;
            } catch(Exception e)
            {
                // Nothing to do here
            }
        }
    }
}
