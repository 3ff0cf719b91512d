package app.storage;

import android.os.Environment;

import app.core.util.text.TextCodec;

import uc7.ud5.ua5.uc0_2;
import uc7.ud5.ua5.uc5_2;

/**
 * <p>Storage Info</p>
 * In this class, you can check the state of the external storage of the current phone.
 *
 */
public final class StorageInfo {

    public static final class Companion {
        public Companion() {
        }

        public Companion(uc0_2 marker) {
            this();
        }

        public final boolean matchesExternalStorageState() {
            return uc5_2.¢((Object) TextCodec.decode(""), (Object) Environment.getExternalStorageState());
        }
    }

    public static final Companion Companion = new Companion(null);
}
