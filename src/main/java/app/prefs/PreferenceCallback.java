/*
 * Extends IInterface so it can be passed across the binder; onChanged receives the file name and
 * the changed key.
 */
package app.prefs;

import android.os.IInterface;

/** Told by the preference service when a watched key of a preference file changes. */
public interface PreferenceCallback extends IInterface {
    void onChanged(String name, String key);
}
