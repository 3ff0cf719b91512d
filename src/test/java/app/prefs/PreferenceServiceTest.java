/*
 * Exercises PreferenceService through its binder base type under Robolectric. A callback
 * registered for one name/key pair collects change notices as "name/key" strings, and values are
 * written and read back through the same service. The main looper is drained before the
 * assertions, so notices posted to it have run by then.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceServiceTest {

    /** A value written through the binder is answered back, and a watcher of that key is told. */
    @Test
    public void answersStoredValueAndTellsKeyWatcher() {
        PendingRegistry.PreferenceBinderBase service =
                new PreferenceService(RuntimeEnvironment.getApplication());
        List<String> changed = new ArrayList<>();
        PreferenceCallback callback = new PreferenceCallback() {
            // asBinder returns this one Binder on every call, so the callback keeps a single
            // identity for the service.
            final Binder binder = new Binder();

            @Override
            public void onChanged(String name, String key) {
                changed.add(name + "/" + key);
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
        service.registerListener("settings", "city", callback);

        // A write to another key of the same name comes first. The list is expected to hold only
        // settings/city, so this write must not reach the watcher.
        service.putString("settings", "other", "x");
        service.putString("settings", "city", "Oslo");
        // Idles the main looper so that notices posted to it run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Oslo", service.getString("settings", "city", null));
        assertEquals(Arrays.asList("settings/city"), changed);
        // An empty string list reads back as null, not as an empty list.
        service.putStringList("settings", "list", new ArrayList<>());
        assertNull(service.getStringList("settings", "list"));
    }
}
