package app.storage;

import android.os.Environment;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Storage Info</p>
 * In this class, you can check the state of the external storage of the current phone.
 *
 */
public final class StorageInfo {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean matchesExternalStorageState() {
            return Intrinsics.areEqual(StringDecoder.decode(""), Environment.getExternalStorageState());
        }
    }

    public static final Companion Companion = new Companion(null);
}
