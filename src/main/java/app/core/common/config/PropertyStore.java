/*
 * Loads one properties file at construction and then answers typed lookups from it. A copy in the
 * files folder wins over an asset of the same name. The file is read only once, so later changes
 * to either file are not seen by an existing instance.
 */
package app.core.common.config;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * A properties file of settings: the copy in the app's files folder (fetched configuration) when
 * there is one, else the one shipped in assets; empty when neither exists.
 */
public class PropertyStore {

    public final Properties properties = new Properties();

    public PropertyStore(Context context, String file) {
        File local = new File(context.getFilesDir(), file);
        // try-with-resources closes the stream, and a failure part way through loading can leave
        // the properties partly filled.
        try (InputStream in = local.exists() ? new FileInputStream(local) : context.getAssets().open(file)) {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception ignored) {
            // no such settings: every value is its default
        }
    }

    public String getString(String key, String def) {
        return properties.getProperty(key, def);
    }

    public int getInt(String key, int def) {
        try {
            // The value is trimmed before parsing, so " 42 " gives 42, while a non-number such as
            // "4x" gives def.
            return Integer.parseInt(properties.getProperty(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
