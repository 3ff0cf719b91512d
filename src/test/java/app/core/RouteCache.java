/*
 * Fills ARouter's SharedPreferences cache with every class of its generated routes package found
 * on the test class path, plus the installed app version, so ARouter.init uses that list instead
 * of scanning. seed must run after the application exists and before ARouter.init. Each call
 * overwrites the stored list.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which Robolectric has
 * not. It keeps the class list it found in its own cache ("SP_AROUTER_CACHE"), read again while the
 * app version is unchanged: this fills that cache with the build's generated classes (from the
 * class path), so ARouter.init registers them itself.
 */
public final class RouteCache {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes";

    private RouteCache() {
    }

    public static void seed(Context context) throws Exception {
        Set<String> classes = new HashSet<>();
        // getResources returns every class path entry that holds the package directory, so routes
        // from several modules are collected, whether they live in class folders or in jars.
        Enumeration<URL> urls = RouteCache.class.getClassLoader().getResources(PACKAGE.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Only direct children of the folder are listed; the 6 characters cut are
                // ".class", so Foo.class becomes the routes package name plus ".Foo".
                for (String name : new File(url.toURI()).list()) {
                    if (name.endsWith(".class")) classes.add(PACKAGE + "." + name.substring(0, name.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar URL points at a directory entry that can't be listed, so the whole jar is
                // walked and filtered by the package prefix.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // The prefix test also admits classes in subfolders of the routes package,
                        // whose full dotted names are then kept.
                        if (name.startsWith(PACKAGE.replace('.', '/') + "/") && name.endsWith(".class")) {
                            classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences.Editor editor = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
        editor.putStringSet("ROUTER_MAP", classes);
        // The cached list is accepted only while both version fields match the installed package,
        // so they are copied from the same PackageInfo.
        editor.putString("LAST_VERSION_NAME", info.versionName);
        editor.putInt("LAST_VERSION_CODE", info.versionCode);
        // commit writes synchronously, so the cache is stored before ARouter.init reads it right
        // after.
        editor.commit();
    }
}
